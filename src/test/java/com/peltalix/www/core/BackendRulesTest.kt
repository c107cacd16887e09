/*
 * Checks server and client rules without any screen. REST calls go through ApiClient's services.
 * Socket traffic goes through the shared WebSocketClient and TradeWebSocketClient, whose handlers
 * fill QuoteCache, TodayEntrustCache, TradeDetailCache and PositionCache and post events on the
 * default EventBus. setUp starts a StubServer, clears caches and the stored user, copies the first
 * company's addresses into AppSettings and registers a Collector for market and trade events.
 * tearDown unregisters it, shuts both clients down and stops the server. Waits use await, which
 * polls wall time without touching the main looper.
 */
package com.peltalix.www.core

import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings
import com.peltalix.www.app.PositionCache
import com.peltalix.www.app.QuoteCache
import com.peltalix.www.app.TodayEntrustCache
import com.peltalix.www.app.TradeDetailCache
import com.peltalix.www.bean.TimeLineBean
import com.peltalix.www.bean.UserBean
import com.peltalix.www.event.MarketWsEvent
import com.peltalix.www.event.Trade3000WsEvent
import com.peltalix.www.event.Trade3001WsEvent
import com.peltalix.www.event.Trade3002WsEvent
import com.peltalix.www.utils.ApiUrls
import com.peltalix.www.webSocket.TradeWebSocketClient
import com.peltalix.www.webSocket.WebSocketClient
import http.ApiClient
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

/**
 * The rules the screens rest on, through the app's own clients (ApiClient/ApiService, the two
 * socket clients and their handlers, the caches and events) against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class BackendRulesTest {

    class Collector {
        val events: MutableList<Any> = Collections.synchronizedList(mutableListOf())
        @Subscribe fun on(e: MarketWsEvent) { events += e }
        @Subscribe fun on(e: Trade3000WsEvent) { events += e }
        @Subscribe fun on(e: Trade3001WsEvent) { events += e }
        @Subscribe fun on(e: Trade3002WsEvent) { events += e }
        /**
         * Copies the matching events while holding the list's lock, since iterating a synchronized
         * list needs that lock.
         */
        inline fun <reified T> all(): List<T> = synchronized(events) { events.filterIsInstance<T>() }
    }

    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new test instance per test, so each test starts with an empty collector.
     */
    private val collector = Collector()
    private lateinit var server: StubServer

    @Before fun setUp() {
        server = StubServer().start()
        // These caches are static, so entries from an earlier test would otherwise show up in the
        // list assertions.
        PositionCache.clear(); TodayEntrustCache.clear(); TradeDetailCache.clear(); QuoteCache.clear()
        AppPreferences.clearUser()
        // As a company choice does: read the company list from /App/config.json, take its addresses.
        Hawk.put(ApiUrls.BASE_API_URL_KEY, server.baseUrl())
        // Blocks for the config list and takes its first entry. Its addresses must be in
        // AppSettings before any client connects.
        val company = runBlocking { ApiClient.getServiceByType(context, 1).getServicesConfig() }.first()
        AppSettings.baseAppUrl = company.app.restful
        AppSettings.baseDataUrl = company.quote.restful
        AppSettings.baseTradeWsUrl = company.app.websocket
        AppSettings.baseQuoteWsUrl = company.quote.websocket
        // Registered last, after the addresses are set, so it only sees this test's events.
        EventBus.getDefault().register(collector)
    }

    @After fun tearDown() {
        // Unregistering first keeps late socket events from reaching the collector once the test
        // is over.
        EventBus.getDefault().unregister(collector)
        WebSocketClient.instance.run { cancelPendingMessages(); shutDown() }
        TradeWebSocketClient.getInstance().run { cancelPendingMessages(); shutDown() }
        server.stop()
    }

    /**
     * The password defaults to StubServer.PASSWORD, so login() succeeds and login with any other
     * password is refused.
     */
    private fun login(password: String = StubServer.PASSWORD) = runBlocking {
        ApiClient.getApiService(context).login(JSONObject().apply {
            put("loginName", StubServer.LOGIN_NAME); put("password", password); put("loginSource", "APP"); put("mac", "")
        })
    }

    /**
     * Returns the first non-null result of [probe], checked every 20 ms for up to 15 seconds.
     */
    private fun <T : Any> await(what: String, probe: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            probe()?.let { return it }
            Thread.sleep(20)
        }
        // fail always throws. The throw after it is there only because the function must end in a
        // T or a throw.
        fail("timed out waiting for $what")
        throw AssertionError()
    }

    @Test
    fun aWrongPasswordIsRefusedWithBothCodesAndAMessage() {
        val result = login("654321")
        // A refusal has a nonzero errorCode equal to retCode, a message and null data.
        assertNotEquals(0, result.errorCode)
        assertEquals(result.errorCode, result.retCode)
        assertEquals("密码错误", result.message)
        assertEquals(null, result.data)

        val ok = login()
        assertEquals(0, ok.errorCode)
        // A successful login returns the configured login name and a non-blank token.
        assertEquals(StubServer.LOGIN_NAME, ok.data?.loginName)
        assertTrue(ok.data?.token?.isNotBlank() == true)
    }

    @Test
    fun anExpiredTokenGivesErrorCodeMinusOne() {
        // The stored user provides the token that the services send.
        AppPreferences.userInfo = login().data
        val service = ApiClient.getService(context)
        assertEquals(0, runBlocking { service.querySystemMessageCount(JSONObject()) }.errorCode)

        // Signing out ends the token; the app still holds it.
        assertEquals(0, runBlocking { service.logout() }.errorCode)
        // The token is still held but no longer valid, so both codes come back as -1.
        val expired = runBlocking { service.querySystemMessageCount(JSONObject()) }
        assertEquals(-1, expired.errorCode)
        assertEquals(-1, expired.retCode)

        // A token the server never issued is refused with -1 too, here through the caching
        // service.
        AppPreferences.userInfo = UserBean("10001", StubServer.LOGIN_NAME, "never-issued", "")
        assertEquals(-1, runBlocking { ApiClient.getCachingService(context).getExchangeList() }.errorCode)
    }

    @Test
    fun historyPagesFollowOnFromTheFirstBarsEndTimeMovedBackOnePeriod() {
        // One pattern serves both the endDate parameter and the parsing of every bar's time
        // fields.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val service = ApiClient.getApiService(context)
        // Asks for 40 five-minute bars ending at [endDate]. A nonzero retCode fails inside the
        // helper.
        fun page(endDate: String): List<TimeLineBean> = runBlocking {
            val result = service.getTimeLinePage(mapOf("code" to "rb2510", "endDate" to endDate, "minSize" to 5, "pageSize" to 40))
            assertEquals(0, result.retCode)
            result.data!!.dataList!!
        }
        val newest = page(format.format(Date()))
        // As KlineFragment pages: the first bar's endTime, one period (5 minutes) back.
        val cursor = format.format(Date(format.parse(newest.first().endTime!!)!!.time - 5 * 60_000L))
        val older = page(cursor)

        for (bars in listOf(newest, older)) {
            // Each page is full, oldest first and has sane prices: closePrice above 0 and
            // highPrice not below lowPrice.
            assertEquals(40, bars.size)
            val starts = bars.map { format.parse(it.time!!)!!.time }
            assertEquals("oldest first", starts.sorted(), starts)
            // Every bar's endTime is exactly five minutes after its start time.
            bars.forEach { assertEquals(format.parse(it.time!!)!!.time + 5 * 60_000L, format.parse(it.endTime!!)!!.time) }
            assertTrue(bars.all { (it.closePrice ?: 0.0) > 0 && it.highPrice!! >= it.lowPrice!! })
        }
        // The older page ends where the newer one begins (or at the session break before it): nothing repeated.
        assertTrue(format.parse(older.last().endTime!!)!!.time <= format.parse(newest.first().time!!)!!.time)
        // The strict check on start times rules out the older page repeating the newer page's
        // first bar.
        assertTrue(format.parse(older.last().time!!)!!.time < format.parse(newest.first().time!!)!!.time)
        // The same query gives the same bars: one seeded series.
        assertEquals(older.map { it.closePrice }, page(cursor).map { it.closePrice })

        val days = runBlocking {
            // daySize 1 and pageSize 5 ask for five daily bars ending at the newest bar's date.
            service.getDayLinePage(mapOf("systemName" to "rb2510", "endDate" to newest.last().date!!, "daySize" to 1, "pageSize" to 5))
        }.data!!.dataList!!
        assertEquals(5, days.size)
        assertEquals(days.map { it.date }.sortedBy { it }, days.map { it.date })
        // The day bars are oldest first, and none is dated after the newest minute bar's date.
        assertTrue(days.last().date!! <= newest.last().date!!)
    }

    @Test
    fun aQuotePushReachesQuoteCacheThroughAMarketWsEvent() {
        val client = WebSocketClient.instance
        client.connect()
        // takeIf turns false into null, so await keeps polling until connected is true.
        await("the quote socket to open") { client.connected.takeIf { it } }
        // One message carries both codes, separated by a comma.
        client.sendMessage("7", "rb2510,au2512")

        val event = await("a quote of au2512") {
            // Takes the newest au2512 push among all events collected so far.
            collector.all<MarketWsEvent>().lastOrNull { it.webSocketBean?.data?.cd == "au2512" }
        }
        val quote = event.webSocketBean!!.data!!
        assertEquals(2, quote.py)
        // The last price must lie between bid and ask, and between ldp and lup.
        assertTrue(quote.lp > 0 && quote.bp1 <= quote.lp && quote.lp <= quote.ap1)
        assertTrue(quote.ldp <= quote.lp && quote.lp <= quote.lup)
        // The same handler must also have stored the quote, with the same last price.
        val cached = QuoteCache.getQuote("au2512")
        assertNotNull(cached)
        assertEquals(quote.lp, cached!!.data!!.lp, 0.0)
        assertNotNull(QuoteCache.getQuote("rb2510"))

        // Unsubscribed, its pushes stop.
        client.sendMessage("8", "au2512")
        // The first sleep lets pushes already in flight arrive before counting. The count must
        // then hold for the next 1.2 seconds.
        Thread.sleep(700)
        val count = collector.all<MarketWsEvent>().count { it.webSocketBean?.data?.cd == "au2512" }
        Thread.sleep(1200)
        assertEquals(count, collector.all<MarketWsEvent>().count { it.webSocketBean?.data?.cd == "au2512" })
    }

    @Test
    fun anOrderOnTheTradeSocketBecomesAnEntrustAFillAndAPosition() {
        val user = login().data!!
        AppPreferences.userInfo = user
        val client = TradeWebSocketClient.getInstance()
        client.connect()
        await("the trade socket to open") { client.connected.takeIf { it } }

        // Serial "2" tags this order, and every answer awaited below must carry it.
        client.sendMessage("2500", JSONObject().apply {
            put("contractId", "rb2510"); put("direction", "B"); put("openOffset", 1); put("priceType", "M")
            put("userId", user.userId); put("volume", 2); put("price", "0")
            put("stopLossPoint", 0); put("stopProfitLoss", 0); put("stopProfitPoint", 0)
        }, "2")

        val fill = await("the fill") { collector.all<Trade3002WsEvent>().firstOrNull()?.webSocketBean }
        val position = await("the position") { collector.all<Trade3001WsEvent>().firstOrNull()?.webSocketBean }
        val entrusts = await("the filled entrust") {
            // Waits until some entrust frame reaches state 3, the state seen here once the order
            // has filled.
            collector.all<Trade3000WsEvent>().mapNotNull { it.webSocketBean }.takeIf { list -> list.any { it.data?.state == 3 } }
        }
        assertTrue("each frame answering the order carries its serial", (entrusts + fill + position).all { it.serialNum == "2" })
        val entrust = entrusts.last().data!!
        // effectVolume and the fill's volume are strings, so both are compared with "2".
        assertEquals("2", entrust.effectVolume)
        assertEquals("2", fill.data!!.volume)
        assertEquals("开仓", fill.data!!.openOffsetName)
        // The entrust's tradePrice is a string, converted before it is compared with the fill's
        // double.
        assertEquals(entrust.tradePrice!!.toDouble(), fill.data!!.tradePrice, 0.0)
        assertEquals("B", position.data!!.direction)
        assertEquals(fill.data!!.tradePrice, position.data!!.tradePrice, 0.0)

        // Each cache holds exactly the one entrust, fill and position, since setUp cleared them.
        assertEquals(listOf(entrust.delegateCode), TodayEntrustCache.getList().map { it.delegateCode })
        assertEquals(listOf(fill.data!!.tradeCode), TradeDetailCache.getDetails(user.userId!!).map { it.tradeCode })
        assertEquals(listOf("2"), PositionCache.getPositions().map { it.volume })

        // Closing the position by its id empties it, and the cache drops it.
        client.sendMessage("2502", JSONObject().apply {
            // Closes by positionId at market price 0 for both lots, tagged with serial "5" to tell
            // its fill apart from the opening one.
            put("positionId", position.data!!.positionId); put("priceType", "M"); put("volume", 2); put("price", 0)
        }, "5")
        await("the closing fill") { collector.all<Trade3002WsEvent>().firstOrNull { it.webSocketBean?.serialNum == "5" } }
        // isEmpty().takeIf { it } yields null while positions remain, so await keeps waiting until
        // the cache is empty.
        await("the position to leave the cache") { PositionCache.getPositions().isEmpty().takeIf { it } }
    }
}
