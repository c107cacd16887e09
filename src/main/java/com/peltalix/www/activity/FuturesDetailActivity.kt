package com.peltalix.www.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.peltalix.www.R
import com.peltalix.www.adapter.TradePagerAdapter
import com.peltalix.www.app.ContractStore
import com.peltalix.www.app.QuoteCache
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.KlinePeriodBean
import com.peltalix.www.databinding.AFuturesDetailBinding
import com.peltalix.www.fragment.DayLineFragment2
import com.peltalix.www.fragment.KlineFragment
import com.peltalix.www.event.MarketWsEvent
import com.peltalix.www.event.OptionalSuccessEvent
import com.peltalix.www.event.QutoeWsOpenEvent
import com.peltalix.www.utils.Formats
import com.peltalix.www.webSocket.WebSocketClient
import android.content.Intent
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.ToastUtils
import http.ApiClient
import http.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One contract ("bean", opened from the market list with "type" and maybe "index" = the page to
 * show): its name and last price, the self-select star, and four pages (quote board and ticks,
 * timeline, K-line, trading) in [TradePagerAdapter]. Quote pushes of this contract reach the pages
 * through [onMarketData]. The chart pages show the drawing tools (limit-order, stop, warning and
 * analysis lines), one at a time, each started and ended by its check box. While a line is being
 * drawn on a chart the page tabs are locked; a period chosen on the trading page's compact K-line
 * goes to the full K-line page.
 */
class FuturesDetailActivity : BaseActivity<AFuturesDetailBinding>(), DayLineFragment2.OnLineModifyCallback,
    KlineFragment.PeriodChangeListener {

    private var bean: ExchangeBean? = null
    private val pagerAdapter by lazy { TradePagerAdapter(supportFragmentManager) }

    /** The contract is in the user's self-select list (star shown with R.mipmap.P, else R.mipmap.O). */
    private var optional = false

    override fun getLayoutRes(): Int = R.layout.a_futures_detail

    fun getBinding(): AFuturesDetailBinding = bindingView

    override fun initView(savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        val bean = getIntentExtras().getParcelable<ExchangeBean>("bean") ?: return
        this.bean = bean
        bindingView.tvName.text = bean.contractName ?: bean.contractCode
        showLastPrice()
        optional = ContractStore.getOptionalContracts().orEmpty().any {
            it.contractCode == bean.contractCode && it.isMainConnection == bean.isMainConnection
        }
        bindingView.j1.setBackgroundResource(if (optional) R.mipmap.P else R.mipmap.O)
        bindingView.j1.setOnClickListener { toggleOptional() }

        bindingView.viewPager.adapter = pagerAdapter
        bindingView.viewPager.offscreenPageLimit = pagerAdapter.count
        pagerAdapter.setExchange(bean)
        for (i in 0 until bindingView.tabBar.childCount) {
            bindingView.tabBar.getChildAt(i).setOnClickListener { if (!drawing) bindingView.viewPager.currentItem = i }
        }
        for (tool in tools()) tool.setOnCheckedChangeListener { _, on -> useTool(tool, on) }
        bindingView.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                endTools()
                markTab(position)
            }
        })
        bindingView.viewPager.currentItem = getIntentExtras().getInt("index", 0)
        markTab(bindingView.viewPager.currentItem)
    }

    private fun markTab(position: Int) {
        bindingView.drawTools.visibility = if (position == 1 || position == 2) View.VISIBLE else View.GONE
        for (i in 0 until bindingView.tabBar.childCount) {
            (bindingView.tabBar.getChildAt(i) as TextView).setTextColor(
                getColor(if (i == position) R.color.detail_tab_selected else R.color.detail_tab_normal)
            )
        }
    }

    private fun showLastPrice() {
        QuoteCache.getQuote(bean?.contractCode ?: "")?.data?.let {
            bindingView.tvPrice.text = Formats.formatPrice(it.lp, it.py)
        }
    }

    override fun initData() {}

    override fun onResume() {
        super.onResume()
        subscribeQuote()
    }

    override fun onPause() {
        super.onPause()
        bean?.contractCode?.let { if (WebSocketClient.instance.connected) WebSocketClient.instance.sendMessage("8", it) }
    }

    /** This contract's quotes on the quote socket ("7"); a socket not yet open subscribes when it opens. */
    private fun subscribeQuote() {
        val code = bean?.contractCode ?: return
        if (WebSocketClient.instance.connected) {
            WebSocketClient.instance.sendMessage("7", code)
        } else if (!WebSocketClient.instance.connecting) {
            WebSocketClient.instance.connect()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuoteSocketOpen(event: QutoeWsOpenEvent) {
        if (isShow) subscribeQuote()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarketData(event: MarketWsEvent) {
        val item = event.webSocketBean ?: return
        if (item.data.cd == bean?.contractCode) showLastPrice()
        pagerAdapter.pushMarketData(item)
    }

    /** The star: adds the contract to the self-select list or removes it, through the server. */
    private fun toggleOptional() {
        val bean = bean ?: return
        val params = JSONObject().apply {
            // Main-continuous rows are kept by product code, other rows by contract code.
            put("contractId", if (bean.isMainConnection == 1) bean.productCode else bean.contractCode)
            if (!optional) put("isMainConnection", if (bean.isMainConnection == 1) 1 else 0)
        }
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                if (optional) ApiCaller.call(this@FuturesDetailActivity, this@FuturesDetailActivity, params)
                else exchange(this@FuturesDetailActivity, params)
            }
            if (result.errorCode != 0) return@launch
            optional = !optional
            if (optional) ShowConnectionNotice(bean) else exchangeStateToast(this@FuturesDetailActivity, bean)
            EventBus.getDefault().post(OptionalSuccessEvent())
        }
    }

    override fun network(status: Int) {}

    /** A chart line is being drawn or dragged: the page tabs wait until it ends. */
    private var drawing = false

    override fun onDrawStart() { drawing = true }

    override fun onAnalysisDrawStart() { drawing = true }

    override fun onDrawCancel() = endTools()

    override fun onDrawFinish() { drawing = false }

    override fun onDrawReset() { drawing = false }

    override fun onDrawClear() = endTools()

    private fun tools() = (0 until bindingView.drawTools.childCount).map { bindingView.drawTools.getChildAt(it) as CompoundButton }

    /** A tool on (the others wait) or off: the chart pages start or end its line. */
    private fun useTool(tool: CompoundButton, on: Boolean) {
        tools().filter { it !== tool }.forEach { it.isEnabled = !on }
        when (tool.id) {
            R.id.tool_order -> pagerAdapter.setRealtimeUpdate(on)
            R.id.tool_stop -> pagerAdapter.setDepthVisible(on)
            R.id.tool_warning -> pagerAdapter.setTickerVisible(on)
            else -> pagerAdapter.setAutoRefresh(on)
        }
    }

    /** A drawing bar closed (or another page shown): no tool stays on. */
    private fun endTools() {
        drawing = false
        tools().forEach { it.isChecked = false }
    }

    override fun onPeriodChanged(period: KlinePeriodBean) {
        pagerAdapter.applyPeriod(period)
    }

    suspend fun exchange(
        context: Context,
        request: JSONObject
    ): HttpResult<ExchangeBean> {
        var result: HttpResult<ExchangeBean>
        try {
            result = ApiClient.getCachingService(context).request(request)
        } catch (e: Throwable) {
            // Any thrown error becomes an HttpResult here, so the error-code handling below also
            // covers failed requests.
            result = ApiException.handle(context, e)
            LogUtils.error("ApiCaller", e.message)
        }

        //统一处理网络错误
        if (result.errorCode != 0) {
            // Codes 504, 4001 and 4002 are only logged and show the user nothing.
            when (result.errorCode) {
                -1 -> openLogin(context)
                400 -> showParamError()
                500 -> showServerError()
                504 -> LogUtils.warn("断网中，没有网络缓存")
                4000 -> {
                    // Messages are only shown while the network status setting is on
                    val networkStatus: Int? = Hawk.get("networkStatus", 1)
                    if (networkStatus == 1) {
                        showMessage(result)
                    }
                }
                4001 -> LogUtils.warn("网络连接超时或者网络连接不可达")
                4002 -> LogUtils.info("IO异常")
                else -> {
                    val message = result.message
                    if (message != null) {
                        // Toasts are switched to the main dispatcher because the caller may be on
                        // a background one.
                        withContext(Dispatchers.Main) {
                            ToastUtils.show(message)
                        }
                    }
                }
            }
        }
        // The result comes back even on error, so callers must still check errorCode.
        return result
    }

    /** Opens the fingerprint login when it is enabled and cached logins are not empty, else the normal login. */
    private suspend fun openLogin(context: Context?) = withContext(Dispatchers.Main) {
        // A null cache also passes this check, since null != 0, so only an empty cache falls back
        // to the normal login.
        if (AppSettings.isFingerprintLogin() && AppPreferences.getLoginCache()?.size != 0) {
            context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
        } else
            context?.startActivity(Intent(context, LoginActivity::class.java))
    }

    private suspend fun showParamError() = withContext(Dispatchers.Main) {
        ToastUtils.show("param error")
    }

    private suspend fun showServerError() = withContext(Dispatchers.Main) {
        ToastUtils.show("server error")
    }

    private suspend fun showMessage(result: HttpResult<*>) = withContext(Dispatchers.Main) {
        ToastUtils.show(result.message)
    }
}
