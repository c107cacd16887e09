package com.peltalix.www.fragment

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.databinding.DataBindingUtil
import base.BaseBindingFragment
import com.alibaba.fastjson.JSONObject
import com.peltalix.www.R
import com.peltalix.www.adapter.OrderOptionContractAdapter
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings
import com.peltalix.www.app.ContractStore
import com.peltalix.www.app.ProductIndexCache
import com.peltalix.www.app.QuoteCache
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.KlinePeriodBean
import com.peltalix.www.bean.MarketWsDataBean
import com.peltalix.www.databinding.FOrderBinding
import com.peltalix.www.databinding.PopOrderOptionContractBinding
import com.peltalix.www.popwindow.DefaultPopWindow
import com.peltalix.www.utils.ToastUtils
import com.peltalix.www.webSocket.TradeWebSocketClient
import java.math.BigDecimal
import razerdp.basepopup.BasePopupWindow

/**
 * The trading page (page 3 of the detail screen): the order's contract (tap: the self-select
 * contracts to choose from), the price type from the order settings (limit, market, over price;
 * tap to change), price and lots, buy / sell / close with a confirm popup, the order sent on the
 * trade socket ("2500"); below it [FuturesOrderFragment] with positions, entrusts and fills.
 */
class TradeFragment(private val layoutId: Int = R.layout.f_order) : BaseBindingFragment<FOrderBinding>() {

    /** What the confirm popup places: 1 buy (open), 2 sell (open), 3 close. */
    var orderAction = 0

    /** The input being edited: 0 the price (defaultModeView), 1 the lots (alternateModeView). */
    var orderMode = 0

    private var exchange: ExchangeBean? = null

    /** 0 market, 1 limit, 2 over price; starts from 下单默认价格 (orderPriceSetting: 4 市价, 5 超价, the others a price). */
    private var priceSetting = when (AppSettings.orderPriceSetting) { 4 -> 0; 5 -> 2; else -> 1 }

    private val orderFragment = FuturesOrderFragment()

    private val confirmWindow: DefaultPopWindow by lazy {
        DefaultPopWindow(mContext).apply {
            setConfirmListener(PopupActionListener(this, this@TradeFragment))
            setOnDismissListener(BackgroundResetOnDismiss(this@TradeFragment))
        }
    }

    private val contractAdapter by lazy {
        OrderOptionContractAdapter(null).apply {
            setOnItemClickListener { _, _, position ->
                contractWindow.dismiss()
                setExchange(getItem(position))
            }
        }
    }

    private val contractWindow: BasePopupWindow by lazy {
        object : BasePopupWindow(mContext, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {}.apply {
            val popBinding = DataBindingUtil.inflate<PopOrderOptionContractBinding>(
                layoutInflater, R.layout.pop_order_option_contract, null, false
            )
            popBinding.rv.layoutManager = LinearLayoutManager(mContext)
            popBinding.rv.adapter = contractAdapter
            setContentView(popBinding.root)
            onDismissListener = DismissBackgroundListener(this@TradeFragment)
        }
    }

    override fun getLayoutId(): Int = layoutId

    override fun initView() {
        childFragmentManager.beginTransaction().replace(R.id.order_container, orderFragment).commit()
        showExchange()
        showPriceType()
        binding.anchorView.setOnClickListener {
            contractAdapter.setList(ContractStore.getOptionalContracts().orEmpty())
            binding.anchorView.setBackgroundResource(R.drawable.bg_input_selected)
            contractWindow.showPopupWindow(binding.anchorView)
        }
        binding.priceTypeView.setOnClickListener {
            // limit -> market -> over price -> limit
            priceSetting = when (priceSetting) { 1 -> 0; 0 -> 2; else -> 1 }
            showPriceType()
        }
        binding.defaultModeView.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) { orderMode = 0; v.setBackgroundResource(R.drawable.bg_input_selected) }
        }
        binding.alternateModeView.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) { orderMode = 1; v.setBackgroundResource(R.drawable.bg_input_selected) }
        }
        binding.buyButton.setOnClickListener { confirmOrder(1) }
        binding.sellButton.setOnClickListener { confirmOrder(2) }
        binding.closeButton.setOnClickListener { confirmOrder(3) }
    }

    override fun onStatusChanged(status: Int) = Unit

    fun setExchange(e: ExchangeBean?) {
        exchange = e
        orderFragment.setExchange(e)
        if (isViewCreated) {
            binding.defaultModeView.setText("")
            showExchange()
        }
    }

    fun setKlinePeriod(period: KlinePeriodBean) {
        orderFragment.setKlinePeriod(period)
    }

    fun refreshPages() {
        orderFragment.refreshPages()
    }

    fun onMarketUpdate(item: MarketWsDataBean) {
        if (isViewCreated && item.data.cd == exchange?.contractCode) showLastPrice()
        orderFragment.pushMarketData(item)
    }

    private fun showExchange() {
        val e = exchange ?: return
        binding.anchorView.text =
            if (e.isMainConnection == 1) e.productName + getString(R.string.main_connection) else e.contractName
        // 默认下单手数: the product's default lots
        binding.alternateModeView.setText(ProductIndexCache.getProductIndex(e.productCode ?: "").lots.toString())
        showLastPrice()
    }

    private fun showLastPrice() {
        QuoteCache.getQuote(exchange?.contractCode ?: "")?.data?.let {
            binding.lastPriceView.text = ToastUtils.formatPrice(it.lp, it.py)
            // A limit order starts from the last price until the user types one.
            if (binding.defaultModeView.text.isNullOrEmpty() && priceSetting == 1) {
                binding.defaultModeView.setText(BigDecimal(it.lp.toString()).stripTrailingZeros().toPlainString())
            }
        }
    }

    private fun showPriceType() {
        binding.priceTypeView.text = getString(
            when (priceSetting) { 0 -> R.string.detail_market_price; 2 -> R.string.detail_over_price; else -> R.string.detail_limit_price }
        )
        binding.defaultModeView.isEnabled = priceSetting == 1
    }

    /** Checks the lots and (for a limit order) the price on the contract's tick, then asks to confirm. */
    private fun confirmOrder(action: Int) {
        val e = exchange ?: return
        val lots = binding.alternateModeView.text.toString().toIntOrNull() ?: 0
        if (lots <= 0) {
            ToastUtils.showToast(getString(R.string.detail_no_lots))
            return
        }
        if (priceSetting == 1) {
            val price = binding.defaultModeView.text.toString().toBigDecimalOrNull()
            if (price == null || price.signum() <= 0) {
                ToastUtils.showToast(getString(R.string.detail_no_price))
                return
            }
            if (!isOnTick(price, e.tickSize)) {
                ToastUtils.showToast(getString(R.string.detail_price_tick, e.tickSize))
                return
            }
        }
        orderAction = action
        val side = getString(if (action == 1) R.string.detail_buy else if (action == 2) R.string.detail_sell else R.string.detail_close)
        confirmWindow.setContent(
            getString(R.string.detail_order_confirm),
            "${binding.anchorView.text}，${binding.priceTypeView.text}${if (priceSetting == 1) binding.defaultModeView.text else ""}，$side，$lots"
        )
        confirmWindow.showPopupWindow()
    }

    /** Sends the confirmed order on the trade socket ("2500", serial "2"). */
    fun placeOrder() {
        confirmWindow.dismiss()
        val e = exchange ?: return
        val quote = QuoteCache.getQuote(e.contractCode ?: "")?.data
        // A close takes the side of the position it closes: the one held in this contract.
        val direction = when (orderAction) {
            1 -> "B"
            2 -> "S"
            else -> if (orderFragment.heldDirection(e.contractCode) == "S") "B" else "S"
        }
        val price = when (priceSetting) {
            1 -> binding.defaultModeView.text.toString().toBigDecimal()
            2 -> overPrice(e, quote?.lp ?: 0.0, direction)
            else -> BigDecimal(quote?.lp?.toString() ?: "0")
        }
        val params = JSONObject()
        params["contractId"] = e.contractCode
        params["direction"] = direction
        params["openOffset"] = if (orderAction == 3) 2 else 1
        params["priceType"] = if (priceSetting == 0) "M" else "L"
        params["userId"] = AppPreferences.getUserInfo()?.userId
        params["volume"] = binding.alternateModeView.text.toString().toInt()
        params["price"] = price.toPlainString()
        val index = ProductIndexCache.getProductIndex(e.productCode ?: "")
        params["stopProfitLoss"] = if (index.stopProfitLossOrder && orderAction != 3) 1 else 0
        params["stopProfitPoint"] = if (index.stopProfitLossOrder) index.stopProfit else 0
        params["stopLossPoint"] = if (index.stopProfitLossOrder) index.stopLoss else 0
        TradeWebSocketClient.getInstance().sendMessage("2500", params, "2")
    }

    companion object {
        /** True when price is a whole number of ticks (tickSize as the contract gives it, e.g. "0.5"). */
        fun isOnTick(price: BigDecimal, tickSize: String): Boolean {
            val tick = tickSize.toBigDecimalOrNull() ?: return true
            if (tick.signum() <= 0) return true
            return price.remainder(tick).signum() == 0
        }

        /** The last price moved against the trader by the product's over-price ticks: up to buy, down to sell. */
        fun overPrice(e: ExchangeBean, lastPrice: Double, direction: String): BigDecimal {
            val ticks = ProductIndexCache.getProductIndex(e.productCode ?: "").overPrice
            val move = (e.tickSize.toBigDecimalOrNull() ?: BigDecimal.ZERO).multiply(BigDecimal.valueOf(ticks.toLong()))
            val last = BigDecimal(lastPrice.toString())
            return if (direction == "B") last.add(move) else last.subtract(move)
        }
    }
}
