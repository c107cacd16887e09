/*
 * Shows a full-width popup, as tall as its content, with an image and a text on a transparent
 * background with an overlay mask. applyMode switches the image and text between the add state and
 * the other state and records the choice in addMode. isAddMode returns it. It scales open from top
 * to bottom and closes in reverse, each over 200 ms.
 */
package com.peltalix.www.popwindow

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.databinding.DataBindingUtil
import com.peltalix.www.R
import com.peltalix.www.databinding.LinearImageBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.ScaleConfig

class ContractEditPopWindow(mContext :Context):BasePopupWindow(mContext,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
    /**
     * Assigned in init before setContentView, because the lazy binding reads it when first
     * inflated.
     */
    private val context: Context
    val binding: LinearImageBinding by lazy { DataBindingUtil.inflate<LinearImageBinding>(LayoutInflater.from(context), R.layout.e1, null, false) }
    /**
     * Also set through setContractName, which has its own JVM name so it does not clash with this
     * property's setter.
     */
    var contractName:String?=null
    var addMode:Boolean = false

    /** The forms the market list calls. */
    @JvmName("setContractNameFun") fun setContractName(name: String?) { contractName = name }
    /**
     * false until applyMode is called.
     */
    fun isAddMode(): Boolean = addMode

    init {
        context = mContext
        setContentView(binding.root)
        setBackgroundColor(Color.parseColor("#00000000"))
        setOverlayMask(true)

    }

    /**
     * true shows image O with string N1; false shows image P with string s2.
     */
    fun applyMode(isAdd:Boolean){
        addMode = isAdd
        if (isAdd) {
            binding.imageView.setImageResource(R.mipmap.O)
            binding.textView.text = context.getString(R.string.N1)
        }else{
            binding.imageView.setImageResource(R.mipmap.P)
            binding.textView.text = context.getString(R.string.s2)
        }
    }

    /**
     * Scales open from the top edge to the bottom edge.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withScale(ScaleConfig().duration(200L).from(Direction.TOP).to(Direction.BOTTOM))
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withScale(ScaleConfig().duration(200L).from(Direction.BOTTOM).to(Direction.TOP))
            .toDismiss()
    }
}
