/*
 * Binds products to the order_lots_item layout with their name and a lot count taken from
 * ProductIndexCache by productCode. A stored count of 0 is shown as 1 and written back, so after
 * any bind the cache holds the value on screen. selectedPosition marks the row whose count gets
 * the selected background. The R.id.R4 payload redraws only the count and the background.
 */
package com.peltalix.www.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.app.ProductIndexCache
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.databinding.ItemOrderLotsRightBinding

class OrderLotsRightAdapter(data: MutableList<ExchangeBean>?) :
    BaseQuickAdapter<ExchangeBean, BaseDataBindingHolder<ItemOrderLotsRightBinding>>(R.layout.order_lots_item, data) {
    /**
     * Compared with getItemPosition(item) at each bind. Changing it repaints nothing until the
     * rows are bound again, for example with the R.id.R4 payload.
     */
    var selectedPosition = -1
    override fun convert(
        holder: BaseDataBindingHolder<ItemOrderLotsRightBinding>,
        item: ExchangeBean
    ) {
        val dataBinding = holder.dataBinding
        if (dataBinding!=null){
            dataBinding.productNameText.text=item.productName
            val productIndex = ProductIndexCache.getProductIndex(item.productCode?:"")
            // A stored 0 becomes 1 and is put back under the same key. Other values, negative ones
            // included, are shown unchanged.
            if (productIndex.lots==0){
                productIndex.lots=1
                ProductIndexCache.putProductIndex(item.productCode?:"",productIndex)
            }
            dataBinding.lotsText.text=productIndex.lots.toString()
            if (selectedPosition==getItemPosition(item)){
                dataBinding.lotsText.setBackgroundResource(R.drawable.bg_lots_selected)
            }else{
                dataBinding.lotsText.setBackgroundResource(R.drawable.bg_lots_normal)
            }
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemOrderLotsRightBinding>,
        item: ExchangeBean,
        payloads: List<Any>
    ) {
        // Only the R.id.R4 payload redraws the lot count and highlight. The product name is not
        // touched.
        super.convert(holder, item, payloads)
        payloads.forEach {
            val dataBinding = holder.dataBinding
            if (dataBinding!=null&&it==R.id.R4){
                val productIndex = ProductIndexCache.getProductIndex(item.productCode?:"")
                // The same zero-to-one write-back as the full bind, so a payload bind can also
                // update the cache.
                if (productIndex.lots==0){
                    productIndex.lots=1
                    ProductIndexCache.putProductIndex(item.productCode?:"",productIndex)
                }
                dataBinding.lotsText.text=productIndex.lots.toString()
                if (selectedPosition==getItemPosition(item)){
                    dataBinding.lotsText.setBackgroundResource(R.drawable.bg_lots_selected)
                }else{
                    dataBinding.lotsText.setBackgroundResource(R.drawable.bg_lots_normal)
                }
            }
        }
    }
}
