/*
 * Shows one row per ExchangeBean: productName, the tickSize of the repository entry keyed by
 * contractCode plus "0", and the overPrice read from ProductIndexCache by productCode. A full bind
 * fills all three cells. The payload bind redraws only the over-price cell and its selected or
 * unselected background, so cache updates can be pushed without touching the other cells.
 * selectedPosition is read on each bind, so a change shows only on rows that are rebound.
 */
package com.peltalix.www.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.app.ContractRepository
import com.peltalix.www.app.ProductIndexCache
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.databinding.ThreeTextBinding

class OverPriceIndexRightAdapter(list: MutableList<ExchangeBean>?) :
    BaseQuickAdapter<ExchangeBean, BaseDataBindingHolder<ThreeTextBinding>>(R.layout.three_text, list) {
    /**
     * -1 matches no position of a bound item, so no over-price cell is highlighted until this is
     * set.
     */
    var selectedPosition = -1
    override fun convert(holder: BaseDataBindingHolder<ThreeTextBinding>, item: ExchangeBean) {
        holder.dataBinding?.apply {

            textViewSecond.text = item.productName

            // For code "X" the key is "X0". With no entry, tickSize is null and the cell is left
            // empty.
            val exchangeBean = ContractRepository.getExchange(item.contractCode + "0")
            val tickSize = exchangeBean?.tickSize
            textViewThird.text = tickSize

            //设置值
            val productIndex = ProductIndexCache.getProductIndex(item.productCode ?: "")
            // A null productCode is looked up under the empty key, both here and in the payload
            // path.
            textViewFirst.text = productIndex.overPrice.toString()

            if (selectedPosition == getItemPosition(item)) {
                textViewFirst.setBackgroundResource(R.drawable.bg_selected)
            } else {
                textViewFirst.setBackgroundResource(R.drawable.bg_unselected)
            }

        }
    }

    /**
     * Partial refresh. Only the R.id.tvOverPrice payload redraws the over-price cell and its
     * highlight. Other payloads leave the row unchanged.
     */
    override fun convert(
        holder: BaseDataBindingHolder<ThreeTextBinding>,
        item: ExchangeBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        for (payload in payloads) {
            holder.dataBinding?.apply {
                if (payload == R.id.tvOverPrice) {
                    val productIndex =
                        ProductIndexCache.getProductIndex(item.productCode.orEmpty())
                    textViewFirst.text = productIndex.overPrice.toString()

                    if (selectedPosition == getItemPosition(item)) {
                        textViewFirst.setBackgroundResource(R.drawable.bg_selected)
                    } else {
                        textViewFirst.setBackgroundResource(R.drawable.bg_unselected)
                    }
                }

            }
        }
    }
}
