/*
 * Hosts DayLineFragment2, FuturesKlineFragment, KlineFragment and DayLineFragment in
 * ChartHostActivity and checks their loaded bars, paging, period switches, drawn lines, and the
 * warnings or condition orders those lines create. Each test starts a StubServer in setUp, signs
 * in through signedInContract(), and opens a host with hostFor(), which subscribes the contract's
 * quotes. It then polls with idleUntil until the chart reaches the awaited state. setUp must store
 * the server's URL before any request, and tearDown shuts the socket down before stopping the
 * server. The last tests check plain rules: tick snapping, retrying only on timeout, and the
 * cursor for older pages.
 */
package com.peltalix.www.chart

import android.widget.TextView
import com.github.brivelio.entities.KEntity
import com.orhanobut.hawk.Hawk
import com.peltalix.www.R
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.ConditionalOrderCache
import com.peltalix.www.app.QuoteCache
import com.peltalix.www.app.TradeCalendarCache
import com.peltalix.www.app.WarningCache
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.KlinePeriodBean
import com.peltalix.www.bean.MarketWsDataBean
import com.peltalix.www.bean.QuoteBean
import com.peltalix.www.fragment.DayLineFragment
import com.peltalix.www.fragment.DayLineFragment2
import com.peltalix.www.fragment.KlineFragment
import com.peltalix.www.fragment.RetryOnTimeoutLambda
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.fragment.FuturesKlineFragment
import com.peltalix.www.drag
import com.peltalix.www.idleUntil
import com.peltalix.www.utils.ApiUrls
import com.peltalix.www.utils.ContractUtils
import com.peltalix.www.utils.TradeCalendarUtils
import com.peltalix.www.view.chart.DayLineView
import com.peltalix.www.view.chart.OrderLineChartView
import com.peltalix.www.webSocket.WebSocketClient
import http.ApiClient
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The chart pages' jobs, hosted as the detail screen hosts them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ChartJobsTest {
    @get:org.junit.Rule val screens = com.peltalix.www.ClosesScreens()


    /**
     * A new server is started for each test and stopped after it.
     */
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun setUp() {
        server = StubServer().start()
        // Stores the server's URL under the key for the API base URL; it must be in place before
        // signedInContract() makes its first request.
        Hawk.put(ApiUrls.BASE_API_URL_KEY, server.baseUrl())
        ConditionalOrderCache.clear()  // orders an earlier test's server gave
    }

    @After fun tearDown() {
        // The socket client is shut down first, so it is not left connected to a stopped server.
        WebSocketClient.instance.shutDown()
        server.stop()
    }

    @Test
    fun timelineShowsTodaysPointsAndAddsADay() {
        val bean = signedInContract()
        // Fetches today's timeline (dayBack 0) directly and keeps only the points with a positive
        // close. The chart must hold at least these points.
        val today = runBlocking { ApiClient.getApiService(app).getTimeLine(hashMapOf("dayBack" to 0, "systemName" to bean.contractCode!!)) }
            .data!!.result!!.filter { (it.closePrice ?: 0.0) > 0 }
        val page = hostFor(bean).host(DayLineFragment2())
        val chart = page.binding.dayLineView
        // Waits until there is one day with at least as many points as that filtered list.
        idleUntil { chart.days.size == 1 && chart.days[0].size >= today.size }
        assertEquals(1, chart.days.size)
        assertEquals(today.first().closePrice, chart.days[0].first().close)
        EventBus.getDefault().unregister(page.requireActivity())  // from here the page hears only the quotes below
        // The last point of the day is the one the live quotes update, fed through the page's own
        // onMarketData.
        liveQuotesMoveTheDaysAverage(bean.contractCode!!, chart.days[0].last(), page::onMarketData)

        page.addDay()  // the chart's pinch out
        idleUntil { chart.days.size == 2 }
        assertEquals(2, chart.days.size)
        // The added day goes in front: the last point of days[0] is earlier than the first point
        // of days[1].
        assertTrue(chart.days[0].isNotEmpty() && chart.days[0].last().timeStamp < chart.days[1].first().timeStamp)
        assertEquals(1, chart.dayDates.size)

        // No calendar entry for the day before: the chart takes touches again.
        TradeCalendarCache.put(bean.productCode!!, listOf(TradeCalendarUtils.getTradeCalendar(bean.productCode, System.currentTimeMillis(), 0)!!))
        page.addDay()
        // Waits on isEnabled, the state this case checks.
        idleUntil { chart.isEnabled }
        assertTrue(chart.isEnabled)
    }

    /**
     * Two quotes, the second doubling the day's volume at twice the day's average so far (on
     * [last], the bar they move): the average is then halfway between.
     */
    private fun liveQuotesMoveTheDaysAverage(code: String, last: KEntity, feed: (MarketWsDataBean) -> Unit) {
        val avg = last.avg!!
        // The two quotes use the cached quote's timestamp and then twice that timestamp as their
        // ts.
        val ts = QuoteCache.getQuote(code)!!.data.ts
        feed(MarketWsDataBean(QuoteBean(cd = code, lp = 2 * avg, ts = ts)))
        feed(MarketWsDataBean(QuoteBean(cd = code, lp = 2 * avg, ts = 2 * ts)))
        // Waits for the average to rise before checking its exact value.
        idleUntil { last.avg!! > avg }
        // With average A over volume V, adding V more at 2A gives (A·V + 2A·V) / 2V = 1.5A. For A
        // = 3600 that is 5400. The check allows an error of 1% of A.
        assertEquals(1.5 * avg, last.avg!!, avg / 100)
    }

    @Test
    fun klinePageLoadsAPeriodPagesOlderBarsAndSwitchesPeriod() {
        val bean = signedInContract()
        // Period 1 of type 2; the smallest gap of 60_000 ms checked below makes these one-minute
        // bars.
        AppPreferences.setKlinePeriod(KlinePeriodBean(1, 2, true, true))
        val page = hostFor(bean).host(FuturesKlineFragment())
        val chart = page.binding.chart
        idleUntil { chart.bars.size == 300 }
        assertEquals(300, chart.bars.size)
        // Only the smallest gap between neighbouring bars must be one minute; larger gaps pass.
        assertEquals(60_000L, chart.bars.zipWithNext { a, b -> b.timeStamp - a.timeStamp }.min())
        val oldest = chart.bars.first().timeStamp

        // With 300 bars this scrolls by -30_000 px, a distance scaled by the bar count.
        chart.scrollBy(-chart.bars.size * 100f)  // dragged right, past the oldest bar
        idleUntil { chart.bars.size > 300 }
        // Exactly one older page of 300 is added, for 600 in all.
        assertEquals(600, chart.bars.size)
        // Asks the server for the 300 one-minute bars ending at the oldest time shown. Their
        // parsed times must equal the chart's first 300 timestamps in order.
        val before = runBlocking {  // the server's 300 bars before the oldest one shown
            ApiClient.getApiService(app).getDailyMinuteKlines(hashMapOf("code" to bean.contractCode!!, "minSize" to 1, "pageSize" to 300,
                "endDate" to com.peltalix.www.utils.DateUtils.formatMillis(oldest, "yyyy-MM-dd HH:mm:ss")))
        }.data!!.dataList!!.map { com.peltalix.www.utils.DateUtils.parseTime(it.time, "yyyy-MM-dd HH:mm:ss") }
        assertEquals(before, chart.bars.take(300).map { it.timeStamp })

        val strip = page.binding.periodList
        // Measuring and laying out at 2000×100 makes the RecyclerView bind view holders; before
        // layout, findViewHolderForAdapterPosition finds none.
        strip.measure(0, 0); strip.layout(0, 0, 2000, 100)
        // Position of the period whose type is 4, the daily bars checked below.
        val day = (strip.adapter as com.peltalix.www.adapter.KlinePeriodPopAdapter).data.indexOfFirst { it.type == 4 }
        strip.findViewHolderForAdapterPosition(day)!!.itemView.performClick()  // the period strip's "日K"
        // The range 1..299 sets the new daily page apart from the 600 minute bars shown before the
        // switch.
        idleUntil { chart.periodType == 4 && chart.bars.size in 1..299 }
        assertEquals(4, chart.periodType)
        // Neighbouring daily bars are at least 86_400_000 ms apart, which is one day.
        assertTrue(chart.bars.zipWithNext { a, b -> b.timeStamp - a.timeStamp }.min() >= 86_400_000L)
        // The chosen period is also saved as the preferred one.
        assertEquals(4, AppPreferences.getKlinePeriod().type)
    }

    @Test
    fun draggingAWarningLineCreatesAWarning() {
        val bean = signedInContract()
        val host = hostFor(bean)
        val page = host.host(DayLineFragment2())
        val chart: DayLineView = page.binding.dayLineView
        idleUntil { chart.days.isNotEmpty() && chart.days[0].isNotEmpty() }

        page.toggleWarningWindow(true)  // the detail screen's warning tool
        // The line just offered has a blank id, which sets it apart from any warning lines already
        // on the chart.
        idleUntil { chart.lines["Warning"]?.any { it.id.isBlank() } == true }
        val line = chart.lines["Warning"]!!.first { it.id.isBlank() }
        val before = line.price
        val from = chart.priceToY(line.price)
        // Drags up by a tenth of the chart's height; a smaller y is a higher price.
        drag(chart, from, from - chart.height / 10f)
        val tick = ContractUtils.getTickSize(bean.contractCode)
        val price = line.price
        assertTrue(price > before)
        // The dropped price lies on the contract's tick grid, so snapping it again changes
        // nothing.
        assertEquals(OrderLineChartView.snapToTick(price, tick), price, 1e-9)

        // The confirm bar is the latest popup window the application showed.
        val bar = shadowOf(app).latestPopupWindow.contentView
        bar.findViewById<TextView>(R.id.confirm_button).performClick()
        idleUntil { warnings(bean).isNotEmpty() }
        val warning = warnings(bean).single()
        // The warning keeps the price as either an up or a down price; whichever is positive must
        // equal the dragged price.
        assertEquals(price, if (warning.warningUpPrice > 0) warning.warningUpPrice else warning.warningDownPrice, 1e-9)
    }

    @Test
    fun theOrderAreasCompactChartsLoadTheirBars() {
        val bean = signedInContract()
        // Period 5 of type 2; the 300_000 ms gap checked below is five minutes.
        AppPreferences.setKlinePeriod(KlinePeriodBean(5, 2, true, true))
        val host = hostFor(bean)
        val kline = host.host(KlineFragment())
        // DayLineFragment is given the contract through setExchangeBean after it is hosted.
        val timeline = host.host(DayLineFragment()).apply { setExchangeBean(bean) }
        // The compact K-line loads 500 bars, unlike the 300 of the FuturesKlineFragment page.
        idleUntil { kline.binding.klineView.bars.size == 500 && timeline.binding.chart.days.isNotEmpty() }
        assertEquals(300_000L, kline.binding.klineView.bars.zipWithNext { a, b -> b.timeStamp - a.timeStamp }.min())
        assertTrue(timeline.binding.chart.days.single().isNotEmpty())
        liveQuotesMoveTheDaysAverage(bean.contractCode!!, kline.binding.klineView.bars.last(), kline::onMarketData)
        // The same average rule is checked on both compact charts, fed through onMarketData and
        // setRealData.
        liveQuotesMoveTheDaysAverage(bean.contractCode!!, timeline.binding.chart.days.single().last(), timeline::setRealData)
    }

    @Test
    fun drawingALimitOrderLinePlacesAConditionOrder() {
        val bean = signedInContract()
        val page = hostFor(bean).host(DayLineFragment2())
        val chart = page.binding.dayLineView
        idleUntil { chart.days.isNotEmpty() && chart.days[0].isNotEmpty() }

        page.toggleEntrustWindow(true)  // the detail screen's limit-order tool
        idleUntil { chart.lines["3003"]?.any { it.id.isBlank() } == true }
        val line = chart.lines["3003"]!!.first { it.id.isBlank() }
        val from = chart.priceToY(line.price)
        // Drags down by a tenth of the chart's height, so the limit price falls.
        drag(chart, from, from + chart.height / 10f)
        shadowOf(app).latestPopupWindow.contentView.findViewById<TextView>(R.id.confirm_button).performClick()
        idleUntil { ConditionalOrderCache.getOrders().any { it.contractCode == bean.contractCode } }
        val order = ConditionalOrderCache.getOrders().single { it.contractCode == bean.contractCode }
        // Once placed, the order has an id that is not blank, unlike the line before confirming.
        assertTrue(order.orderId.isNotBlank())
        assertEquals(line.price, order.orderPrice, 1e-9)
    }

    @Test
    fun theIndicatorsChosenOnTheWheelReachTheKLine() {
        val bean = signedInContract()
        AppPreferences.setKlineStyleName("EMA")
        val page = hostFor(bean).host(FuturesKlineFragment())
        // At runtime filterIsInstance can check only for a two-argument function, so every such
        // entry in childFactories is called with (0, null). The first label belongs to the main
        // chart and the last to the sub chart.
        val labels = { page.binding.chart.chartConfig.childFactories.filterIsInstance<(Int, Any?) -> String>().map { it(0, null) } }
        assertTrue("the main indicator when the page opens: ${labels()}", labels().first().startsWith("EMA"))
        page.onSubIndicatorSelected(com.peltalix.www.bean.CommonIndexBean("RSI", 2, true), 2)  // the wheel's sub indicator
        assertTrue("the sub chart's labels: ${labels()}", labels().last().startsWith("RSI"))
    }

    /**
     * Warnings whose cache key contains the signed-in user's id, kept only for this contract.
     */
    private fun warnings(bean: ExchangeBean) =
        WarningCache.findByKeyContaining(AppPreferences.getUserId()).filter { it.contractCode == bean.contractCode }

    // ---------------------------------------------------------------- rules

    @Test
    fun aDraggedPriceSnapsToTheNearestTick() {
        // 3512.37 / 0.5 = 7024.74 rounds to 7025, and 7025 × 0.5 = 3512.5. For 3512.24, 7024.48
        // rounds to 7024, giving 3512.0.
        assertEquals(3512.5, OrderLineChartView.snapToTick(3512.37, 0.5), 1e-9)
        assertEquals(3512.0, OrderLineChartView.snapToTick(3512.24, 0.5), 1e-9)
        // 0.1749 is 17.49 ticks of 0.01, which rounds to 17, giving 0.17.
        assertEquals(0.17, OrderLineChartView.snapToTick(0.1749, 0.01), 1e-9)
        // A tick of 0 leaves the price unchanged.
        assertEquals(12.34, OrderLineChartView.snapToTick(12.34, 0.0), 1e-9)
    }

    @Test
    fun onlyATimedOutPageIsAskedAgain() {
        val bean = signedInContract()
        AppPreferences.setKlinePeriod(KlinePeriodBean(1, 2, true, true))
        val page = hostFor(bean).host(FuturesKlineFragment())
        val chart = page.binding.chart
        idleUntil { chart.bars.size == 300 }
        // A 500 result must not lead to another request.
        RetryOnTimeoutLambda(HttpResult(500, 500, "server error", null), page)
        // A 504 timeout is asked again once.
        RetryOnTimeoutLambda(HttpResult(504, 504, "timeout", null), page)
        idleUntil { chart.bars.size > 300 }
        // With a condition that is never true, this idles for its whole limit, so a second extra
        // page would have time to arrive.
        idleUntil(1000) { false }
        // A total of 600 means exactly one more page of 300.
        assertEquals(600, chart.bars.size)
    }

    @Test
    fun olderIntradayPagesStartOnePeriodBeforeTheOldestBarAndDaysStay() {
        val end = "2026-12-16 10:30:00"
        // 15 bars of type 2 step back 15 minutes, from 10:30:00 to 10:15:00.
        assertEquals("2026-12-16 10:15:00", FuturesKlineFragment.previousCursor(end, KlinePeriodBean(15, 2, true, true)))
        // Period 2 of type 3 steps back two hours, to 08:30:00.
        assertEquals("2026-12-16 08:30:00", FuturesKlineFragment.previousCursor(end, KlinePeriodBean(2, 3, true, true)))
        // Period 30 of type 1 steps back 30 seconds, to 10:29:30.
        assertEquals("2026-12-16 10:29:30", FuturesKlineFragment.previousCursor(end, KlinePeriodBean(30, 1, true, true)))
        // Type 4 leaves the cursor unchanged.
        assertEquals(end, FuturesKlineFragment.previousCursor(end, KlinePeriodBean(1, 4, true, true)))
    }
}
