/*
 * Lists contracts by name and exchange and picks the row icon from the contract cache: one image
 * for options, another for other contracts. A full bind clears the icon when the cache has no
 * entry. A partial refresh carrying the ViewIds.O payload redraws only the icon, and only when an
 * entry is found, so the text is not bound again.
 */
package com.peltalix.www.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.R.id as ViewIds
import com.peltalix.www.app.SingleContractCache
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.databinding.ItemSearchBinding

class SearchAdapter(
    data: MutableList<ExchangeBean>?
) :
    BaseQuickAdapter<ExchangeBean, BaseDataBindingHolder<ItemSearchBinding>>(
        R.layout.N0,
        data
    ) {
     override fun convert(
        holder: BaseDataBindingHolder<ItemSearchBinding>,
        item: ExchangeBean,
    ) {
        val b = holder.dataBinding
        b?.run {
            nameText.text = item.contractName
            exchangeText.text = item.exchangeId
            // The cache key is the contract code followed by the main-connection flag. The same
            // code therefore has separate entries for main and non-main. On a cache miss the icon
            // is cleared.
            val exchange = SingleContractCache.getExchange("${item.contractCode}${item.isMainConnection}")
            exchange?.run {
                // isOption is compared with true, so both null and false give the non-option icon.
                if (isOption == true) {
                    iconView.setBackgroundResource(R.mipmap.P)
                } else {
                    iconView.setBackgroundResource(R.mipmap.O)
                }
            } ?: iconView.setBackgroundResource(0)


        }


    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemSearchBinding>,
        item: ExchangeBean,
        payloads: List<Any>,
    ) {
        super.convert(holder, item, payloads)
        // Each payload equal to ViewIds.O repeats the icon lookup and other payloads are ignored;
        // unlike the full bind, a cache miss here keeps the current icon.
        payloads.forEach {
            val b = holder.dataBinding
            if (b != null && it == ViewIds.O) {
                val exchange = SingleContractCache.getExchange("${item.contractCode}${item.isMainConnection}")
                exchange?.run {
                    if (isOption == true) {
                        b.iconView.setBackgroundResource(R.mipmap.P)
                    } else {
                        b.iconView.setBackgroundResource(R.mipmap.O)
                    }
                }
            }

        }
    }


}
