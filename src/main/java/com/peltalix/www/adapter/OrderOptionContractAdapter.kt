package com.peltalix.www.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.app.ContractRepository
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.databinding.ItemOrderOptionContractBinding

/**
 * Each row shows either the contract name or the product name with a main-connection suffix,
 * chosen by the repository entry for that contract.
 */
class OrderOptionContractAdapter(data: MutableList<ExchangeBean>?) :
    BaseQuickAdapter<ExchangeBean, BaseDataBindingHolder<ItemOrderOptionContractBinding>>(
        R.layout.item_order_option_contract, data
    ) {
    override fun convert(holder: BaseDataBindingHolder<ItemOrderOptionContractBinding>, item: ExchangeBean) {
        val bind = holder.dataBinding

        bind?.let {
            // The repository key is the contract code followed by the flag, e.g. code "X" with
            // flag 1 gives "X1". If no entry exists, the contract name is shown.
            val instrumentID = item.contractCode + item.isMainConnection.toString()
            val exchangeBean = ContractRepository.getExchange(instrumentID)
            exchangeBean?.apply {
                // Inside apply this reads the repository entry's isMainConnection, not the item's.
                if (isMainConnection == 0) {
                    it.textViewName.text = item.contractName
                } else {
                    it.textViewName.text = item.productName + context.getString(R.string.main_connection)
                }
            } ?: run {
                it.textViewName.text = item.contractName
            }
        }
    }
}
