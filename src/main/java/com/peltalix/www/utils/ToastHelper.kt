/*
 * Shows short toasts through one lazily inflated layout that holds a message text and an optional
 * icon, and reuses a single Toast instance across calls. show and showMessage place the toast near
 * the bottom with a fixed icon. showMessageWithIcon centers it and shows a drawable the caller
 * chooses. cancel hides the toast and drops the instance, so the next call builds a new one on the
 * shared view.
 */
package com.peltalix.www.utils

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import com.peltalix.www.R
import com.peltalix.www.app.MyApplication
import kotlin.jvm.JvmStatic

object ToastHelper {

    private val singleView by lazy {
        LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.F1, null, false)
    }

    private val tvSingleMessage by lazy { singleView.findViewById<TextView>(R.id.L7) }
    private val icon by lazy { singleView.findViewById<ImageView>(R.id.Y2) }

    private var currentToast: Toast? = null
    @JvmStatic
    fun show(message: String?) {
        showMessage(message, false)
    }

    @JvmStatic
    fun showMessage(message: String?, isImageEnable: Boolean) {
        if (isImageEnable) {
            // With the icon shown, the text width is capped at Formats.toDp(125f). Without it, the
            // cap is the screen width less 125.
            tvSingleMessage.maxWidth = Formats.toDp(125f)
            icon.setImageResource(R.drawable.s0)
            icon.visibility = View.VISIBLE
        } else {
            tvSingleMessage.maxWidth = Formats.screenWidth() - 125
            icon.visibility = View.GONE
        }

        tvSingleMessage.text = message

        // The toast is built once and reused. Each method sets its own gravity and offset
        // before showing it.
        if (currentToast == null) {
            currentToast = Toast(MyApplication.getInstance()).apply {
                setGravity(Gravity.BOTTOM, 0, Formats.toDp(50f))
                duration = Toast.LENGTH_SHORT
                view = singleView
            }
        }
        // Gravity is set on every call because showMessageWithIcon may have left the shared toast
        // centered.
        currentToast?.setGravity(Gravity.BOTTOM, 0, Formats.toDp(50f))
        currentToast?.show()
    }

    @JvmStatic
    fun showMessageWithIcon(msg: String?, isImageEnable: Boolean, @DrawableRes res: Int) {
        if (isImageEnable) {
            tvSingleMessage.maxWidth = Formats.toDp(125f)
            icon.setImageResource(res)
            icon.visibility = View.VISIBLE
        } else {
            tvSingleMessage.maxWidth = Formats.screenWidth() - 125
            icon.visibility = View.GONE
        }

        tvSingleMessage.text = msg
        if (currentToast == null) {
            currentToast = Toast(MyApplication.getInstance()).apply {
                setGravity(Gravity.CENTER, 0, 0)
                duration = Toast.LENGTH_SHORT
                view = singleView
            }
        }
        // Re-centers the shared toast, which show or showMessage may have left at the bottom.
        currentToast?.setGravity(Gravity.CENTER, 0, 0)
        currentToast?.show()
    }

    fun cancel() {
        currentToast?.cancel()
        currentToast = null
    }
}
