/*
 * Shows the layout d1 in a popup that sizes to its content, sits in the centre and has an overlay
 * mask. It slides in from the bottom and back out over 200 ms. It adds no behaviour beyond showing
 * that content.
 */
package com.peltalix.www.popwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.databinding.DataBindingUtil
import com.peltalix.www.R
import com.peltalix.www.databinding.PopContentBinding2
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

class ContentPopWindow(mContext:Context):BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT){

    private val context = mContext
    /**
     * Inflated through hostContext on first access, which is setContentView in init.
     */
    private val binding: PopContentBinding2 by lazy { DataBindingUtil.inflate<PopContentBinding2>(LayoutInflater.from(hostContext), R.layout.d1, null, false) }

    /**
     * Returns the constructor's context, which is assigned before init runs, so inflation can use
     * it.
     */
    val hostContext
        get() = context

    init {
        setContentView(binding.root)
        setOverlayMask(true)
        setPopupGravity(Gravity.CENTER)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig().duration(200L).from(Direction.BOTTOM))
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig().duration(200L).from(Direction.IDLE).to(Direction.BOTTOM))
            .toDismiss()
    }
}
