/*
 * A bottom-anchored order-entry sheet that shows a product name and price and relays taps to a
 * LossUpPopWindowCallback set by the caller. One OnClickListener serves every registered view and
 * dispatches by view id. It flips the trade mode between 1 and 2, keeping the direction label and
 * order button in step, and it reports submit with a flag telling whether a unit or percent value
 * was filled. A TextWatcher on amountText remembers the latest text and hides that field once it
 * has stayed unchanged for a second.
 */
package com.peltalix.www.popwindow

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.databinding.DataBindingUtil
import com.peltalix.www.R
import com.peltalix.www.databinding.PopLossUpBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

class LossUpPopWindow(private val mContext: Context) : BasePopupWindow(
    mContext,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.MATCH_PARENT
) , View.OnClickListener {

    /**
     * Hooks for the host; dismiss here is a notice sent after the popup has already closed itself,
     * not a request to close.
     */
    interface LossUpPopWindowCallback {
        fun onTradeModeChanged(tradeMode : Int)
        fun onSubmitClick(operate : Int)
        fun dismiss()

        fun onConfirmClick()

        fun onFirstPresetClick()
        fun onSecondPresetClick()
        fun onThirdPresetClick()

    }

    /**
     * Public and lazily inflated; the first access is in init, so callers always get the views
     * already set as content.
     */
    val bindView : PopLossUpBinding by lazy {
        DataBindingUtil.inflate<PopLossUpBinding>(LayoutInflater.from(mContext), R.layout.edit_dialog, null, false)
    }

    init {
        setContentView(bindView.root)
        setOverlayStatusbar(false)
        // With outside dismissal off, the close button and mask ids handled in onClick are how a
        // user closes the sheet.
        setOutSideDismiss(false)
        setPopupGravity(Gravity.BOTTOM)
        // Fully transparent window background, so only the inflated layout's own drawing shows.
        setBackgroundColor(Color.parseColor("#00000000"))
        setOverlayMask(true)

        bindView.subtitleLabel.setOnClickListener(this@LossUpPopWindow)
        bindView.helperFrame.setOnClickListener(this@LossUpPopWindow)
        bindView.inputFrame.setOnClickListener(this@LossUpPopWindow)
        bindView.inputField.setOnClickListener(this@LossUpPopWindow)
        bindView.amountFrame.setOnClickListener(this@LossUpPopWindow)
        bindView.unitText.setOnClickListener(this@LossUpPopWindow)
        bindView.percentFrame.setOnClickListener(this@LossUpPopWindow)
        bindView.percentText.setOnClickListener(this@LossUpPopWindow)
        bindView.iconImage.setOnClickListener(this@LossUpPopWindow)
        bindView.secondaryButton.setOnClickListener(this@LossUpPopWindow)
        bindView.primaryButton.setOnClickListener(this@LossUpPopWindow)

        bindView.amountText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(edit: Editable?) {
                edit.toString().also {
                    // Acts only on real changes, so setting the same text again does not restart
                    // the hide timer.
                    if(it != inputText) {
                        inputText = it
                        scheduleHideInput()
                    }
                }

            }

        })

    }

    // 交易类型 1 买开仓 2 卖开仓
    var tradeMode = 1
    /**
     * Last amount text seen by the watcher; hideInputRunnable compares against it to know the text
     * has not changed since the timer was set.
     */
    var inputText = ""
    var callback: LossUpPopWindowCallback? = null
    /**
     * Both animations last 200 ms along the bottom edge: show slides in from the bottom, dismiss
     * slides from the resting position back down.
     */
    override fun onCreateDismissAnimation(): Animation = AnimationHelper.asAnimation()
        .withTranslation(TranslationConfig().duration(200L).from(Direction.IDLE).to(Direction.BOTTOM))
        .toDismiss()

    override fun onCreateShowAnimation(): Animation = AnimationHelper.asAnimation()
        .withTranslation(TranslationConfig().duration(200L).from(Direction.BOTTOM))
        .toShow()

    fun setContentText(content: String) {
        bindView.titleLabel.text = content
    }

    fun setProductInfo(name : String, price : String) {
        bindView.noteText.text = name
        bindView.captionText.text = price
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.trade_direction -> {
                
                // Toggle: mode 1 becomes 2 with the sell colour and label, and anything else
                // becomes 1, so a value other than 1 or 2 resets to buy on the next tap. The
                // callback gets the new mode after the views are updated.
                if(tradeMode == 1) {
                    bindView.subtitleLabel.setBackgroundColor(mContext.getColor(R.color.trade_sell))
                    bindView.subtitleLabel.text = mContext.getString(R.string.trade_sell)
                    bindView.secondaryButton.text = "下单(卖开仓)"
                    tradeMode = 2
                }
                else {
                    bindView.subtitleLabel.setBackgroundColor(mContext.getColor(R.color.trade_buy))
                    bindView.subtitleLabel.text = mContext.getString(R.string.trade_buy)
                    bindView.secondaryButton.text = "下单(买开仓)"
                    tradeMode = 1
                }
                callback?.onTradeModeChanged(tradeMode)
            }

            // Closes first, then tells the host through callback.dismiss.
            R.id.close_button,R.id.close_mask -> {
                dismiss()
                callback?.dismiss()
            }
            R.id.confirm_button -> {
                callback?.onConfirmClick()
            }
            R.id.second_preset_text ,R.id.second_preset_layout -> {
                callback?.onSecondPresetClick()
            }
            R.id.third_preset_layout,R.id.third_preset_text -> {
                callback?.onThirdPresetClick()
            }
            R.id.first_preset_layout,R.id.first_preset_text -> {
                callback?.onFirstPresetClick()
            }
            // Reports 1 when unitText or percentText, checked in that order, holds anything other
            // than empty or "0", else 0. For example, unit "" and percent "5" give 1, while unit
            // "0" and percent "" give 0. A value like "0.0" does not equal "0" and counts as
            // filled.
            R.id.submit_button -> {

                if(bindView.unitText.text.length > 0 && bindView.unitText.text.toString() != "0") {
                    callback?.onSubmitClick(1)
                }else if(bindView.percentText.text.length > 0 && bindView.percentText.text.toString() != "0") {
                    callback?.onSubmitClick(1)
                }else {
                    callback?.onSubmitClick(0)
                }

            }
        }
    }

    /**
     * Hides amountText only if its text still equals inputText, meaning nothing was typed after
     * the timer was set.
     */
    private val hideInputRunnable : Runnable = Runnable {
        if(bindView.amountText.text.toString() == inputText)
            bindView.amountText.visibility = View.GONE
    }
    /**
     * Removing the pending runnable before posting means only the last change in a burst counts,
     * so the field hides 1000 ms after typing stops; edits at 0 ms and 600 ms hide it at about
     * 1600 ms.
     */
    fun scheduleHideInput() {
        bindView.amountText.run {
            removeCallbacks(hideInputRunnable)
            postOnAnimationDelayed(hideInputRunnable, 1000)
        }
    }

}
