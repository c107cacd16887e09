/*
 * Shows one message record, read as a MessageBean.RecordsBean from the "type" extra, filling the
 * title, time and content fields. If the extra is missing or of another class, initView returns
 * early and the fields keep their layout defaults.
 */
package com.peltalix.www.activity

import android.os.Bundle
import com.peltalix.www.R
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.MessageBean
import com.peltalix.www.databinding.AMessageDetailBinding

/** One system message, opened from the message centre (the item comes as "type"). */
class MessageDetailActivity : BaseActivity<AMessageDetailBinding>() {

    override fun getLayoutRes(): Int = R.layout.a_message_detail

    override fun initView(savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        val record = getIntentExtras().getSerializable("type") as? MessageBean.RecordsBean ?: return
        // Title, time and content are shown exactly as the record holds them.
        bindingView.tvTitle.text = record.messageTitle
        bindingView.tvTime.text = record.createTime
        bindingView.tvContent.text = record.messageContent
    }

    override fun initData() {}

    override fun network(status: Int) {}
}
