/*
 * Lets the user set a stored order quantity (lots) for each product, grouped by exchange. The left
 * list shows exchanges, and picking one fills the right list with that exchange's contracts, one
 * per product name. Tapping a row's R4 view records the row in selectedRow, loads lotsInput from
 * ProductIndexCache and opens the keyboard popup. The quantity keys edit lotsInput, write the
 * number back to that product's cache entry and redraw only that row. The cache is saved on a
 * background thread when the activity stops.
 */
package com.peltalix.www.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.peltalix.www.R
import com.peltalix.www.adapter.OrderLotsRightAdapter
import com.peltalix.www.adapter.OverPriceIndexLeftAdapter
import com.peltalix.www.app.ContractStore
import com.peltalix.www.app.ProductIndexCache
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.databinding.AOrderLotsSettingBinding
import com.peltalix.www.popwindow.KeyboardEditPopWindow

/**
 * The layout id comes from the constructor, defaults to R.layout.D and reaches the base class
 * through getLayoutRes.
 */
class OrderLotsSettingActivity(private val layoutRes: Int = R.layout.D) : BaseActivity<AOrderLotsSettingBinding>(){

    /**
     * Index of the exchange shown first. initData selects it in the left list and loads its
     * contracts. This class never changes it from 0.
     */
    private var exchangeIndex = 0
    /**
     * Built on first use, which is the first tap on a row's R4 view.
     */
    private val keyboardWindow: KeyboardEditPopWindow by lazy { //下方手机下单面板
        val keyboardWindow = KeyboardEditPopWindow(this)
        keyboardWindow.setKeyListener(object : KeyboardEditPopWindow.KeyListener {
            override fun onIncrease () {
                val item = rightAdapter.getItem(selectedRow)
                val productCode = item.productCode
                val index = ProductIndexCache.getProductIndex(productCode?:"")
                // If the buffer is empty, the stored lots fill it first, so plus on a saved 3
                // gives 4.
                if (lotsInput.isEmpty()){
                    lotsInput.append(index.lots)
                }
                if (lotsInput.isNotEmpty()){
                    val lots = lotsInput.toString().toInt() + 1
                    lotsInput.clear()
                    lotsInput.append(lots)
                }else{
                    lotsInput.append("1")
                }
                // The new number goes into the product's cache entry, and only the R4 payload of
                // the selected row is redrawn.
                val toInt = lotsInput.toString().toInt()
                index.lots = toInt
                ProductIndexCache.putProductIndex(productCode?:"",index)
                rightAdapter.notifyItemChanged(selectedRow, R.id.R4)

            }
            override fun onDecrease () {
                val item = rightAdapter.getItem(selectedRow)
                val productCode = item.productCode
                val index = ProductIndexCache.getProductIndex(productCode?:"")
                if (lotsInput.isEmpty()){
                    lotsInput.append(index.lots)
                }
                // Steps down but never below 1: 5 becomes 4, and 1 stays 1.
                if (lotsInput.isNotEmpty()){
                    var lots = lotsInput.toString().toInt()
                    if (lots > 1 ){
                        lots -= 1
                    }else{
                        lots = 1
                    }
                    lotsInput.clear()
                    lotsInput.append(lots)
                }else{
                    lotsInput.append("0")
                }
                val toInt = lotsInput.toString().toInt()
                index.lots = toInt
                ProductIndexCache.putProductIndex(productCode?:"",index)
                rightAdapter.notifyItemChanged(selectedRow, R.id.R4)
            }
            override fun onMarketPrice() {
            }
            override fun onOverPrice() {
            }
            override fun onClear() {
            }
            override fun onConfirm() {
            }
            override fun onHide() {
            }
            override fun onOpponentPrice() {
            }
            override fun onQueuePrice() {
            }
            override fun onLastPrice() {
            }
            override fun onBuy() {
            }
            override fun onSell () {
            }
            override fun onDot() {
            }
            override fun dismiss() {
                // The highlight is cleared and the row redrawn before selectedRow is reset,
                // because the redraw needs the old position.
                rightAdapter.selectedPosition = -1
                rightAdapter.notifyItemChanged(selectedRow)
                selectedRow = -1
            }
            override fun onDelete() {
                val item = rightAdapter.getItem(selectedRow)
                val productCode = item.productCode
                val index = ProductIndexCache.getProductIndex(productCode?:"")
                // With an empty buffer the product's lots reset to 1 and are saved.
                if (lotsInput.isEmpty()){
                    index.lots = 1
                    ProductIndexCache.putProductIndex(productCode?:"",index)
                    return
                }
                // Removes the last digit, so 25 becomes 2. Deleting the only digit leaves nothing,
                // so lots is stored as 0.
                lotsInput.deleteCharAt(lotsInput.length - 1)
                if (lotsInput.isNotEmpty()){
                    val lots = lotsInput.toString().toInt()
                    index.lots = lots
                }else{
                    index.lots = 0
                }
                // The buffer is rebuilt from the stored number so it matches the row, for example
                // "0" after the last digit is deleted.
                lotsInput.clear()
                lotsInput.append(index.lots)
                ProductIndexCache.putProductIndex(productCode?:"",index)
                rightAdapter.notifyItemChanged(selectedRow, R.id.R4)

            }
            override fun onDigitInput(digit: String) {
                // A limit of seven digits keeps the value at or below 9,999,999, which fits in an
                // Int.
                if (lotsInput.length >= 7) {
                    return
                }

                // A lone 0 is dropped before appending, so typing 5 after deleting down to 0 gives
                // 5, not 05.
                if (lotsInput.length == 1) {
                    val toInt = lotsInput.toString().toInt()
                    if (toInt == 0) {
                        lotsInput.clear()
                    }
                }

                lotsInput.append(digit)
                val item = rightAdapter.getItem(selectedRow)
                val productCode = item.productCode
                val index = ProductIndexCache.getProductIndex(productCode?:"")
                val toInt = lotsInput.toString().toInt()
                index.lots = toInt
                ProductIndexCache.putProductIndex(productCode?:"",index)
                rightAdapter.notifyItemChanged(selectedRow, R.id.R4)
            }
        })

        keyboardWindow
    }

    private var selectedRow = -1 //选择了哪一行产品
    /**
     * Digits being edited for the selected row. Every quantity key reads it and stores its number
     * in ProductIndexCache, so the two stay in step.
     */
    val lotsInput = StringBuilder("")

    private val rightAdapter: OrderLotsRightAdapter by lazy{
        val rightAdapter= OrderLotsRightAdapter(null)
        // Only the R4 view in each row opens the keyboard.
        rightAdapter.addChildClickViewIds(R.id.R4)
        rightAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            selectedRow = position
            // The row is highlighted and the buffer is filled from the cached lots before the
            // keyboard shows, so editing starts from the saved value.
            rightAdapter.selectedPosition = selectedRow
            rightAdapter.notifyDataSetChanged()
            val item = rightAdapter.getItem(selectedRow)
            val productCode = item.productCode
            val index = ProductIndexCache.getProductIndex(productCode?:"")
            lotsInput.clear()
            lotsInput.append(index.lots)
            keyboardWindow.showPopupWindow()
        }
        return@lazy rightAdapter
    }
    private val leftAdapter: OverPriceIndexLeftAdapter by lazy{
        val leftAdapter= OverPriceIndexLeftAdapter(null)
        // Selecting an exchange highlights it and replaces the right list with that exchange's
        // contracts.
        leftAdapter.setOnItemClickListener{ adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val item = leftAdapter.getItem(position)
            leftAdapter.selectedPosition = position
            this@OrderLotsSettingActivity.leftAdapter.selectedPosition = leftAdapter.selectedPosition
            this@OrderLotsSettingActivity.leftAdapter.notifyDataSetChanged()

            val exchangeMap = ContractStore.getContractExchangeMap()
            val exchange = exchangeMap?.get(item.exchangeId)
            // The map entry is turned into a JSON tree and read back as a list of ExchangeBean.
            // orEmpty turns a null result into an empty list. distinctBy keeps the first contract
            // for each product name.
            val json_exchange = Gson().toJsonTree(exchange)

            // 同一品种只保留一条
            val datas = Gson().fromJson<List<ExchangeBean>>(
                json_exchange,
                object : TypeToken<List<ExchangeBean>>() {}.type
            ).orEmpty().distinctBy{it.productName}.toMutableList()
            rightAdapter.setList(datas)
        }

        return@lazy leftAdapter
    }

    override fun getLayoutRes(): Int = layoutRes

    override fun initData() {
        leftAdapter.setList(ContractStore.getExchanges())
        leftAdapter.selectedPosition = exchangeIndex
        val exchangeMap = ContractStore.getContractExchangeMap()
        // exchangeId is looked up only when the contract map exists; otherwise it stays null.
        val exchangeId = if (exchangeMap != null) ContractStore.getExchanges()?.get(exchangeIndex)?.exchangeId else null
        val exchange = exchangeMap?.get(exchangeId)
        val json_exchange = Gson().toJsonTree(exchange)

        // This is the same conversion and de-duplication the left click handler uses.
        val datas = Gson().fromJson<List<ExchangeBean>>(
            json_exchange,
            object : TypeToken<List<ExchangeBean>>() {}.type
        ).orEmpty().distinctBy{it.productName}.toMutableList()

        rightAdapter.setList(datas)
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.leftRecyclerView.layoutManager = LinearLayoutManager(this)
        bindingView.rightRecyclerView.layoutManager = LinearLayoutManager(this)
        // Reading the adapters here creates them lazily, which also attaches their click handlers.
        bindingView.leftRecyclerView.adapter = leftAdapter
        bindingView.rightRecyclerView.adapter = rightAdapter
    }

    override fun network(status: Int) {
    }

    override fun onStop() {
        super.onStop()
        // The cache is saved on a new thread, so the save runs off the main thread when the screen
        // stops.
        Thread {
            ProductIndexCache.persist()
        }.start()
    }
}
