/*
 * When the warning popup closes, it tells the draw callback to clear, closes the draw window,
 * cancels any active analysis job and exits chart drawing mode.
 */
package com.peltalix.www.fragment

import razerdp.basepopup.BasePopupWindow

/**
 * 预警弹窗关闭回调 — 通知回调、关闭画线窗口、取消进行中的任务并退出画线模式
 */
class WarningDismissListener(private val fragment: FuturesKlineFragment) : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        fragment.callback?.onDrawClear()
        fragment.forwardCloseDrawWindow(true, "Warning")

        val analysisJob = fragment.getAnalysisJob()
        if (analysisJob != null && analysisJob.isActive) {
            fragment.getAnalysisJob()?.cancel()
        }

        fragment.getBinding().chart.exitDrawModel()
    }
}
