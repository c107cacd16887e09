/*
 * Lets the user edit an integer over-price index for each product. A left list of exchanges drives
 * a right list of products, and tapping a product's value opens a numeric keypad popup. The keypad
 * callbacks edit the shared changeText buffer, parse it to an Int and write it into
 * ProductIndexCache under the product code of the row at selectedPosition, then refresh only that
 * row. A row tap must therefore set selectedPosition before the popup is shown. The cache is
 * persisted from a background thread when the activity stops.
 */
package com.peltalix.www.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.peltalix.www.R
import com.peltalix.www.adapter.OverPriceIndexLeftAdapter
import com.peltalix.www.adapter.OverPriceIndexRightAdapter
import com.peltalix.www.app.ContractStore
import com.peltalix.www.app.ProductIndexCache
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.databinding.AOverPriceIndexSettingBinding
import com.peltalix.www.popwindow.KeyboardEditPopWindow

class OverPriceIndexSettingActivity constructor(private val layoutRes: Int = R.layout.over_price_index_setting) : BaseActivity<AOverPriceIndexSettingBinding>() {

    //左侧默认选中的下标
    private var startPosition = 0

    //数字键盘的
    private val popWindow: KeyboardEditPopWindow by lazy { getEnterPointWindows() }

    private val leftAdapter: OverPriceIndexLeftAdapter by lazy { getLeftContractsAdapter() }

    private val rightAdapter: OverPriceIndexRightAdapter by lazy { getRightContractsAdapter() }

    //数字键盘输入的超价指数
    val changeText = StringBuilder("")

    //当前的下标
    private var selectedPosition = -1

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initData() {
        //交易所列表
        leftAdapter.setList(ContractStore.exchanges)
        // Highlights the exchange at startPosition, which is the same exchange the right list
        // below is built from.
        leftAdapter.selectedPosition = startPosition
        //交易代码列表
        val exchangeBeans =
            ContractStore.contractExchangeMap?.get(ContractStore.exchanges?.get(startPosition)?.exchangeId)
        // Gson passes the beans through a JSON tree, so the list holds new ExchangeBean objects. A
        // missing map entry comes back as null and becomes an empty list. distinctBy keeps the
        // first contract for each productName, so contracts that share a product name show as one
        // row.
        val contractsDetailList = (Gson().fromJson<MutableList<ExchangeBean>>(Gson().toJsonTree(exchangeBeans), object : TypeToken<MutableList<ExchangeBean>>() {}.type) ?: mutableListOf())
            .distinctBy { it.productName }
            .toMutableList()
        rightAdapter.setList(contractsDetailList)
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.leftRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@OverPriceIndexSettingActivity)
        }
        bindingView.rightRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@OverPriceIndexSettingActivity)
        }
        bindingView.leftRecyclerView.adapter = leftAdapter
        bindingView.rightRecyclerView.adapter = rightAdapter
    }


    /**
     * 左侧交易所列表的适配器
     */
    private fun getLeftContractsAdapter() =
        OverPriceIndexLeftAdapter(null).apply {
            setOnItemClickListener { _, _, i ->
                val item = leftAdapter.getItem(i)
                selectedPosition = i
                leftAdapter.selectedPosition = selectedPosition
                leftAdapter.notifyDataSetChanged()
                // This repeats the rebuild from initData for the tapped exchange and replaces the
                // whole right list.
                val exchangeBeans = ContractStore.contractExchangeMap?.get(item.exchangeId)
                val contractsDetailList = (Gson().fromJson<MutableList<ExchangeBean>>(Gson().toJsonTree(exchangeBeans), object : TypeToken<MutableList<ExchangeBean>>() {}.type) ?: mutableListOf())
                    .distinctBy { it.productName }
                    .toMutableList()
                rightAdapter.setList(contractsDetailList)
            }
        }


    /**
     * 右侧品种列表的适配器
     */
    private fun getRightContractsAdapter() = OverPriceIndexRightAdapter(null).apply {
        addChildClickViewIds(R.id.tvOverPrice)
        setOnItemChildClickListener { _, _, i ->
            this@OverPriceIndexSettingActivity.selectedPosition = i
            rightAdapter.selectedPosition = this@OverPriceIndexSettingActivity.selectedPosition
            rightAdapter.notifyDataSetChanged()
            val item = rightAdapter.getItem(this@OverPriceIndexSettingActivity.selectedPosition)
            // A null productCode is looked up under the empty key. The stored value seeds
            // changeText before the popup opens.
            val productIndex = ProductIndexCache.getProductIndex(item.productCode ?: "")
            changeText.apply {
                setLength(0)
                append(productIndex.overPrice)
            }
            popWindow.show()
        }
    }

    /**
     * 超价指数的输入弹窗
     */
    private fun getEnterPointWindows() = KeyboardEditPopWindow(this).apply {
        setKeyListener(object : KeyboardEditPopWindow.KeyListener {
            override fun onAdd() {
                val item = rightAdapter.getItem(selectedPosition)
                val productIndex = ProductIndexCache.getProductIndex(item.productCode ?: "")
                // An emptied buffer is first reseeded from the stored value, so the increment
                // branch then runs; for example, "41" becomes 42. The payload R.id.tvOverPrice
                // asks the adapter for a partial rebind of that one row.
                if (changeText.isEmpty()) {
                    changeText.append(productIndex.overPrice)
                }
                if (changeText.isNotEmpty()) {
                    val value = changeText.toString().toInt() + 1
                    changeText.setLength(0)
                    changeText.append(value)
                } else {
                    changeText.append("1")
                }
                productIndex.overPrice = changeText.toString().toInt()
                ProductIndexCache.putProductIndex(item.productCode ?: "", productIndex)
                rightAdapter.notifyItemChanged(selectedPosition, R.id.tvOverPrice)
            }

            override fun onDot() {}

            override fun onSubtract() {
                val item = rightAdapter.getItem(selectedPosition)
                val productIndex = ProductIndexCache.getProductIndex(item.productCode ?: "")
                if (changeText.isEmpty()) {
                    changeText.append(productIndex.overPrice)
                }
                if (changeText.isNotEmpty()) {
                    // 减到 0 时不再继续减
                    val value = changeText.toString().toInt()
                    changeText.setLength(0)
                    // Clamps at zero: "3" becomes 2, and "0" stays 0.
                    changeText.append(if (value == 0) 0 else value - 1)
                } else {
                    changeText.append("0")
                }
                productIndex.overPrice = changeText.toString().toInt()
                ProductIndexCache.putProductIndex(item.productCode ?: "", productIndex)
                rightAdapter.notifyItemChanged(selectedPosition, R.id.tvOverPrice)
            }

            override fun onClear() {}

            override fun dismiss() {
                rightAdapter.selectedPosition = -1
                // Rebinds the previously open row with its highlight cleared. This must run before
                // selectedPosition is reset, because it needs the old index.
                rightAdapter.notifyItemChanged(selectedPosition)

                selectedPosition = -1
            }

            override fun onConfirm() {}

            override fun onHide() {}

            override fun onDelete() {
                val item = rightAdapter.getItem(selectedPosition)
                val productIndex = ProductIndexCache.getProductIndex(item.productCode ?: "")
                // With an empty buffer, the stored value is set to 2 and the buffer is left empty.
                // Otherwise the last digit is dropped; for example, "125" becomes 12, and deleting
                // the only digit stores 0.
                if (changeText.isEmpty()) {
                    productIndex.overPrice = 2
                    ProductIndexCache.putProductIndex(item.productCode ?: "", productIndex)
                    rightAdapter.notifyItemChanged(selectedPosition, R.id.tvOverPrice)
                } else {
                    changeText.deleteCharAt(changeText.length - 1)
                    if (changeText.isNotEmpty()) {
                        productIndex.overPrice = changeText.toString().toInt()
                    } else {
                        productIndex.overPrice = 0
                    }
                    ProductIndexCache.putProductIndex(item.productCode ?: "", productIndex)
                    rightAdapter.notifyItemChanged(selectedPosition, R.id.tvOverPrice)
                }
            }

            override fun onOpponentPrice() {

            }

            override fun onQueuePrice() {}

            override fun onInput(str: String) {
                // Input is ignored once the buffer holds seven characters, which keeps any typed
                // number at or below 9999999 and inside Int range.
                if (changeText.length < 7) {
                    // A lone "0" is replaced rather than extended, so typing 5 after 0 gives 5,
                    // not 05.
                    if (changeText.length == 1 && changeText.toString().toInt() == 0) {
                        changeText.setLength(0)
                    }
                    changeText.append(str)
                    val item = rightAdapter.getItem(selectedPosition)
                    val productIndex = ProductIndexCache.getProductIndex(item.productCode ?: "")
                    productIndex.overPrice = changeText.toString().toInt()
                    ProductIndexCache.putProductIndex(item.productCode ?: "", productIndex)
                    rightAdapter.notifyItemChanged(selectedPosition, R.id.tvOverPrice)
                }
            }

            override fun onLastPrice() {

            }

            override fun onMarketPrice() {
            }

            override fun onOverPrice() {

            }

            override fun onUpperLimitPrice() {

            }

            override fun onLowerLimitPrice() {
            }
        })
    }

    override fun onStop() {
        super.onStop()
        // Persisting runs on a plain background thread, so onStop does not wait for it to finish.
        Thread {
            flushProductIndex()
        }.start()
    }

    /**
     * 持久化超价指数
     */
    private fun flushProductIndex() {
        ProductIndexCache.persist()
    }

    override fun network(status: Int) {

    }

}
