/*
 * Lists log entries by showing each entry file's last-modified time as a yyyy-MM-dd date through
 * DateUtils. When the entry has no file, a fixed placeholder text is shown instead.
 */
package com.peltalix.www.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.bean.LogInfoBean
import com.peltalix.www.databinding.ItemUploadLogBinding
import com.peltalix.www.utils.DateUtils

class UploadLogAdapter constructor(data: MutableList<LogInfoBean>?) :
    BaseQuickAdapter<LogInfoBean, BaseDataBindingHolder<ItemUploadLogBinding>>(R.layout.U0, data) {

    override fun convert(holder: BaseDataBindingHolder<ItemUploadLogBinding>, item: LogInfoBean) {
        holder.dataBinding?.apply {
            // The null check lets item.file be smart-cast, so lastModified() can be called on it
            // directly.
            if (item.file != null) {
                t1.text = DateUtils.formatDate(item.file.lastModified(), "yyyy-MM-dd")
            } else {
                t1.text = "no exists"
            }
        }
    }
}
