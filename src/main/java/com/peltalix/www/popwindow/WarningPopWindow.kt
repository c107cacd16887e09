package com.peltalix.www.popwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.peltalix.www.R
import com.peltalix.www.bean.WarningBean
import com.peltalix.www.databinding.PopWarningBinding
import com.peltalix.www.utils.DateUtils
import razerdp.basepopup.BasePopupWindow

/**
 * Centred notice of a triggered price warning: contract, reason, time and remark, closed by
 * "知道了". A new warning while it is open replaces the shown one.
 */
class WarningPopWindow(mContext: Context) : BasePopupWindow(
    mContext,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
) {

    private val binding: PopWarningBinding by lazy {
        DataBindingUtil.inflate<PopWarningBinding>(LayoutInflater.from(mContext), R.layout.pop_warning, null, false)
    }

    init {
        setContentView(binding.root)
        setPopupGravity(Gravity.CENTER)
        binding.tvConfirm.setOnClickListener { dismiss() }
    }

    fun setBean(bean: WarningBean) {
        // The name is blank in some pushes; the contract code stands in for it then.
        binding.tvName.text = if (bean.name.isBlank()) bean.contractCode else "${bean.name}  ${bean.contractCode}"
        binding.tvTriggerReason.text = bean.triggerReason ?: ""
        binding.tvTriggerTime.text = bean.triggerTime?.let { DateUtils.formatTime(it, "yyyy-MM-dd HH:mm:ss") } ?: ""
        binding.tvTriggerTime.visibility = if (bean.triggerTime == null) View.GONE else View.VISIBLE
        binding.tvRemark.text = bean.remark ?: ""
        binding.tvRemark.visibility = if (bean.remark.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
