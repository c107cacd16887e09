/*
 * Reloads the day-line fragment's data for the deleted order's tag, then shows a short
 * deletion-success toast on the fragment's host context.
 */
package com.peltalix.www.fragment

import android.widget.Toast
import com.github.brivelio.entities.OrderEntity

internal class DeletedLineReload(
    private val fragment: DayLineFragment2,
    private val entity: OrderEntity
) {

    suspend fun run() {
        fragment.loadData(false, entity.tag)
        Toast.makeText(
            fragment.hostContext,
            "删除成功", Toast.LENGTH_SHORT
        ).show()
    }
}
