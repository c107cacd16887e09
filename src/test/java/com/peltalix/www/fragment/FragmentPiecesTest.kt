package com.peltalix.www.fragment

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.github.brivelio.entities.OrderEntity
import com.orhanobut.hawk.Hawk
import com.peltalix.www.R
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings
import com.peltalix.www.app.QuoteCache
import com.peltalix.www.app.TradeCalendarCache
import com.peltalix.www.app.WarningCache
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.WarningBean
import com.peltalix.www.chart.ChartHostActivity
import com.peltalix.www.utils.ApiUrls
import com.peltalix.www.webSocket.WebSocketClient
import http.ApiClient
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

/** The fragment pieces brought back from pending/, run by the chart pages that call them. */
@RunWith(RobolectricTestRunner::class)
class FragmentPiecesTest {
    @get:org.junit.Rule val screens = com.peltalix.www.ClosesScreens()

    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun setUp() {
        server = StubServer().start()
        Hawk.put(ApiUrls.BASE_API_URL_KEY, server.baseUrl())
        ShadowToast.reset()
    }

    @After fun tearDown() {
        WebSocketClient.instance.shutDown()
        server.stop()
    }

    private fun idleUntil(timeoutMs: Long = 8000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun latestToast(): String? = ShadowToast.getLatestToast()?.let {
        it.view?.findViewById<TextView>(R.id.L7)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
    }

    private fun signedInContract(): ExchangeBean = runBlocking {
        val company = ApiClient.getServiceByType(app, 1).getServicesConfig().first()
        AppSettings.baseAppUrl = company.app.restful
        AppSettings.baseDataUrl = company.quote.restful
        AppSettings.baseTradeWsUrl = company.app.websocket
        AppSettings.baseQuoteWsUrl = company.quote.websocket
        val params = JSONObject().apply { put("loginName", "test001"); put("password", "123456"); put("loginSource", "APP"); put("mac", "") }
        AppPreferences.userInfo = ApiClient.getApiService(app).login(params).data
        ApiClient.getApiService(app).getTradeCalendar().data?.let { TradeCalendarCache.putAll(it) }
        ApiClient.getApiService(app).queryAllContractInfoAndProductList(JSONObject()).data!!.first { it.isMainConnection == 0 }
    }

    private fun hostFor(bean: ExchangeBean): ChartHostActivity {
        val intent = Intent(app, ChartHostActivity::class.java).putExtra("bean", bean as android.os.Parcelable).putExtra("type", 1)
        val host = Robolectric.buildActivity(ChartHostActivity::class.java, intent).setup().get()
        idleUntil { WebSocketClient.instance.isConnected() }
        WebSocketClient.instance.sendMessage("7", bean.contractCode ?: "")
        idleUntil { QuoteCache.getQuote(bean.contractCode ?: "") != null }
        return host
    }

    @Test
    fun deletingAWarningLineOnTheTimelineDropsItAndSaysSo() {
        val bean = signedInContract()
        val page = hostFor(bean).host(DayLineFragment2())
        idleUntil { page.binding.dayLineView.days.isNotEmpty() }
        WarningCache.put("w_del", WarningBean("w_del", bean.contractCode!!, bean.contractName ?: "").apply { warningUpPrice = 1.0 })

        page.callCancelOrder(OrderEntity("w_del", "Warning", 1.0, "上限价", "B", 0.0))  // the warning bar's delete
        idleUntil { latestToast() != null }
        assertEquals("删除成功", latestToast())
        assertTrue(WarningCache.findByKeyContaining(AppPreferences.getUserId()).none { it.warnId == "w_del" })
    }

    @Test
    fun theCompactTimelineTellsOfAContractTheServerDoesNotKnow() {
        val host = hostFor(signedInContract())
        host.host(DayLineFragment()).setExchangeBean(ExchangeBean(contractCode = "ZZ9999"))
        idleUntil { latestToast() != null }
        assertEquals("合约不存在", latestToast())
    }

    @Test
    fun aTimelineAskedWithoutContractIsAParamError() {
        val host = hostFor(signedInContract())
        host.host(DayLineFragment()).setExchangeBean(ExchangeBean(contractCode = ""))
        idleUntil { latestToast() != null }
        assertEquals("param error", latestToast())
    }
}
