/*
 * Labels each exchange item using the contract that ContractRepository finds for it, falling back
 * to the item's own name.
 */
package com.peltalix.www.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.app.ContractRepository
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.databinding.ItemContractManagerBinding

class ContractManagerAdapter(data: MutableList<ExchangeBean>) :
    BaseQuickAdapter<ExchangeBean, BaseDataBindingHolder<ItemContractManagerBinding>>(R.layout.item_contract_manager, data) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemContractManagerBinding>,
        item: ExchangeBean,
    ) {
        holder.dataBinding?.let {
            // If contractCode is a String, this is concatenation: code "AB" with flag 1 looks up
            // "AB1", and with flag 0 it looks up "AB0".
            val code = item.contractCode + item.isMainConnection
            val contractBean = ContractRepository.getExchange(code)
            // If the key is not found in ContractRepository, the row shows the item's own name on
            // the contract background, so a recycled row keeps nothing of the last contract.
            if (contractBean != null) {
                // A main contract shows its product name plus the main_contract string; any other
                // contract shows its contract name.
                if (contractBean.isMainConnection == 1) {
                    it.textView.text = contractBean.productName +
                            context.getString(R.string.main_contract)
                } else {
                    it.textView.text = contractBean.contractName
                }
                // isOption is compared with true, so both null and false get the plain contract
                // background.
                if (contractBean.isOption == true) {
                    it.textView.setBackgroundResource(R.drawable.bg_option)
                } else {
                    it.textView.setBackgroundResource(R.drawable.bg_contract)
                }
            } else {
                it.textView.text = item.contractName
                it.textView.setBackgroundResource(R.drawable.bg_contract)
            }

        }

    }

}
