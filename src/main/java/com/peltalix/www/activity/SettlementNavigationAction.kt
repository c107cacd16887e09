/*
 * Closes the activity's progress dialog. It then opens ConfirmSettlementStatementActivity only
 * when the result has data with a non-null user fund.
 */
package com.peltalix.www.activity

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.PositionDetailsBean

internal class SettlementNavigationAction(private val activity: MainActivity,private val result : HttpResult<PositionDetailsBean>) {
    suspend fun run() {
        // The dialog is dismissed even when data is null and no screen opens.
        activity.dismissProgressDialog()
        result.data?.let {
            if (it.getUserFund() != null) MainActivity.launchActivityFrom(activity,
                ConfirmSettlementStatementActivity::class.java,false)
        }
    }
}
