/*
 * When the order popup closes, it tells the draw callback to cancel, closes the draw window,
 * cancels any still-active analysis job and leaves chart drawing mode, in that order.
 */
package com.peltalix.www.fragment

import razerdp.basepopup.BasePopupWindow

/**
 * 弹窗关闭回调 — 通知回调、关闭画线窗口、取消进行中的任务并退出画线模式
 */
class OrderDismissListener(private val fragment: FuturesKlineFragment) : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        fragment.callback?.onDrawCancel()
        fragment.forwardCloseDrawWindow(true, "3004")

        val analysisJob = fragment.getAnalysisJob()
        if (analysisJob != null && analysisJob.isActive) {
            fragment.getAnalysisJob()?.cancel()
        }

        fragment.getBinding().chart.exitDrawModel()
    }
}
