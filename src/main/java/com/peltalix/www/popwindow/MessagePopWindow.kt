/*
 * A top-anchored message banner that slides down from the top and reacts to gestures on its
 * primary button. A custom touch listener tracks each press. An upward drag past the touch slop
 * dismisses the popup and reports cancel, while a release without such a drag and with little
 * downward travel performs a click. The click lands in onClick, which notifies both listeners only
 * for the message_layout id. A tag slot lets the owner attach any object to the instance.
 */
package com.peltalix.www.popwindow

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.databinding.DataBindingUtil
import com.peltalix.www.R
import com.peltalix.www.databinding.PopMessageBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

@SuppressLint("ClickableViewAccessibility")
class MessagePopWindow(val mContext: Context) : BasePopupWindow(
    mContext,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
), View.OnClickListener {

    interface MessageClickListener {
        fun start()
    }

    /**
     * confirm follows a click on message_layout; cancel follows an upward-swipe dismissal.
     */
    interface ConfirmListener {
        fun confirm()
        fun cancel()
    }

    var callback: MessageClickListener? = null
    private var confirmListener: ConfirmListener? = null

    fun setConfirmListener(listener: ConfirmListener?) {
        confirmListener = listener
    }

    private val bindView : PopMessageBinding by lazy {
        DataBindingUtil.inflate<PopMessageBinding>(LayoutInflater.from(mContext), R.layout.message, null, false)
    }


    init {
        setContentView(bindView.root)
        setOverlayStatusbar(false)
        setOverlayMask(true)
        setBackgroundColor(mContext.getColor(R.color.popup_background))
        setPopupGravity(Gravity.TOP)
        bindView.primaryButton.setOnClickListener(this@MessagePopWindow)

        // touchSlop is read on each pre-draw, so before the first draw it stays 0 and any upward
        // movement counts as a swipe; returning true lets the draw go ahead.
        contentView.viewTreeObserver.addOnPreDrawListener {
            touchSlop = ViewConfiguration.get(context).scaledTouchSlop
            true
        }

        bindView.primaryButton.setOnTouchListener { v, event ->

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownY = event.rawY
                    moved = false
                }

                MotionEvent.ACTION_MOVE -> {
                    val dy = event.rawY - touchDownY
                    // With touchSlop 24 and a press at rawY 500, a move to 470 gives dy -30, below
                    // -24, so the popup dismisses; moved stays true, and the release in that
                    // gesture performs no click.
                    if (dy < -touchSlop) { // 向上滑动（dy是负数）
                        moved = true
                        popupWindow.dismiss()
                        confirmListener?.cancel()
                        return@setOnTouchListener true // 消费滑动，不触发click
                    }
                }

                MotionEvent.ACTION_UP -> {
                    if (!moved) {
                        // 没有滑动，判断是短点击
                        val dy = event.rawY - touchDownY
                        // With a press at 500, a release at 510 gives dy 10 and clicks, while a
                        // release at 530 gives dy 30 and no click; upward travel under the slop
                        // still counts as a click.
                        if (dy < touchSlop) {
                            bindView.primaryButton.performClick()
                        }
                    }
                }
            }
            true // 消费事件，阻止默认处理
        }

    }
    /**
     * Gesture state shared across the events of one press and reset on ACTION_DOWN; declared after
     * init, so these initializers run after the listeners are registered.
     */
    private var touchDownY = 0f
    private var touchSlop = 0
    private var moved = false


    private var tag: Any? = null

    fun getTag(): Any? {
        return tag
    }

    fun setTag(tag: Any?) {
        this.tag = tag
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig().duration(200L)
                .from(Direction.IDLE)
                .to(Direction.TOP)
            )
            .toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig().duration(200L)
                .from(Direction.TOP))
            .toShow()
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.message_layout -> {
                callback?.start()
                confirmListener?.confirm()
            }
        }
    }
}
