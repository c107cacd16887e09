/*
 * On popup dismissal, clears drawing through the modify callback, exits draw mode tagged
 * "Warning", cancels the pending job if active, and exits the view's draw model.
 */
package com.peltalix.www.fragment



import razerdp.basepopup.BasePopupWindow

class WarningPopupDismissListener(
    private val fragment: DayLineFragment2
) : BasePopupWindow.OnDismissListener() {

    override fun onDismiss() {
        // Skipped when modifyCallback is null.
        fragment.modifyCallback?.onDrawClear()
        fragment.callOnDrawExit(true, "Warning")
        // cancel the pending job while it is still running
        fragment.pendingJob?.takeIf { it.isActive }?.let { job ->
            job.cancel()
        }
        fragment.binding.dayLineView.exitDrawModel()
    }
}
