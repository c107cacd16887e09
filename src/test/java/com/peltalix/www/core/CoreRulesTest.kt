/*
 * Checks the core rules under Robolectric with the app's own Application. It covers how
 * ApiException turns failures into codes, and how TradeSocketHandler and QuoteSocketHandler turn
 * JSON frames into cache entries and EventBus events. It also covers how per-user caches follow
 * the signed-in user, how TradeCalendarUtils picks trading days, and how saved caches come back
 * from Hawk when their class is loaded anew. setUp clears the shared caches, signs in u1 and
 * registers a Collector, and tearDown unregisters it. Results are read through each cache's own
 * getters or from collector.events.
 */
package com.peltalix.www.core

import com.github.brivelio.entities.CustomLineEntity
import com.google.gson.JsonParseException
import com.peltalix.www.app.AnalysisCache
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.ConditionalOrderCache
import com.peltalix.www.app.MessageCache
import com.peltalix.www.app.PositionCache
import com.peltalix.www.app.QuoteCache
import com.peltalix.www.app.StopProfitLossCache
import com.peltalix.www.app.TodayEntrustCache
import com.peltalix.www.app.TradeCalendarCache
import com.peltalix.www.app.TradeDetailCache
import com.peltalix.www.app.UserTradeCache
import com.peltalix.www.app.WarningCache
import com.peltalix.www.bean.FrameBean
import com.peltalix.www.bean.MessageBean
import com.peltalix.www.bean.Trade3000Bean
import com.peltalix.www.bean.Trade3001Bean
import com.peltalix.www.bean.Trade3002Bean
import com.peltalix.www.bean.Trade3003Bean
import com.peltalix.www.bean.Trade3004Bean
import com.peltalix.www.bean.TradeCalendarBean
import com.peltalix.www.bean.UserBean
import com.peltalix.www.bean.WarningBean
import com.peltalix.www.event.MarketWsEvent
import com.peltalix.www.event.Trade2001WsEvent
import com.peltalix.www.event.Trade3000WsEvent
import com.peltalix.www.event.Trade3001WsEvent
import com.peltalix.www.utils.TradeCalendarUtils
import com.peltalix.www.webSocket.QuoteSocketHandler
import com.peltalix.www.webSocket.TradeSocketHandler
import com.peltalix.www.webSocket.TradeWebSocketClient
import com.peltalix.www.webSocket.WebSocketClient
import http.ApiException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import okhttp3.ResponseBody.Companion.toResponseBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Response

/** The rules the core packages rest on, run inside the real Application (Hawk, sockets wired). */
@RunWith(RobolectricTestRunner::class)
class CoreRulesTest {

    /**
     * Subscribes to the four socket event types and keeps each one in arrival order; tests filter
     * the list by class to count or inspect events.
     */
    class Collector {
        val events = mutableListOf<Any>()
        @Subscribe fun on(e: MarketWsEvent) { events += e }
        @Subscribe fun on(e: Trade2001WsEvent) { events += e }
        @Subscribe fun on(e: Trade3000WsEvent) { events += e }
        @Subscribe fun on(e: Trade3001WsEvent) { events += e }
    }

    /**
     * JUnit builds a new test instance per test method, so each test gets its own empty collector.
     */
    private val collector = Collector()

    @Before fun setUp() {
        // The caches are process-wide objects: start each test from empty ones.
        PositionCache.clear(); TodayEntrustCache.clear(); QuoteCache.clear(); WarningCache.clear()
        // Per-user caches and WarningCache.getList(AppPreferences.getAccountId()) read this user,
        // so it must be set before any frame is handled.
        AppPreferences.userInfo = UserBean("u1", "test001", "tok-1", "")
        // Registered before any frame is sent, so every event posted by the handlers below lands
        // in the collector.
        EventBus.getDefault().register(collector)
    }

    @After fun tearDown() = EventBus.getDefault().unregister(collector)

    @Test
    fun failuresBecomeResultsWithTheirCodes() {
        val context = RuntimeEnvironment.getApplication()
        // Local helper: the errorCode ApiException.handleException gives a throwable, using the
        // app context.
        fun code(e: Throwable) = ApiException.handleException(context, e).errorCode
        // Failures map by kind: unknown host gives 4000, connect and timeout both give 4001, other
        // IO gives 4002 and JSON parse gives 4003; anything else falls to 8000.
        assertEquals(4000, code(UnknownHostException("x")))
        assertEquals(4001, code(ConnectException("x")))
        assertEquals(4001, code(SocketTimeoutException("x")))
        assertEquals(4002, code(IOException("x")))
        assertEquals(4003, code(JsonParseException("x")))
        assertEquals(8000, code(IllegalStateException("x")))
        // An HTTP 500 with an empty body; convert with a null context keeps the status as retCode
        // and sets the fixed message checked below.
        val http500 = HttpException(Response.error<Any>(500, "".toResponseBody()))
        val result = ApiException.convert(null, http500)
        assertEquals(500, result.retCode)
        assertEquals("server error", result.message)
        // Through handleException an HTTP error keeps its status as the code: 404 here, outside
        // the 4000 range above.
        assertEquals(404, code(HttpException(Response.error<Any>(404, "".toResponseBody()))))
    }

    @Test
    fun tradeFramesFillTheUsersCachesAndPostEvents() {
        // The frame's code field picks the target: 3000 goes to today's entrusts, 3001 to
        // positions and 2001 to the account's trade data.
        val handler = TradeSocketHandler(TradeWebSocketClient.getInstance())
        // serialNum and bLast ride along on the posted Trade3000WsEvent and are checked further
        // down.
        handler.onMessage("""{"code":"3000","serialNum":"2","bLast":true,"data":{"delegateId":"7","delegateCode":"D7","contractCode":"rb2501","volume":"2","state":1}}""")
        assertEquals(listOf("D7"), TodayEntrustCache.getList().map { it.delegateCode })
        handler.onMessage("""{"code":"3001","serialNum":"","data":{"positionId":"P1","contractCode":"rb2501","direction":"B","volume":"2"}}""")
        assertEquals(listOf("P1"), PositionCache.getPositions().map { it.positionId })
        // The same positionId with volume 0 removes P1 instead of updating it.
        handler.onMessage("""{"code":"3001","serialNum":"","data":{"positionId":"P1","contractCode":"rb2501","direction":"B","volume":"0"}}""")
        assertTrue("a closed position leaves the cache", PositionCache.getPositions().isEmpty())
        handler.onMessage("""{"code":"2001","serialNum":"","data":{"riskDegree":"85.5","baseCurrencyId":"CNY"}}""")
        assertEquals("85.5", UserTradeCache.loadUserTradeWs()?.data?.riskDegree)
        // A plain heartbeat text that is not JSON must not change any of the event counts checked
        // below.
        handler.onMessage("pong")

        val entrust = collector.events.filterIsInstance<Trade3000WsEvent>().single()
        assertEquals("2", entrust.webSocketBean?.serialNum)
        assertTrue(entrust.webSocketBean!!.bLast)
        // Two 3001 events: the open and the close of P1 each post one, even though the close
        // leaves the cache empty.
        assertEquals(2, collector.events.filterIsInstance<Trade3001WsEvent>().size)
        assertEquals("85.5", collector.events.filterIsInstance<Trade2001WsEvent>().single().webSocketBean?.riskDegree)

        // A close heard for a position never listed, then a new position: the new one is kept.
        handler.onMessage("""{"code":"3001","serialNum":"","data":{"positionId":"P2","contractCode":"rb2501","direction":"B","volume":"0"}}""")
        // Only P3 remains: the close for the never-listed P2 neither added a row nor blocked the
        // later insert.
        handler.onMessage("""{"code":"3001","serialNum":"","data":{"positionId":"P3","contractCode":"rb2501","direction":"B","volume":"1"}}""")
        assertEquals(listOf("P3"), PositionCache.getPositions().map { it.positionId })
    }

    @Test
    fun quoteFramesReachQuoteCacheAndTheScreens() {
        // Quote frames with code 3018 are stored under the contract code in cd.
        val handler = QuoteSocketHandler(WebSocketClient.instance)
        handler.onTextReceived("""{"code":"3018","data":{"cd":"rb2501","lp":3650.0,"py":0}}""")
        // A frame without cd must be dropped: rb2501 keeps its 3650.0 and only one MarketWsEvent
        // is posted.
        handler.onTextReceived("""{"code":"3018","data":{"lp":1.0}}""")
        assertEquals(3650.0, QuoteCache.getQuote("rb2501")!!.data!!.lp!!.toDouble(), 0.0)
        assertEquals("rb2501", collector.events.filterIsInstance<MarketWsEvent>().single().webSocketBean?.data?.cd)
    }

    @Test
    fun perUserCachesKeepUsersApart() {
        val handler = TradeSocketHandler(TradeWebSocketClient.getInstance())
        // Stored under the signed-in user u1.
        handler.onMessage("""{"code":"3001","serialNum":"","data":{"positionId":"P9","volume":"1"}}""")
        WarningCache.put("w1", WarningBean(warnId = "w1"))
        // Only userInfo changes here, with no clear: u1's position and warning must both be hidden
        // from u2.
        AppPreferences.userInfo = UserBean("u2", "other", "tok-2", "")
        assertTrue(PositionCache.getPositions().isEmpty())
        assertTrue(WarningCache.getList(AppPreferences.getAccountId()).isEmpty())
        // Switching back brings both entries back, so the switch hid them rather than deleting
        // them.
        AppPreferences.userInfo = UserBean("u1", "test001", "tok-1", "")
        assertEquals(listOf("P9"), PositionCache.getPositions().map { it.positionId })
        assertEquals(1, WarningCache.getList(AppPreferences.getAccountId()).size)
    }

    @Test
    fun tradingCalendarFindsTheDayAndCountsBack() {
        // One trading day: it closes at 15:00 on date, has a 21:00–23:00 night frame on prev and a
        // 09:00–11:30 morning frame on date, and opens at prev 21:00.
        fun day(date: String, prev: String) = TradeCalendarBean(
            "$date 15:00:00",
            listOf(FrameBean("$prev 21:00:00", "$prev 23:00:00"), FrameBean("$date 09:00:00", "$date 11:30:00")),
            date, "$prev 21:00:00"
        )
        // The days are stored out of order, so lookups cannot rely on list position.
        TradeCalendarCache.put("rb", listOf(day("2026-12-16", "2026-12-15"), day("2026-12-14", "2026-12-11"), day("2026-12-15", "2026-12-14")))
        // 22:00 on the 15th lies in the night frame that belongs to the 16th's trading day.
        val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2026-12-15 22:00:00")!!.time
        // Offset 0 gives the day now falls in (the 16th) and each step back moves one stored day:
        // 1 gives the 15th and 2 the 14th. Offset 3 runs past the three stored days and gives
        // null, as an unknown product does.
        assertEquals("2026-12-16", TradeCalendarUtils.getTradeCalendar("rb", now, 0)?.nowDate)
        assertEquals("2026-12-15", TradeCalendarUtils.getTradeCalendar("rb", now, 1)?.nowDate)
        assertEquals("2026-12-14", TradeCalendarUtils.findTradeCalendar("rb", now, 2)?.nowDate)
        assertNull(TradeCalendarUtils.getTradeCalendar("rb", now, 3))
        assertNull(TradeCalendarUtils.getTradeCalendar("cu", now, 0))
        // The page size is the minutes of the day's frames: 21:00–23:00 is 120 and 09:00–11:30 is
        // 150.
        assertEquals(120 + 150, TradeCalendarUtils.PageSizeCalculator.calculate(day("2026-12-16", "2026-12-15")))
    }

    /** [cache] as the next run of the app loads it: its class anew, reading what Hawk holds. */
    private fun restarted(cache: Any): Any {
        val name = cache.javaClass.name
        val parent = cache.javaClass.classLoader!!
        // The child loader defines the cache class and its nested classes (names with $) from the
        // parent's class bytes itself. The Kotlin object's initializer therefore runs again and
        // reads what Hawk holds.
        val loader = object : ClassLoader(parent) {
            override fun loadClass(n: String, resolve: Boolean): Class<*> {
                // Every other class comes from the parent, so restored beans are the same classes
                // the test's is checks compare against.
                if (n != name && !n.startsWith("$name$")) return super.loadClass(n, resolve)
                // findLoadedClass returns an earlier definition, since a loader may define each
                // name only once.
                return findLoadedClass(n) ?: parent.getResourceAsStream(n.replace('.', '/') + ".class")!!.readBytes()
                    .let { defineClass(n, it, 0, it.size) }
            }
        }
        // A Kotlin object exposes its singleton as the static INSTANCE field.
        return loader.loadClass(name).getField("INSTANCE").get(null)
    }

    /**
     * Reflection is needed because the reloaded class is not the compiled-in type. The first
     * public method with this name and argument count wins, so same-count overloads cannot be told
     * apart.
     */
    private fun Any.call(method: String, vararg args: Any?): Any? =
        javaClass.methods.first { it.name == method && it.parameterCount == args.size }.invoke(this, *args)

    @Test
    fun savedListsComeBackAsTheirBeansInTheNextRun() {
        // Cleared first so each saved list holds only the one entry put below.
        ConditionalOrderCache.clear(); TradeDetailCache.clear(); StopProfitLossCache.clear(); MessageCache.clear()
        // Each cache is filled, then written with its own save or persist call; the reloaded copy
        // sees only what was written.
        ConditionalOrderCache.upsertOrder("u1", Trade3003Bean(orderId = "C1")); ConditionalOrderCache.save()
        TodayEntrustCache.putEntrust("u1", Trade3000Bean(delegateCode = "E1")); TodayEntrustCache.save()
        TradeDetailCache.putDetail("u1", Trade3002Bean(tradeCode = "T1")); TradeDetailCache.save()
        PositionCache.updatePosition("u1", Trade3001Bean(positionId = "P1", volume = "1")); PositionCache.persist()
        StopProfitLossCache.updateOrder("u1", Trade3004Bean(orderId = "S1")); StopProfitLossCache.persist()
        MessageCache.addMessage("u1", MessageBean(total = 1)); MessageCache.save()
        // No save call follows putAll, yet the restore below must still find the entry.
        TradeCalendarCache.putAll(mapOf("rb" to listOf(TradeCalendarBean("2026-12-16 15:00:00", listOf(), "2026-12-16", "2026-12-15 21:00:00"))))

        // Each cache's own code reads the ids of what it restored.
        restarted(ConditionalOrderCache).run { call("removeOrder", "C1"); assertEquals(0, (call("getOrders") as List<*>).size) }
        // Putting E1 again leaves one entry, so the restored entry is matched and replaced, not
        // duplicated.
        restarted(TodayEntrustCache).run { call("putEntrust", "u1", Trade3000Bean(delegateCode = "E1")); assertEquals(1, (call("getList") as List<*>).size) }
        restarted(TradeDetailCache).run { call("putDetail", "u1", Trade3002Bean(tradeCode = "T1")); assertEquals(1, (call("getDetails", "u1") as List<*>).size) }
        // A volume-0 update for P1 removes the restored position, leaving none.
        restarted(PositionCache).run { call("updatePosition", "u1", Trade3001Bean(positionId = "P1", volume = "0")); assertEquals(0, (call("getList") as List<*>).size) }
        // The is checks fail if the restored list holds plain maps instead of beans.
        restarted(StopProfitLossCache).run { assertTrue((call("getList") as List<*>).single() is Trade3004Bean) }
        restarted(MessageCache).run { assertTrue((call("getMessages") as List<*>).single() is MessageBean) }
        restarted(TradeCalendarCache).run { assertTrue((call("getCalendar", "rb") as List<*>).single() is TradeCalendarBean) }
    }

    @Test
    fun analysisLinesAreFoundForTheirContractAlone() {
        AnalysisCache.clear()
        // The line's startTime forms part of both keys below.
        val line = CustomLineEntity(1L, 1.0, 2L, 2.0)
        AnalysisCache.put("t", "1_${line.startTime}", line)
        // A key for contract 10 also begins with 1; findTimelines must still return only the line
        // under 1_.
        AnalysisCache.put("t", "10_${line.startTime}", CustomLineEntity())
        assertEquals(listOf(line), AnalysisCache.findTimelines("t", "1"))
    }
}
