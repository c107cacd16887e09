/*
 * Lists products with their stop-profit value, stop-loss value and a yes/no order flag, all read
 * from ProductIndexCache by product code; a null code is looked up as an empty string. Clicking
 * the checkbox flips the flag on the cached bean, updates the label and writes the bean back. A
 * payload refresh with ViewIds.L5 reads the cache again to redraw the values, flag and highlight
 * without binding the whole row. selectedPosition and highlightColumn together decide which one
 * cell, if any, gets the highlight background.
 */
package com.peltalix.www.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.R.id as ViewIds
import com.peltalix.www.app.ProductIndexCache
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.ProductIndexBean
import com.peltalix.www.databinding.ItemStopProfitLossRightBinding

class StopProfitLossRightAdapter(
    data: MutableList<ExchangeBean>?
) :
    BaseQuickAdapter<ExchangeBean, BaseDataBindingHolder<ItemStopProfitLossRightBinding>>(
        R.layout.P0,
        data
    ) {

    /**
     * Index of the row whose cell can be highlighted; the default -1 is not a list index.
     */
    var selectedPosition: Int = -1
    /**
     * 0 highlights the stop-profit cell, 1 highlights the stop-loss cell, and any other value
     * highlights neither.
     */
    var highlightColumn = 0
    //  选中合约点击切换选中


    private fun toggleStopProfitLossOrder(
        item: ExchangeBean,
        productIndexBean: ProductIndexBean,
        dataBinding: ItemStopProfitLossRightBinding,
        view: View,
    ) {
        ProductIndexCache.getProductIndex(item.productCode ?: "")

        if (productIndexBean.stopProfitLossOrder) {
            dataBinding.orderText.text = "否"
            productIndexBean.stopProfitLossOrder = false

        } else {
            dataBinding.orderText.text = "是"

            productIndexBean.stopProfitLossOrder = true

        }
        ProductIndexCache.putProductIndex(item.productCode ?: "", productIndexBean)
    }


    override fun convert(
        holder: BaseDataBindingHolder<ItemStopProfitLossRightBinding>,
        item: ExchangeBean,
    ) {

        val dataBinding = holder.dataBinding
        dataBinding?.run {
            productNameText.text = item.productName

            //  显示当前品种止盈止损
            val productIndexBean = ProductIndexCache.getProductIndex(item.productCode ?: "")

            stopProfitText.text = "${productIndexBean.stopProfit}"
            stopLossText.text = "${productIndexBean.stopLoss}"

            // The checkbox and the yes/no label are both driven by the same cached flag.
            orderCheckBox.isChecked = productIndexBean.stopProfitLossOrder
            //  之前选过现在是否选中
            if (productIndexBean.stopProfitLossOrder) {
                orderText.text = "是"

            } else {
                orderText.text = "否"

            }


            // Only the selected row can get a highlight. Every other row, and the selected row
            // when highlightColumn is neither 0 nor 1, resets both cells to the plain background,
            // so recycled views lose stale highlights.
            if (selectedPosition == getItemPosition(item)) {
                when (highlightColumn) {
                    0 -> {
                        stopProfitText.setBackgroundResource(R.drawable.E)
                        stopLossText.setBackgroundResource(R.drawable.c)

                    }
                    1 -> {
                        stopProfitText.setBackgroundResource(R.drawable.c)
                        stopLossText.setBackgroundResource(R.drawable.E)

                    }
                    else -> {
                        stopProfitText.setBackgroundResource(R.drawable.c)
                        stopLossText.setBackgroundResource(R.drawable.c)

                    }
                }

            } else {
                stopProfitText.setBackgroundResource(R.drawable.c)
                stopLossText.setBackgroundResource(R.drawable.c)

            }



            // Skips the check-state animation so a recycled checkbox shows its new state at once.
            orderCheckBox.jumpDrawablesToCurrentState();
            // The listener is replaced on every bind, so it always acts on this row's current
            // item, bean and binding.
            orderCheckBox.setOnClickListener { view ->
                toggleStopProfitLossOrder(
                    item,
                    productIndexBean,
                    dataBinding,
                    view
                )
            }


        }
    }


    override fun convert(
        holder: BaseDataBindingHolder<ItemStopProfitLossRightBinding>,
        item: ExchangeBean,
        payloads: List<Any>,
    ) {
        super.convert(holder, item, payloads)

        payloads.forEach {
            // Only the ViewIds.L5 payload is handled; the product name and the click listener stay
            // as the last full bind set them.
            if (it == ViewIds.L5) {
                holder.dataBinding?.run {
                    val productIndexBean = ProductIndexCache.getProductIndex(item.productCode ?: "")

                    stopProfitText.text = "${productIndexBean.stopProfit}"
                    stopLossText.text = "${productIndexBean.stopLoss}"


                    //  之前选过现在是否选中
                    if (productIndexBean.stopProfitLossOrder) {
                        orderCheckBox.isChecked = true
                        orderText.text = "是"

                    } else {
                        orderCheckBox.isChecked = false
                        orderText.text = "否"

                    }

                    if (selectedPosition == getItemPosition(item)) {
                        when (highlightColumn) {
                            0 -> {
                                stopProfitText.setBackgroundResource(R.drawable.E)
                                stopLossText.setBackgroundResource(R.drawable.c)

                            }
                            1 -> {
                                stopProfitText.setBackgroundResource(R.drawable.c)
                                stopLossText.setBackgroundResource(R.drawable.E)

                            }
                            else -> {
                                stopProfitText.setBackgroundResource(R.drawable.c)
                                stopLossText.setBackgroundResource(R.drawable.c)

                            }
                        }

                    } else {
                        stopProfitText.setBackgroundResource(R.drawable.c)
                        stopLossText.setBackgroundResource(R.drawable.c)

                    }


                }

            }


        }


    }


}
