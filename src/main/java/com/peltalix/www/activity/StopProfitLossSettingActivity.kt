/*
 * Lets the user edit per-product stop-profit and stop-loss values with a pop-up keyboard. The left
 * list holds exchanges. Tapping one converts that exchange's contracts from ContractStore into
 * ExchangeBean items, keeps one item per product name, and fills the right list. Tapping one of
 * two cells in a right-hand row records the row and the field, copies the stored value into
 * changeTv, and opens the keyboard. Each key handler then rewrites changeTv, writes the parsed
 * number into the ProductIndexCache entry for that row's product code, and refreshes the row. The
 * cache is persisted on a background thread when the activity stops.
 */
package com.peltalix.www.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.peltalix.www.R
import com.peltalix.www.adapter.OverPriceIndexLeftAdapter
import com.peltalix.www.adapter.StopProfitLossRightAdapter
import com.peltalix.www.app.ContractStore
import com.peltalix.www.app.ProductIndexCache
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.databinding.AStopProfitLossSettingBinding
import com.peltalix.www.popwindow.KeyboardEditPopWindow

/**
 * 超价止盈止损设置
 * */
class StopProfitLossSettingActivity(private val layoutRes: Int = R.layout.P) :
    BaseActivity<AStopProfitLossSettingBinding>() {
    override fun getLayoutRes() = layoutRes

    //==========================================变量===============================================
    private var selectedIndex = 0 //交易所索引

    // 0:止盈 1：止损
    private var mode: Int = 0
    /**
     * Text buffer for the value being edited. The key handlers parse it with toInt, so it holds
     * digits only, and it is seeded from the cache when a cell is tapped.
     */
    val changeTv = StringBuilder("")
    /**
     * Row in the right list being edited, or -1 when none is; the key handlers read it to find
     * which row to change.
     */
    private var selectedPosition = -1

    /**
     * Built on first use so that the listener can hold this activity; one window is reused for
     * every edit.
     */
    private val keyboardWindow: KeyboardEditPopWindow by lazy {
        KeyboardEditPopWindow(this).apply { setKeyListener(KeyboardEditListener(this@StopProfitLossSettingActivity)) }
    }

    /**
     * Routes keyboard keys to the activity's edit state. Each handler that changes a value reads
     * the product at selectedPosition, updates stopProfit or stopLoss according to mode, stores
     * the bean back, and refreshes that row with the L5 payload. Keys with empty bodies do nothing
     * here.
     */
    private class KeyboardEditListener(private val activity: StopProfitLossSettingActivity) :
        KeyboardEditPopWindow.KeyListener {
        override fun onPlus() {
            val position = activity.selectedPosition
            val productIndex = activity.rightAdapter.getItem(position)
            val bean = ProductIndexCache.getProductIndex(productIndex.productCode ?: "")
            // If the buffer was cleared, it starts from the stored value so that the step applies
            // to that value.
            if (activity.changeTv.isEmpty()) {
                if (activity.mode == 0) {
                    activity.changeTv.append(bean.stopProfit)
                } else {
                    activity.changeTv.append(bean.stopLoss)
                }
            }
            if (activity.changeTv.isNotEmpty()) {
                // Example: buffer "9" becomes "10", and 10 is stored.
                val num = activity.changeTv.toString().toInt() + 1
                activity.changeTv.setLength(0)
                activity.changeTv.append(num)
            } else {
                activity.changeTv.append("1")
            }
            if (activity.mode == 0) {
                bean.stopProfit = activity.changeTv.toString().toInt()
            } else {
                bean.stopLoss = activity.changeTv.toString().toInt()
            }

            ProductIndexCache.putProductIndex(productIndex.productCode ?: "", bean)

            activity.rightAdapter.notifyItemChanged(position, R.id.L5)
        }

        override fun onConfirm() {
        }

        override fun onMinus() {
            val position = activity.selectedPosition
            val productIndex = activity.rightAdapter.getItem(position)
            val bean = ProductIndexCache.getProductIndex(productIndex.productCode ?: "")
            if (activity.changeTv.isEmpty()) {
                if (activity.mode == 0) {
                    activity.changeTv.append(bean.stopProfit)
                } else {
                    activity.changeTv.append(bean.stopLoss)
                }
            }
            if (activity.changeTv.isNotEmpty()) {
                var num = activity.changeTv.toString().toInt()
                // Values floor at zero: buffer "0" stays 0, and "3" becomes 2.
                if (num <= 0) {
                    num = 0
                } else {
                    num -= 1
                }
                activity.changeTv.setLength(0)
                activity.changeTv.append(num)
            } else {
                activity.changeTv.append("0")
            }
            if (activity.mode == 0) {
                bean.stopProfit = activity.changeTv.toString().toInt()
            } else {
                bean.stopLoss = activity.changeTv.toString().toInt()
            }
            ProductIndexCache.putProductIndex(productIndex.productCode ?: "", bean)
            activity.rightAdapter.notifyItemChanged(position, R.id.L5)
        }

        override fun onClear() {
        }

        // 键盘关闭时清除选中位置
        override fun dismiss() {
            activity.rightAdapter.selectedPosition = -1
            // The old row is refreshed before selectedPosition is reset, because the refresh needs
            // that index.
            activity.rightAdapter.notifyItemChanged(activity.selectedPosition)
            activity.selectedPosition = -1
        }

        override fun onDot() {
        }

        override fun onHide() {
        }

        override fun onDelete() {
            val position = activity.selectedPosition
            val productIndex = activity.rightAdapter.getItem(position)
            val bean = ProductIndexCache.getProductIndex(productIndex.productCode ?: "")
            // With nothing typed, the field is set to 1 in the cache. This branch issues no row
            // refresh.
            if (activity.changeTv.isEmpty()) {
                if (activity.mode == 0) {
                    bean.stopProfit = 1
                } else {
                    bean.stopLoss = 1
                }
                ProductIndexCache.putProductIndex(productIndex.productCode ?: "", bean)
            } else {
                // Drops the last digit, so "125" becomes "12". Deleting the only digit stores 0.
                activity.changeTv.deleteCharAt(activity.changeTv.length - 1)
                if (activity.changeTv.isNotEmpty()) {
                    if (activity.mode == 0) {
                        bean.stopProfit = activity.changeTv.toString().toInt()
                    } else {
                        bean.stopLoss = activity.changeTv.toString().toInt()
                    }
                } else {
                    if (activity.mode == 0) {
                        bean.stopProfit = 0
                    } else {
                        bean.stopLoss = 0
                    }
                }
                // Rebuilds the buffer from the stored number. An emptied buffer now reads "0", so
                // the next digit typed replaces it.
                activity.changeTv.setLength(0)
                if (activity.mode == 0) {
                    activity.changeTv.append(bean.stopProfit)
                } else {
                    activity.changeTv.append(bean.stopLoss)
                }
                ProductIndexCache.putProductIndex(productIndex.productCode ?: "", bean)
                activity.rightAdapter.notifyItemChanged(position, R.id.L5)
            }
        }

        override fun onOpponentPrice() {
        }

        override fun onQueuePrice() {
        }

        override fun onInput(str: String) {
            // Caps the buffer at seven characters; further digits are ignored and nothing is
            // stored.
            if (activity.changeTv.length < 7) {
                // 仅有一个0时，输入的数字替换它
                if (activity.changeTv.length == 1) {
                    // Example: buffer "0" plus key "5" gives "5", not "05".
                    val int = activity.changeTv.toString().toInt()
                    if (int == 0) {
                        activity.changeTv.setLength(0)
                    }
                }
                activity.changeTv.append(str)
                val position = activity.selectedPosition
                val productIndex = activity.rightAdapter.getItem(position)
                val bean = ProductIndexCache.getProductIndex(productIndex.productCode ?: "")
                if (activity.mode == 0) {
                    bean.stopProfit = activity.changeTv.toString().toInt()
                } else {
                    bean.stopLoss = activity.changeTv.toString().toInt()
                }
                ProductIndexCache.putProductIndex(productIndex.productCode ?: "", bean)
                activity.rightAdapter.notifyItemChanged(position, R.id.L5)
            }
        }

        override fun onLatestPrice() {
        }

        override fun onMarketPrice() {
        }

        override fun onOverPrice() {
        }

        override fun onLimitUpPrice() {
        }

        override fun onLimitDownPrice() {
        }
    }


    //==========================================适配器==============================================

    private val leftAdapter: OverPriceIndexLeftAdapter by lazy {
        OverPriceIndexLeftAdapter(null).apply {
            setOnItemClickListener { adapter, view, i ->
                val bean = leftAdapter.getItem(i)
                leftAdapter.selectedPosition = i
                leftAdapter.notifyDataSetChanged()
                // The Gson round trip turns whatever the map holds into fresh ExchangeBean
                // objects. A missing entry ends as an empty list through the elvis fallback.
                val exchangeList = ContractStore.contractExchangeMap?.get(bean.exchangeId)
                val gson = Gson()
                val jsonTree = gson.toJsonTree(exchangeList)
                val list = gson.fromJson<MutableList<ExchangeBean>>(
                    jsonTree,
                    object : TypeToken<MutableList<ExchangeBean>>() {}.type
                ) ?: mutableListOf()
                // 按品种名去重
                val set = hashSetOf<String?>()
                val list1 = mutableListOf<ExchangeBean>()
                // Keeps the first item for each product name, so names [A, B, A] give [A, B]. All
                // null names count as one name.
                for (item in list) {
                    if (set.add(item.productName)) {
                        list1.add(item)
                    }
                }
                this@StopProfitLossSettingActivity.rightAdapter.setList(list1.toMutableList())
            }
        }
    }
    private val rightAdapter: StopProfitLossRightAdapter by lazy {
        StopProfitLossRightAdapter(null).apply {
            // Only these two cells react: L5 sets mode 0 and Q4 sets mode 1.
            addChildClickViewIds(R.id.L5, R.id.Q4)
            setOnItemChildClickListener { adapter, view, i ->
                this@StopProfitLossSettingActivity.selectedPosition = i
                val id = view.id
                if (id == R.id.L5) {
                    this@StopProfitLossSettingActivity.mode = 0
                } else if (id == R.id.Q4) {
                    this@StopProfitLossSettingActivity.mode = 1
                } else {
                    return@setOnItemChildClickListener
                }
                // The adapter's own selection and column drive the highlight. The whole list is
                // redrawn so that the previous highlight clears.
                rightAdapter.selectedPosition = this@StopProfitLossSettingActivity.selectedPosition
                rightAdapter.highlightColumn = mode
                rightAdapter.notifyDataSetChanged()
                val productIndex = rightAdapter.getItem(this@StopProfitLossSettingActivity.selectedPosition)
                val getBean = ProductIndexCache.getProductIndex(productIndex.productCode ?: "")
                // Seeds the buffer with the stored value so that plus, minus and delete act on it.
                changeTv.setLength(0)
                if (mode == 0) {
                    changeTv.append(getBean.stopProfit)
                } else {
                    changeTv.append(getBean.stopLoss)
                }
                keyboardWindow.showPopupWindow()
            }
        }
    }

    //==========================================初始化视图===========================================
    override fun initView(savedInstanceState: Bundle?) {
        bindingView.leftList.layoutManager = LinearLayoutManager(this)
        bindingView.rightList.layoutManager = LinearLayoutManager(this)
        bindingView.leftList.adapter = leftAdapter
        bindingView.rightList.adapter = rightAdapter
    }

    override fun initData() {
        // Opens on the exchange at selectedIndex and fills the right list the same way a left-list
        // tap does.
        leftAdapter.setList(ContractStore.exchanges)
        leftAdapter.selectedPosition = selectedIndex
        val exchangeList =
            ContractStore.contractExchangeMap?.get(ContractStore.exchanges?.get(selectedIndex)?.exchangeId)
        val gson = Gson()
        val jsonTree = gson.toJsonTree(exchangeList)
        val queryList: List<ExchangeBean> =
            gson.fromJson<List<ExchangeBean>>(jsonTree, object : TypeToken<MutableList<ExchangeBean>>() {}.type) ?: emptyList()

        // 按品种名去重
        val set = hashSetOf<String?>()
        val list1 = mutableListOf<ExchangeBean>()
        for (s in queryList) {
            if (set.add(s.productName)) {
                list1.add(s)
            }
        }
        rightAdapter.setList(list1.toMutableList())
    }

    override fun onStop() {
        super.onStop()
        // Writes the cached edits out on a separate thread so that onStop does not wait for it.
        Thread {
            ProductIndexCache.persistProductIndexCache()
        }.start()
    }


    override fun network(status: Int) {

    }

}
