/*
 * Shows album thumbnails with checked and disabled overlays. The screen that owns the adapter sets
 * selectedCount and ableSelectNum, and convert only reads them, so rows that are already bound
 * update only after they are rebound.
 */
package com.peltalix.www.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.peltalix.www.R
import com.peltalix.www.bean.LocalMedia
import com.peltalix.www.utils.ToastUtils

class AlbumAdapter(bitmaps: MutableList<LocalMedia>?) :
    BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_album, bitmaps) {
    var selectedCount: Int = 0 // 已选择的图片数量
    var ableSelectNum: Int = 0 //可选择的数量

    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        val view = holder.getView<ImageView>(R.id.thumb_image)
        val bitmap = item.getThumbBitmap(context)
        // glide is null only when getThumbBitmap returned null, which triggers the uri fallback
        // below.
        val glide = bitmap?.let { bitmap1 ->
            Glide.with(view).load(bitmap1).into(view)
        }
        if (glide == null) {
            //没有缩略图时按uri加载
            ToastUtils.loadImage(view, item.uri)
        }
        if (item.isChecked) {
            holder
                .setVisible(R.id.checked_mask, true)
                .setVisible(R.id.checked_num, true)
            holder.setText(R.id.checked_num, item.num.toString())
            holder.setVisible(R.id.disabled_mask, false)
        } else {
            holder
                .setVisible(R.id.checked_mask, false)
                .setVisible(R.id.checked_num, false)
            //未超出选择最大值，则不显示
            if (selectedCount == ableSelectNum) {
                holder.setVisible(R.id.disabled_mask, true)
            } else {
                holder.setVisible(R.id.disabled_mask, false)
            }
        }
    }
}
