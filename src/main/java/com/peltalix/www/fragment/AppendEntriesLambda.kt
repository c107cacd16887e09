/*
 * Adds older candles to the left of the chart, or shows a short toast when a page comes back
 * empty.
 */
package com.peltalix.www.fragment

import android.widget.Toast
import com.github.brivelio.entities.KEntity

internal suspend fun KlineFragment.appendEntries(entities: List<KEntity>) {
    if (entities.isNotEmpty()) {
        binding.klineView.appendLeftKEntities(entities)
    } else {
        Toast.makeText(getHostContext(), "没有更多数据", Toast.LENGTH_SHORT).show()
    }
}
