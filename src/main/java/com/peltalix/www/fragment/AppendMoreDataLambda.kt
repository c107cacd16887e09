/*
 * Appends a non-empty page of K entities to the left end of the fragment's chart; an empty page
 * only shows a short toast.
 */
package com.peltalix.www.fragment

import android.widget.Toast

import com.github.brivelio.entities.KEntity

internal fun AppendMoreDataLambda(kEntities: List<KEntity>, fragment: FuturesKlineFragment) {
    if (kEntities.isNotEmpty()) {
        fragment.getBinding().chart.appendLeftKEntities(kEntities)
    } else {
        Toast.makeText(fragment.context, "没有更多数据", Toast.LENGTH_SHORT).show()
    }
}
