package com.peltalix.www.chart

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.peltalix.www.app.QuoteCache
import com.peltalix.www.event.MarketWsEvent
import com.peltalix.www.fragment.DayLineFragment2
import com.peltalix.www.fragment.FuturesKlineFragment
import com.peltalix.www.webSocket.WebSocketClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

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
