package com.peltalix.www.chart

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSONObject
import com.peltalix.www.app.QuoteCache
import com.peltalix.www.app.TradeCalendarCache
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.event.MarketWsEvent
import com.peltalix.www.fragment.DayLineFragment2
import com.peltalix.www.fragment.FuturesKlineFragment
import com.peltalix.www.idleUntil
import com.peltalix.www.signIn
import com.peltalix.www.useFirstCompany
import com.peltalix.www.webSocket.WebSocketClient
import http.ApiClient
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * Test-only host of a chart page, started with the detail screen's extras ("bean", "type"): it
 * implements DayLineFragment2.OnLineModifyCallback as the detail screen must, subscribes the
 * contract's quotes on the quote socket and hands each push to the cache and to the page.
 */
class ChartHostActivity : FragmentActivity(), DayLineFragment2.OnLineModifyCallback {
    val calls = mutableListOf<String>()
    lateinit var page: Fragment

    fun <T : Fragment> host(fragment: T): T {
        page = fragment
        supportFragmentManager.beginTransaction().add(CONTAINER, fragment).commitNow()
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = CONTAINER })
        EventBus.getDefault().register(this)
        WebSocketClient.instance.connect()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuote(event: MarketWsEvent) {
        val bean = event.webSocketBean ?: return
        QuoteCache.putQuote(bean.data.cd ?: return, bean)
        (page as? DayLineFragment2)?.onMarketData(bean)
        (page as? FuturesKlineFragment)?.onMarketData(bean)
    }

    override fun onDrawStart() { calls += "start" }
    override fun onDrawCancel() { calls += "cancel" }
    override fun onAnalysisDrawStart() { calls += "analysis" }
    override fun onDrawFinish() { calls += "finish" }
    override fun onDrawReset() { calls += "reset" }
    override fun onDrawClear() { calls += "clear" }

    companion object {
        const val CONTAINER = 0x7f0f0001
    }
}

/** Company, sign-in and the trade calendar, as the start leaves them; the first contract. */
fun signedInContract(): ExchangeBean = runBlocking {
    val app = RuntimeEnvironment.getApplication()
    useFirstCompany()
    signIn()
    ApiClient.getApiService(app).getTradeCalendar().data?.let { TradeCalendarCache.putAll(it) }
    ApiClient.getApiService(app).queryAllContractInfoAndProductList(JSONObject()).data!!.first { it.isMainConnection == 0 }
}

/** The host started as the market list starts the detail screen, its quotes subscribed. */
fun hostFor(bean: ExchangeBean): ChartHostActivity {
    val intent = Intent(RuntimeEnvironment.getApplication(), ChartHostActivity::class.java).putExtra("bean", bean as android.os.Parcelable).putExtra("type", 1)
    val host = Robolectric.buildActivity(ChartHostActivity::class.java, intent).setup().get()
    idleUntil { WebSocketClient.instance.isConnected() }
    WebSocketClient.instance.sendMessage("7", bean.contractCode ?: "")
    idleUntil { QuoteCache.getQuote(bean.contractCode ?: "") != null }
    return host
}
