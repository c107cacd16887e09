/*
 * Drives FuturesDetailActivity under Robolectric against a local StubServer. setUp points Hawk's
 * base URL at the server, copies its service endpoints into AppSettings, logs in test001 and loads
 * the contract lists into ContractStore. It then opens both sockets and waits until each reports
 * connected. Each test opens the activity with the extras the market list uses, waits with
 * idleUntil for fragments, rows or pushed values, and acts through view clicks and the latest
 * popup window. Assertions read the screen and the shared caches, and the shift field moves the
 * server's clock.
 */
package com.peltalix.www.detail

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.flyco.tablayout.SlidingTabLayout2
import com.orhanobut.hawk.Hawk
import com.peltalix.www.R
import com.peltalix.www.activity.FuturesDetailActivity
import com.peltalix.www.app.AnalysisCache
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings
import com.peltalix.www.app.ContractStore
import com.peltalix.www.app.PositionCache
import com.peltalix.www.app.ProductIndexCache
import com.peltalix.www.app.QuoteCache
import com.peltalix.www.app.TodayEntrustCache
import com.peltalix.www.app.TradeCalendarCache
import com.peltalix.www.app.TradeLogCache
import com.peltalix.www.app.TradeDetailCache
import com.peltalix.www.app.UserTradeCache
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.ProductIndexBean
import com.peltalix.www.bean.Trade3001Bean
import com.peltalix.www.bean.Trade3002Bean
import com.peltalix.www.fragment.EntrustFragment2
import com.peltalix.www.fragment.FuturesOrderFragment
import com.peltalix.www.fragment.FuturesPositionFragment
import com.peltalix.www.fragment.MarketTabFragment
import com.peltalix.www.fragment.TradeDetailsFragment
import com.peltalix.www.fragment.TradeFragment
import com.peltalix.www.fragment.UserTradeDetailFragment
import com.peltalix.www.drag
import com.peltalix.www.idleUntil
import com.peltalix.www.latestToast
import com.peltalix.www.utils.ApiUrls
import com.peltalix.www.utils.Formats
import com.peltalix.www.utils.ToastUtils
import com.peltalix.www.view.chart.DayLineView
import com.peltalix.www.webSocket.TradeWebSocketClient
import com.peltalix.www.webSocket.WebSocketClient
import http.ApiClient
import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

/** The detail screen's jobs, opened as the market list opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DetailJobsTest {
    @get:org.junit.Rule val screens = com.peltalix.www.ClosesScreens()


    /**
     * Started anew per test with a fixed seed and a clock that reads shift on each call, so a test
     * may change shift after start.
     */
    private lateinit var server: StubServer
    /** The stand-in server's clock runs this many ms off the real one. */
    @Volatile private var shift = 0L
    /**
     * Held so tearDown can close the activity and a test can close one screen before opening
     * another.
     */
    private var screen: ActivityController<FuturesDetailActivity>? = null
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun setUp() {
        // The clock lambda is read on the server's threads, which is why shift is volatile; it
        // starts at 0 because each test gets a new instance.
        server = StubServer(20240501L) { System.currentTimeMillis() + shift }.start()
        // Must come before the ApiClient calls below, which build on the base URL stored here.
        Hawk.put(ApiUrls.BASE_API_URL_KEY, server.baseUrl())
        // The trade caches are process-wide; clearing keeps earlier tests' positions, entrusts and
        // fills out of the counts.
        PositionCache.clear(); TodayEntrustCache.clear(); TradeDetailCache.clear(); UserTradeCache.reset()
        runBlocking {
            // Service type 1 returns the company list; only the first company's endpoints are
            // used.
            val company = ApiClient.getServiceByType(app, 1).getServicesConfig().first()
            AppSettings.baseAppUrl = company.app.restful
            AppSettings.baseDataUrl = company.quote.restful
            AppSettings.baseTradeWsUrl = company.app.websocket
            AppSettings.baseQuoteWsUrl = company.quote.websocket
            val params = JSONObject().apply { put("loginName", "test001"); put("password", "123456"); put("loginSource", "APP"); put("mac", "") }
            // The login reply's data becomes the signed-in user that later calls and the per-user
            // caches read.
            AppPreferences.userInfo = ApiClient.getApiService(app).login(params).data
            // The self-select list set here is the pair the contract-chooser test expects.
            ContractStore.setOptionalContracts(ApiClient.getCachingService(app).querySelfSelectContracts().data)
            ContractStore.storeContracts(ApiClient.getCachingService(app).queryAllContractInfoAndProductList(JSONObject()).data.orEmpty())
        }
        // What the main screen does after sign-in: both sockets open.
        WebSocketClient.instance.connect()
        TradeWebSocketClient.getInstance().connect()
        // Waits until both sockets report connected, so tests that wait on pushed quotes and trade
        // frames can receive them.
        idleUntil { WebSocketClient.instance.connected && TradeWebSocketClient.getInstance().connected }
    }

    @After fun tearDown() {
        // Null when the test opened no screen.
        screen?.pause()?.stop()?.destroy()
        // Both sockets close before the server goes, so no late close of this test's sockets
        // reaches the next test's connections.
        WebSocketClient.instance.shutDown()
        TradeWebSocketClient.getInstance().shutDown()
        idleUntil(3000) { !WebSocketClient.instance.connected && !TradeWebSocketClient.getInstance().connected }
        // Queued messages are dropped after both sockets close and before the server stops.
        WebSocketClient.instance.cancelPendingMessages()
        TradeWebSocketClient.getInstance().cancelPendingMessages()
        server.stop()
    }

    /**
     * Matches both the code and isMainConnection, 0 by default; first throws when nothing matches.
     */
    private fun contract(code: String, mainRow: Int = 0): ExchangeBean =
        ContractStore.getContracts()!!.first { it.contractCode == code && it.isMainConnection == mainRow }

    /** As MarketListFragment opens it: "bean" and "type" (and "index" 3 from the contract popup's detail). */
    private fun open(bean: ExchangeBean, index: Int? = null): FuturesDetailActivity {
        // The tests pass index 1 to open on the timeline page and 3 to open on the trading page.
        val extras = android.os.Bundle().apply { putParcelable("bean", bean); putInt("type", 1); index?.let { putInt("index", it) } }
        val intent = Intent(app, FuturesDetailActivity::class.java).putExtras(extras)
        // setup() takes the activity through create, start, resume and visible before returning.
        screen = Robolectric.buildActivity(FuturesDetailActivity::class.java, intent).setup()
        return screen!!.get()
    }

    /**
     * Looks up a fragment by type; the result is null until it is attached.
     */
    private inline fun <reified T : Fragment> Fragment.child(): T? =
        childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    private inline fun <reified T : Fragment> FuturesDetailActivity.page(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    private fun popupTap(id: Int) {
        // Robolectric's latest popup: the button must sit in the popup shown most recently.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(id).performClick()
        // The condition never holds, so this only waits up to 300 ms for the click's work to run.
        idleUntil(300) { false }
    }

    private fun popupText(): String =
        shadowOf(app).latestPopupWindow.contentView.findViewById<TextView>(R.id.tv_content).text.toString()

    // ---------------------------------------------------------------- trading page helpers

    private fun trade(a: FuturesDetailActivity): TradeFragment {
        var t: TradeFragment? = null
        // Waits for both the trading page and its nested order fragment to have views, since the
        // order tabs live in the child.
        idleUntil { t = a.page<TradeFragment>(); t?.view != null && t!!.child<FuturesOrderFragment>()?.view != null }
        return t!!
    }

    private fun orders(t: TradeFragment) = t.child<FuturesOrderFragment>()!!

    private fun showTab(t: TradeFragment, i: Int) {
        // Tabs on the order fragment: the tests use 1 for working entrusts and 3 for fills.
        orders(t).view!!.findViewById<SlidingTabLayout2>(R.id.tab_layout).getTitleView(i).performClick()
        idleUntil(500) { false }
    }

    /**
     * Binding fragments are searched from the binding root; other fragments get a depth-first
     * search of their view tree for the first RecyclerView.
     */
    private fun rows(f: Fragment?): RecyclerView? =
        (f as? base.BaseBindingFragment<*>)?.binding?.root?.findViewById(R.id.recycler_view)
            ?: f?.view?.let { findRecycler(it) }

    private fun findRecycler(v: View): RecyclerView? = when (v) {
        is RecyclerView -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findRecycler(v.getChildAt(it)) }
        else -> null
    }

    /**
     * -1 means there is no list or adapter yet, so a wait for a count of 0 cannot pass before the
     * list exists.
     */
    private fun count(f: Fragment?) = rows(f)?.adapter?.itemCount ?: -1

    private fun order(t: TradeFragment, button: Int, lots: String, price: String? = null) {
        val v = t.view!!
        // The price goes into default_mode_view and the lots into alternate_mode_view; a null
        // price leaves the price field as the screen set it.
        price?.let { v.findViewById<TextView>(R.id.default_mode_view).text = it }
        v.findViewById<TextView>(R.id.alternate_mode_view).text = lots
        v.findViewById<View>(button).performClick()
        idleUntil(300) { false }
    }

    private fun View.locationInWindow() = IntArray(2).also { getLocationInWindow(it) }

    private fun positions(t: TradeFragment) = orders(t).child<FuturesPositionFragment>()

    /** Position rows (the last row is the totals row). */
    private fun positionRows(t: TradeFragment): List<Trade3001Bean> {
        @Suppress("UNCHECKED_CAST")
        val adapter = rows(positions(t))?.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<Trade3001Bean, *>
        // The adapter's last item is the totals row and is dropped here; a list not yet built
        // gives an empty result.
        return adapter?.data?.dropLast(1).orEmpty()
    }

    /** Buys lots at market and waits for the position. */
    private fun marketBuy(t: TradeFragment, lots: String = "1") {
        // One tap switches the price type from limit to market; the assertion guards against the
        // form starting in another mode.
        t.view!!.findViewById<View>(R.id.price_type_view).performClick() // limit -> market
        assertEquals("市价", t.view!!.findViewById<TextView>(R.id.price_type_view).text.toString())
        order(t, R.id.buy_button, lots)
        popupTap(R.id.tv_confirm)
        // The wait ends when the filled order shows as a position row.
        idleUntil { positionRows(t).isNotEmpty() }
    }

    private fun rowButton(t: TradeFragment, id: Int) {
        val rv = rows(positions(t))!!
        // The first tap on the row opens its action bar, and the second tap hits the button inside
        // it; both taps need the settle wait.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil(300) { false }
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(id).performClick()
        idleUntil(300) { false }
    }

    // ---------------------------------------------------------------- jobs

    @Test
    fun quoteBoardShowsTheContractsPushedQuote() {
        // au2512's quote reaches QuoteCache from socket pushes, and the board shows it.
        val a = open(contract("au2512"))
        val latest = { a.findViewById<TextView>(R.id.latest_price)?.text?.toString().orEmpty() }
        idleUntil { latest().isNotEmpty() }
        val quote = QuoteCache.getQuote("au2512")!!.data
        // Re-reads the cached lp on every check, because pushes keep changing it.
        idleUntil { latest() == Formats.formatPrice(QuoteCache.getQuote("au2512")!!.data.lp, quote.py) }
        assertEquals(Formats.formatPrice(QuoteCache.getQuote("au2512")!!.data.lp, quote.py), latest())
        assertEquals(Formats.formatPrice(quote.pslp, quote.py), a.findViewById<TextView>(R.id.pre_settle_price).text.toString())
        val q = QuoteCache.getQuote("au2512")!!.data
        val colour = a.findViewById<TextView>(R.id.latest_price).currentTextColor
        // The expected colour resource comes from comparing lp with pslp: higher, lower and equal
        // each pick their own resource.
        val expected = a.getColor(if (q.lp > q.pslp) R.color.Y else if (q.lp < q.pslp) R.color.R else R.color.f0)
        assertEquals("coloured against the pre-settle price", expected, colour)
        assertEquals("成交量 is ts, as on the market list", ToastUtils.Formats.formatVolume(q.ts), a.findViewById<TextView>(R.id.total_volume).text.toString())
    }

    @Test
    fun theTimelineAndKLinePagesDrawTheServersBars() {
        // index 1 opens on the timeline page.
        val a = open(contract("rb2510"), index = 1)
        var timeline: com.peltalix.www.fragment.DayLineFragment2? = null
        // The wait ends once the first day in days holds bars.
        idleUntil { timeline = a.page(); (timeline?.view != null) && timeline!!.binding.dayLineView.days.firstOrNull().orEmpty().isNotEmpty() }
        assertTrue(timeline!!.binding.dayLineView.days.single().isNotEmpty())
        // The header names tr 持仓量, as the market list and the quote board do.
        val openInterest = timeline!!.binding.turnover
        val row = openInterest.parent as android.view.ViewGroup
        // The label is the sibling just before the value view in its row.
        assertEquals("持仓量", (row.getChildAt(row.indexOfChild(openInterest) - 1) as TextView).text.toString())
        idleUntil { openInterest.text.toString() == ToastUtils.Formats.formatVolume(QuoteCache.getQuote("rb2510")!!.data.tr) }
        assertEquals(ToastUtils.Formats.formatVolume(QuoteCache.getQuote("rb2510")!!.data.tr), openInterest.text.toString())
        // The third tab bar child opens the K-line page.
        a.findViewById<android.view.ViewGroup>(R.id.tab_bar).getChildAt(2).performClick()
        var kline: com.peltalix.www.fragment.FuturesKlineFragment? = null
        idleUntil { kline = a.page(); kline?.view != null && kline!!.binding.chart.bars.isNotEmpty() }
        assertTrue(kline!!.binding.chart.bars.isNotEmpty())
    }

    @Test
    fun theKLineBarCountdownRunsOnTheServersClock() {
        // 10 s into a minute of a Wednesday morning session on the server's clock; the machine's may lie anywhere.
        val session = LocalDateTime.of(2026, 12, 16, 10, 0, 10)
        // Moves the server's clock to the session time above in the local zone, wherever the
        // machine's clock is.
        shift = session.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() - System.currentTimeMillis()
        // The calendar is put into TradeCalendarCache before the screen opens.
        runBlocking { ApiClient.getApiService(app).getTradeCalendar().data?.let { TradeCalendarCache.putAll(it) } }  // as the splash loads it
        val a = open(contract("rb2510"), index = 1)
        a.findViewById<android.view.ViewGroup>(R.id.tab_bar).getChildAt(2).performClick()
        var kline: com.peltalix.www.fragment.FuturesKlineFragment? = null
        idleUntil { kline = a.page(); kline?.view != null && kline!!.binding.countdownView.text.isNotEmpty() }
        val countdown = kline!!.binding.countdownView
        // The text is mm:ss, so for example 00:50 gives 0 × 60 + 50 = 50.
        fun seconds() = countdown.text.toString().split(":").let { it[0].toInt() * 60 + it[1].toInt() }
        assertTrue("the countdown shows", countdown.isShown && countdown.text.isNotEmpty())
        val first = seconds()
        // 10 s into the minute leaves about 50 s; the range down to 20 allows for the time spent
        // opening the screen.
        assertTrue("the one-minute bar's time left: ${countdown.text}", first in 20..50)
        // Waits up to 3 s for the value to drop below the first reading.
        idleUntil(3000) { seconds() < first }
        assertTrue("counts down: ${countdown.text}", seconds() < first)
    }

    @Test
    fun ticksListGrowsWithPushesNewestFirst() {
        val session = LocalDateTime.of(2026, 12, 16, 10, 0)  // a Wednesday's morning session, on the server's clock
        // shift puts the server at the start of a morning session, where the pushes below arrive.
        shift = session.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() - System.currentTimeMillis()
        val a = open(contract("rb2510"))
        var tab: MarketTabFragment? = null
        idleUntil { tab = a.page<MarketTabFragment>(); tab?.view != null }
        // Title 1 of the tab layout shows the ticks list.
        tab!!.view!!.findViewById<SlidingTabLayout2>(R.id.tab_layout).getTitleView(1).performClick()
        var ticks: TradeDetailsFragment? = null
        idleUntil { ticks = tab!!.child<TradeDetailsFragment>(); count(ticks) >= 2 }
        val first = count(ticks)
        assertTrue("ticks: $first", first >= 2)
        idleUntil { count(ticks) > first }
        // The list must have grown by at least one and hold no more than 20 rows.
        assertTrue(count(ticks) in (first + 1)..20)
        val times = UserTradeCache.quoteList.map { it.time.toString() }
        assertEquals("newest first", times.sortedDescending(), times)
        // The first 19 characters are yyyy-MM-dd HH:mm:ss, so a duplicate would mean two ticks in
        // one second.
        val seconds = times.map { it.take(19) }
        assertEquals("one tick a second", seconds.distinct(), seconds)
        // Every tick must carry a time from 10:00 to 10:09 on the shifted day, so the times follow
        // the server's clock.
        assertTrue("on the server's clock: $seconds", seconds.all { it.startsWith("2026-12-16 10:0") })
    }

    // ---------------------------------------------------------------- drawing tools

    private fun timeline(a: FuturesDetailActivity): com.peltalix.www.fragment.DayLineFragment2 {
        var page: com.peltalix.www.fragment.DayLineFragment2? = null
        idleUntil { page = a.page(); page?.view != null && page!!.binding.dayLineView.days.firstOrNull().orEmpty().isNotEmpty() }
        return page!!
    }

    @Test
    fun eachDrawingToolStartsAndEndsItsLineOnTheShownChart() {
        val a = open(contract("rb2510"), index = 1)
        val chart = timeline(a).binding.dayLineView
        // While a tool is active, the chart's drawTag holds the tool's tag; a second tap clears
        // it.
        for ((tool, tag) in listOf(R.id.tool_order to "3003", R.id.tool_stop to "3004", R.id.tool_warning to "Warning")) {
            a.findViewById<View>(tool).performClick()
            idleUntil { chart.drawTag == tag }
            assertEquals(tag, chart.drawTag)
            // Only the shown timeline chart takes the tool; the K-line page exists but keeps
            // drawTag null.
            assertEquals("the K-line page, not shown, draws nothing", null, a.page<com.peltalix.www.fragment.FuturesKlineFragment>()!!.binding.chart.drawTag)
            a.findViewById<View>(tool).performClick()
            idleUntil { chart.drawTag == null }
            assertEquals(null, chart.drawTag)
        }
    }

    @Test
    fun anAnalysisLineDrawnOnTheTimelineIsSavedAndShownAgain() {
        AnalysisCache.clear()
        val a = open(contract("rb2510"), index = 1)
        val chart = timeline(a).binding.dayLineView
        a.findViewById<View>(R.id.tool_analysis).performClick()
        idleUntil { chart.isAnalysisDrawing }
        // The drag runs right and up, so the line's end must be later and higher priced than its
        // start.
        drag(chart, chart.height * 0.6f, chart.height * 0.2f, chart.width * 0.1f, chart.width * 0.4f)
        val line = chart.analysisDraft!!
        assertTrue("a line between the drag's two ends", line.endTime > line.startTime && line.endPrice > line.startPrice)
        // Confirming saves the draft into AnalysisCache under DayLineView.ANALYSIS_TYPE and the
        // contract code.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.confirm_button).performClick()
        assertEquals(listOf(line), AnalysisCache.findTimelines(DayLineView.ANALYSIS_TYPE, "rb2510"))
        // Closing and reopening the screen makes the new chart load the line from AnalysisCache.
        screen!!.pause().stop().destroy()
        val again = timeline(open(contract("rb2510"), index = 1)).binding.dayLineView
        idleUntil { again.analysisLines.isNotEmpty() }
        assertEquals(listOf(line.startTime to line.endPrice), again.analysisLines.map { it.startTime to it.endPrice })
    }

    @Test
    fun aLimitOrderWaitsInWorkingEntrustsAndCancellingRemovesIt() {
        val bean = contract("au2512")
        val t = trade(open(bean, index = 3))
        idleUntil { QuoteCache.getQuote("au2512") != null }
        // A buy limit 10.00 below the last price does not fill, so it stays in the working list.
        val far = BigDecimal(QuoteCache.getQuote("au2512")!!.data.lp.toString()).subtract(BigDecimal("10.00"))
        showTab(t, 1)
        val working = { orders(t).child<EntrustFragment2>() }
        order(t, R.id.buy_button, "1", far.toPlainString())
        assertTrue(popupText(), popupText().contains("买入"))
        popupTap(R.id.tv_confirm)
        idleUntil { count(working()) == 1 }
        assertEquals(1, count(working()))
        // K0 on the first working row starts the cancel, and the confirm below sends it.
        rows(working())!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.K0).performClick()
        idleUntil(300) { false }
        popupTap(R.id.tv_confirm)
        idleUntil { count(working()) == 0 }
        assertEquals(0, count(working()))
        // The entrust stays in the cache with state 5 after the cancel, while the working list
        // drops it.
        assertEquals(5, TodayEntrustCache.getEntrusts(AppPreferences.userId).single().state)
    }

    @Test
    fun aMarketOrderBecomesAFillAndAPosition() {
        val t = trade(open(contract("rb2510"), index = 3))
        marketBuy(t, "2")
        val row = positionRows(t).single()
        assertEquals("B" to 2, row.direction to row.volume.toDouble().toInt())
        val item = rows(positions(t))!!.findViewHolderForAdapterPosition(0)!!.itemView
        val cells = listOf(R.id.text_view_h, R.id.text_view_b, R.id.text_view_i, R.id.text_view_f, R.id.text_view_k).map { item.findViewById<View>(it) }
        // A cell counts as on screen when it fits within the row's width and shares the row's top
        // in the window.
        val onScreen = { cell: View -> IntArray(2).also { cell.getLocationInWindow(it) }.let { it[0] >= 0 && it[0] + cell.width <= item.width && it[1] == item.locationInWindow()[1] } }
        assertTrue("name, direction, lots, price and profit in one row on screen", cells.all { it.isShown && it.width > 0 && onScreen(it) })
        // With one position row, adapter position 1 is the totals row.
        val totals = rows(positions(t))!!.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("no row actions on the totals row", View.GONE, totals.findViewById<View>(R.id.linear_layout_first).visibility)
        showTab(t, 3)
        val fills = orders(t).child<UserTradeDetailFragment>()
        // One fill plus the summary row gives 2.
        idleUntil { count(fills) == 2 }
        assertEquals("one fill and the summary row", 2, count(fills))
    }

    @Test
    fun closingThePositionEmptiesTheList() {
        val a = open(contract("rb2510"), index = 3)
        val t = trade(a)
        marketBuy(t)
        rowButton(t, R.id.r_stop_loss)
        // The row's stop-loss button must start AddStopProfitLossActivity with the row's bean as
        // the bean extra.
        val stop = shadowOf(a).nextStartedActivity
        assertEquals("the row's stop opens", com.peltalix.www.activity.AddStopProfitLossActivity::class.java.name, stop?.component?.className)
        @Suppress("DEPRECATION")
        assertEquals(positionRows(t).single().positionId, (stop.getSerializableExtra("bean") as Trade3001Bean).positionId)
        // right_top_x on the row starts the close, and the confirm below sends it.
        rowButton(t, R.id.right_top_x)
        popupTap(R.id.tv_confirm)
        idleUntil { positionRows(t).isEmpty() }
        assertTrue(positionRows(t).isEmpty())
        // The totals row stays when no position remains, so the count is 1, not 0.
        assertEquals("only the totals row", 1, count(positions(t)))
    }

    @Test
    fun reverseOpensTheOppositeSide() {
        // With backHandOrder 1 the reverse question names a market price, as the check below
        // shows.
        AppSettings.backHandOrder = 1
        val t = trade(open(contract("rb2510"), index = 3))
        marketBuy(t)
        rowButton(t, R.id.reverse_hand_order)
        assertTrue(popupText(), popupText().contains("反手操作为市价"))
        popupTap(R.id.tv_confirm)
        // The long is closed and a short opened; the wait ends on exactly one S row.
        idleUntil { positionRows(t).map { it.direction } == listOf("S") }
        assertEquals(listOf("S"), positionRows(t).map { it.direction })
        // The short closes at market: the question and the trade log say buy.
        rowButton(t, R.id.right_top_x)
        assertTrue(popupText(), popupText().contains("，买，"))
        popupTap(R.id.tv_confirm)
        idleUntil { positionRows(t).isEmpty() }
        // The last entry of the trade log's last day must record the closing fill as a buy.
        assertEquals("买入", TradeLogCache.getLog("")!!.dateList.last().data.last().direction)
    }

    @Test
    fun theStarTogglesSelfSelect() {
        val bean = contract("rb2601")
        val a = open(bean)
        // Asks the server's self-select list directly, so the check does not depend on the
        // screen's state.
        val onServer = { runBlocking { ApiClient.getCachingService(app).querySelfSelectContracts().data.orEmpty().any { it.contractCode == "rb2601" } } }
        assertFalse(onServer())
        a.findViewById<View>(R.id.j1).performClick()
        // Each tap waits until the server list changes and a toast has shown.
        idleUntil { onServer() && latestToast() != null }
        assertTrue(onServer())
        // The toast is the contract name plus a fixed suffix, and the suffix differs for adding
        // and removing.
        assertEquals(bean.contractName + "o3s2", latestToast())
        // Reset so the second wait sees only the new toast.
        ShadowToast.reset()
        a.findViewById<View>(R.id.j1).performClick()
        idleUntil { !onServer() && latestToast() != null }
        assertFalse(onServer())
        assertEquals(bean.contractName + "o3N1", latestToast())
    }

    @Test
    fun theContractChooserSwitchesTheOrdersContract() {
        val t = trade(open(contract("rb2601"), index = 3))
        val anchor = t.view!!.findViewById<TextView>(R.id.anchor_view)
        assertEquals("螺纹钢2601", anchor.text.toString())
        anchor.performClick()
        idleUntil(500) { false }
        val list = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv)
        // The popup's list is measured and laid out here so that a view holder exists for each
        // position read below.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        val names = (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.text_view_name).text.toString()
        }
        assertEquals("the self-select contracts", listOf("螺纹钢主连", "黄金2512"), names)
        // Position 1 is the second self-select contract, and tapping it switches the anchor's
        // contract.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleUntil(300) { false }
        assertEquals("黄金2512", anchor.text.toString())
    }

    // ---------------------------------------------------------------- rules

    @Test
    fun anOrderWithNoLotsIsRefusedBeforeItIsSent() {
        val t = trade(open(contract("rb2510"), index = 3))
        // Empty lots with a price set: refused with a toast, and no entrust reaches the cache
        // within the 1.5 s wait.
        order(t, R.id.buy_button, "", "3500")
        assertEquals("请输入手数", latestToast())
        idleUntil(1500) { false }
        assertTrue(TodayEntrustCache.getEntrusts(AppPreferences.userId).isEmpty())
    }

    @Test
    fun theOrderFormStartsFromTheOrderSettings() {
        // 下单默认价格 超价 (条件单价格 says 市价) and 螺纹钢's 默认下单手数 23
        AppSettings.orderPriceSetting = 5
        AppSettings.chooseOrderPriceSetting = 0
        // Both settings and the default lots are in place before the screen opens; the lots are
        // keyed by productCode, not by contract code.
        ProductIndexCache.putProductIndex(contract("rb2510").productCode!!, ProductIndexBean(lots = 23))
        val t = trade(open(contract("rb2510"), index = 3))
        assertEquals("超价", t.view!!.findViewById<TextView>(R.id.price_type_view).text.toString())
        t.view!!.findViewById<View>(R.id.buy_button).performClick()
        // The question ends with the price type, the side and the lots taken from these settings.
        assertTrue(popupText(), popupText().endsWith("超价，买入，23"))
    }

    @Test
    fun aLimitPriceMustSitOnTheContractsTick() {
        val t = trade(open(contract("au2512"), index = 3))
        // 560.03 / 0.02 = 28001.5, not a whole number, so the toast refuses it; 560.04 = 0.02 ×
        // 28002 passes to the question.
        order(t, R.id.buy_button, "1", "560.03")
        assertEquals("价格须为最小变动价位0.02的倍数", latestToast())
        assertTrue(TradeFragment.isOnTick(BigDecimal("560.04"), "0.02"))
        // 3500.5 is not a whole multiple of the tick 1.
        assertFalse(TradeFragment.isOnTick(BigDecimal("3500.5"), "1"))
        order(t, R.id.buy_button, "1", "560.04")
        assertTrue(popupText(), popupText().contains("560.04"))
    }

    /**
     * Writes a quote straight into QuoteCache, so profits and reverse prices use a known bid, ask
     * and last.
     */
    private fun fakeQuote(code: String, bid: Double, ask: Double, last: Double) = QuoteCache.putQuote(code,
        com.peltalix.www.bean.MarketWsDataBean(com.peltalix.www.bean.QuoteBean(cd = code, lp = last, bp1 = bid, ap1 = ask)))

    @Test
    fun groupedPositionsSumTheirFloatingProfitAtTheLastPrice() {
        val t = trade(open(contract("rb2510"), index = 3))
        marketBuy(t, "1")
        // A second buy of 2 lots adds a second position record to the cache.
        order(t, R.id.buy_button, "2")
        popupTap(R.id.tv_confirm)
        idleUntil { PositionCache.getPositions().size == 2 }
        val held = PositionCache.getPositions()
        fakeQuote("rb2510", 3999.0, 4001.0, 4000.0)
        // Reloaded so the rows are built from the quote just written.
        positions(t)!!.reloadPositions()
        // For each record: (last − trade price) × lots × multiple. For example, a trade price of
        // 3990, 2 lots and a multiple of 10 give (4000 − 3990) × 2 × 10 = 200.
        val expected = held.sumOf { (4000.0 - it.tradePrice) * it.volume.toInt() * it.contractMultiple }
        val rows = positionRows(t)
        // Both records fold into one row of 1 + 2 = 3 lots.
        assertEquals("one row per contract and side", 1, rows.size)
        assertEquals(3, rows[0].volume.toInt())
        assertEquals(expected, rows[0].positionGainLoss, 1e-6)
        @Suppress("UNCHECKED_CAST")
        val all = (rows(positions(t))!!.adapter as com.chad.library.adapter.base.BaseQuickAdapter<Trade3001Bean, *>).data
        assertEquals("totals row", expected, all.last().positionGainLoss, 1e-6)
    }

    @Test
    fun theReversePriceFollowsTheReverseSetting() {
        val t = trade(open(contract("rb2510"), index = 3))
        marketBuy(t)
        val rv = rows(positions(t))!!
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil(300) { false }
        // Long position, quote bid 3499, ask 3503, last 3502: mode 0 expects the bid 3499.0, mode
        // 2 the last 3502.0 and mode 3 the price 3501.0.
        for ((mode, text) in listOf(0 to "对手价，3499.0", 2 to "最新价，3502.0", 3 to "超价，3501.0")) {
            AppSettings.backHandOrder = mode
            fakeQuote("rb2510", 3499.0, 3503.0, 3502.0)
            rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.reverse_hand_order).performClick()
            idleUntil(300) { false }
            assertTrue("mode $mode: ${popupText()}", popupText().contains("反手操作为$text"))
            // Each question is cancelled, so no reverse order is sent.
            popupTap(R.id.tv_cancel)
        }
    }

    @Test
    fun groupedFillsAverageTheirPriceByVolume() {
        val user = AppPreferences.userId
        // Three fills for the signed-in user go straight into TradeDetailCache before the screen
        // opens.
        listOf(Trade3002Bean(user, "T1", "au2512", "黄金2512", "B", "买", "开仓", "2", 100.0, 5.0, 0.0, "2026-12-16 10:00:00"),
            Trade3002Bean(user, "T2", "au2512", "黄金2512", "B", "买", "开仓", "3", 110.0, 5.0, 0.0, "2026-12-16 10:05:00"),
            Trade3002Bean(user, "T3", "au2512", "黄金2512", "S", "卖", "平仓", "1", 120.0, 5.0, 20.0, "2026-12-16 10:09:00"))
            .forEach { TradeDetailCache.putDetail(user, it) }
        val t = trade(open(contract("au2512"), index = 3))
        showTab(t, 3)
        val fills = orders(t).child<UserTradeDetailFragment>()!!
        // Three fills plus the summary row gives 4.
        idleUntil { count(fills) == 4 }
        // Switching the list to type 1 makes it group the fills by side.
        fills.setPositionType(1)
        @Suppress("UNCHECKED_CAST")
        val data = (rows(fills)!!.adapter as com.chad.library.adapter.base.BaseQuickAdapter<Trade3002Bean, *>).data
        val bought = data.single { it.direction == "B" }
        assertEquals("5", bought.volume)
        // Volume-weighted price: (2 × 100 + 3 × 110) / 5 = 530 / 5 = 106.
        assertEquals(106.0, bought.tradePrice, 1e-9)
        // The group's createTime is the later of its two fills' times.
        assertEquals("2026-12-16 10:05:00", bought.createTime)
        assertEquals("two groups and the summary", 3, data.size)
        // The summary row totals all lots: 2 + 3 + 1 = 6.
        assertEquals("6", data.last().volume)
    }
}
