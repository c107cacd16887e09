/*
 * Binds message records to the message_item layout, showing each record's title and its createTime
 * cut down to month, day and time of day. An unread record, messageStatus 0, is drawn in
 * text_primary, and any other status in text_read, so a status change shows once the row is
 * rebound. LoadMoreModule gives the adapter the library's load-more support for paged lists.
 */
package com.peltalix.www.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.bean.MessageBean
import com.peltalix.www.databinding.ItemMessageCenterBinding
import java.text.DateFormat
import java.text.SimpleDateFormat

class MessageCenterAdapter(data: MutableList<MessageBean.RecordsBean>?):BaseQuickAdapter<MessageBean.RecordsBean, BaseDataBindingHolder<ItemMessageCenterBinding>>(
    R.layout.message_item, data), LoadMoreModule {
    override fun convert(
        holder: BaseDataBindingHolder<ItemMessageCenterBinding>,
        item: MessageBean.RecordsBean
    ) {
        val dataBinding = holder.dataBinding
        if (dataBinding!=null){
            dataBinding.messageTitle.text=item.messageTitle
            dataBinding.messageTime.text=formatTimestamp(item.createTime,"MM-dd HH:mm:ss")
            if (item.messageStatus==0){
                dataBinding.messageTitle.setTextColor(context.getColor(R.color.text_primary))
                dataBinding.messageTime.setTextColor(context.getColor(R.color.text_primary))
            }else{
                dataBinding.messageTitle.setTextColor(context.getColor(R.color.text_read))
                dataBinding.messageTime.setTextColor(context.getColor(R.color.text_read))
            }
        }
    }
    @SuppressLint("SimpleDateFormat")
    fun formatTimestamp(timestamp: String, format: String): String {
        val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val outputFormat = SimpleDateFormat(format)
        val date = inputFormat.parse(timestamp)
        return outputFormat.format(date)
    }
}
