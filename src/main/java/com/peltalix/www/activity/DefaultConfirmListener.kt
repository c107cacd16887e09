package com.peltalix.www.activity

import com.peltalix.www.popwindow.DefaultPopWindow

/** A confirm listener of a DefaultPopWindow that also hears its dismissal and names its window. */
interface DefaultConfirmListener : DefaultPopWindow.OnConfirmListener {
    fun onDismiss()
    fun getPopWindow(): DefaultPopWindow
}
