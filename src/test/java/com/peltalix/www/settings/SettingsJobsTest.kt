/*
 * Drives the settings hub and its sub-screens as real activities with a StubServer. The tests
 * check that each choice lands in AppSettings, ProductIndexCache, IndicatorConfig or the other app
 * caches, and in several cases that the code reading the setting reacts to it. A screen reached by
 * a click is followed by draining Robolectric's started-activity queue for the wanted class and
 * building that class from the captured Intent. Popups are reached as the latest popup window on
 * the application shadow; key types into whichever popup keyboard is latest. The product tests
 * share the rows field, which product sets and shown reads, so product must run first.
 */
package com.peltalix.www.settings

import android.app.Activity
import android.content.Intent
import android.media.AudioManager
import android.os.Vibrator
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.peltalix.www.R
import com.peltalix.www.activity.*
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings
import com.peltalix.www.app.ContractStore
import com.peltalix.www.app.IndicatorConfig
import com.peltalix.www.app.ProductIndexCache
import com.peltalix.www.app.TimelineCache
import com.peltalix.www.app.TradeDetailCache
import com.peltalix.www.app.TradeLogCache
import com.peltalix.www.bean.LoginCacheBean
import com.peltalix.www.bean.TimeKEntity
import com.peltalix.www.bean.Trade2001Bean
import com.peltalix.www.bean.TradeLogBean
import com.peltalix.www.chart.hostFor
import com.peltalix.www.chart.signedInContract
import com.peltalix.www.event.Trade2001WsEvent
import com.peltalix.www.fragment.FuturesKlineFragment
import com.peltalix.www.idleUntil
import com.peltalix.www.latestToast
import com.peltalix.www.popwindow.ConditionPopWindow
import com.peltalix.www.useFirstCompany
import com.peltalix.www.utils.ApiUrls
import com.peltalix.www.utils.DateUtils
import com.peltalix.www.webSocket.TradeWebSocketClient
import http.ApiClient
import java.io.File
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import stubs.server.StubServer

/** The settings hub and its screens, through the real screens against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    @get:org.junit.Rule val screens = com.peltalix.www.ClosesScreens()


    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun setUp() {
        server = StubServer().start()
        // Every test's requests go to its own fresh StubServer through the Hawk-stored base URL.
        Hawk.put(ApiUrls.BASE_API_URL_KEY, server.baseUrl())
    }

    @After fun tearDown() = server.stop()

    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(cls, intent ?: Intent(app, cls)).setup()

    /** The screen [from] opened of class [cls], started as the app started it. */
    private fun <T : Activity> following(from: Activity, cls: Class<T>): ActivityController<T> {
        var next: Intent? = null
        // Each poll drains the queue of started activities, drops entries of other classes and
        // stops once an entry of class cls appears.
        idleUntil { generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }?.also { next = it } != null }
        // The message names both screens, so a screen that never opened is easy to tell from one
        // that opened the wrong class.
        assertNotNull("${from.javaClass.simpleName} opens ${cls.simpleName}", next)
        return start(cls, next)
    }

    private fun <T : Activity> follow(from: Activity, cls: Class<T>): T = following(from, cls).get()

    /**
     * Logs in over the API on a blocked test thread and returns only the response data. The
     * password tests read a null result as a refused login.
     */
    private fun login(password: String) = runBlocking {
        val params = JSONObject().apply { put("loginName", "test001"); put("password", password); put("loginSource", "APP"); put("mac", "") }
        ApiClient.getApiService(app).login(params).data
    }

    /**
     * Stores the data from a login with the account's usual password as AppPreferences.userInfo,
     * after the first company has been chosen.
     */
    private fun signIn() { useFirstCompany(); AppPreferences.userInfo = login("123456") }

    /** The main screen after sign-in, once the exchanges and contracts are in. */
    private fun main(): MainActivity {
        signIn()
        val main = start(MainActivity::class.java).get()
        // Waits, with the longer 8000 limit, for both the contract-exchange map and the exchange
        // list, which the product screens and the market header need.
        idleUntil(8000) { ContractStore.contractExchangeMap != null && ContractStore.exchanges != null }
        return main
    }

    /**
     * The last popup window recorded on the application shadow. The !! fails the test if none has
     * been shown.
     */
    private fun popup(): View = shadowOf(app).latestPopupWindow!!.contentView

    /**
     * Clicks each id in order in the latest popup, so a key sequence is typed into whichever
     * keyboard is open.
     */
    private fun key(vararg ids: Int) = ids.forEach { popup().findViewById<View>(it).performClick() }

    private fun row(list: RecyclerView, position: Int): View {
        // Scrolls first so that a row outside the visible area gets a view holder, then waits for
        // it to be bound.
        list.scrollToPosition(position)
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun Activity.list(id: Int) = findViewById<RecyclerView>(id)

    @Test
    fun theDrawerOpensTheHubAndEveryRowItsScreen() {
        val main = main()
        val drawer = main.findViewById<RecyclerView>(R.id.rv_drawer)
        // Positions come from the adapter's names rather than fixed indices, so the rows are found
        // wherever they sit.
        val names = (drawer.adapter as com.peltalix.www.adapter.MainDrawerAdapter).data.map { it.name }
        for ((name, cls) in listOf("汇率" to RateActivity::class.java, "修改密码" to ChangePasswordActivity::class.java,
                "交易日志" to TradeLogActivity::class.java)) {
            // Each drawer row must start its own screen, and follow also builds that screen
            // through setup.
            row(drawer, names.indexOf(name)).performClick()
            follow(main, cls)
        }
        row(drawer, names.indexOf("设置")).performClick()
        val hub = follow(main, SettingActivity::class.java)
        // For each hub view id, the very next started activity must be the given class. The queue
        // is read without waiting, so each start has to happen during the click.
        mapOf(R.id.I3 to KlinePeriodActivity::class.java, R.id.g3 to IndexParameterActivity::class.java,
            R.id.n1 to CommonIndexActivity::class.java, R.id.T5 to QuoteLoopUpSettingActivity::class.java,
            R.id.H0 to ChartShowLineSettingActivity::class.java, R.id.w7 to TimeLoadDaySettingActivity::class.java,
            R.id.m6 to BackHandOrderActivity::class.java, R.id.p5 to OrderPriceSettingActivity::class.java,
            R.id.q1 to ChoosePriceSettingActivity::class.java, R.id.I7 to TradeLogActivity::class.java,
            R.id.q5 to OverPriceIndexSettingActivity::class.java, R.id.N5 to StopProfitLossSettingActivity::class.java,
            R.id.E1 to OrderLotsSettingActivity::class.java, R.id.V6 to RateActivity::class.java,
            R.id.t6 to RiskNoticeSetting::class.java, R.id.j6 to ReminderMethodSettingActivity::class.java,
            R.id.G2 to ChangePasswordActivity::class.java, R.id.j8 to UploadLogActivity::class.java,
        ).forEach { (id, cls) ->
            hub.findViewById<View>(id).performClick()
            assertEquals(cls.name, shadowOf(hub).nextStartedActivity?.component?.className)
        }
    }

    @Test
    fun theHubSwitchesStoreTheirSettingsAndFingerprintLoginFollows() {
        useFirstCompany()
        val hub = start(SettingActivity::class.java).get()
        // Each switch view holds an open child and a close child, and clicking one of them sets
        // that state.
        fun switch(id: Int, on: Boolean) = hub.findViewById<View>(id).findViewById<View>(if (on) R.id.open else R.id.close).performClick()
        // Turns off the switches behind the remainder-time, x-time, cancel-reverse and main flags,
        // and turns on the one behind fast sell, as the two asserts below require.
        switch(R.id.setting_text13, false); switch(R.id.setting_text14, false); switch(R.id.setting_text15, false)
        switch(R.id.setting_text18, true); switch(R.id.setting_text24, false)
        assertFalse(AppSettings.isKlineRemainderTime || AppSettings.isKlineXTime || AppSettings.isOrderCancelReverse || AppSettings.isMain)
        assertTrue(AppSettings.isPositionListFastSell)

        // The login screens read the fingerprint switch: with it on, the start opens fingerprint login.
        switch(R.id.setting_text9, true)
        AppPreferences.loginAccount = "test001"
        AppPreferences.rememberPassword = true
        AppPreferences.loginPassword = "123456"
        // A remembered account, password and matching login-cache entry, together with the
        // fingerprint switch, make the start screen choose fingerprint login.
        AppPreferences.loginCache = mutableListOf(LoginCacheBean("company", "test001", "123456", true))
        // SplashActivity must start FingerprintLoginActivity, or follow fails with its message.
        follow(start(SplashActivity::class.java).get(), FingerprintLoginActivity::class.java)
    }

    @Test
    fun klineRemainderTimeOffHidesTheKlineCountdown() {
        val bean = signedInContract()
        // This is the same switch the hub test turns off. Here its effect on the chart is what
        // gets checked.
        start(SettingActivity::class.java).get().findViewById<View>(R.id.setting_text13).findViewById<View>(R.id.close).performClick()
        val kline = hostFor(bean).host(FuturesKlineFragment())
        idleUntil { kline.binding.chart.bars.isNotEmpty() }
        kline.forwardTimestamp(System.currentTimeMillis())  // as the bar timer calls it
        // With the remainder-time setting off, a timestamp tick leaves the countdown hidden.
        assertEquals(View.GONE, kline.binding.countdownView.visibility)
    }

    @Test
    fun clearingTheTimelineCacheAsksFirst() {
        // One cached entry makes sure the clear has something to remove.
        TimelineCache.put("rb2510", TimeKEntity("2026-12-16", emptyList()))
        val hub = start(SettingActivity::class.java).get()
        hub.findViewById<View>(R.id.b1).performClick()
        assertEquals("确定清除全部分时本地缓存吗？", popup().findViewById<TextView>(R.id.tv_content).text.toString())
        // Cancel must keep the cache intact, and only the second attempt confirms.
        popup().findViewById<View>(R.id.tv_cancel).performClick()
        assertTrue(TimelineCache.map.isNotEmpty())
        hub.findViewById<View>(R.id.b1).performClick()
        popup().findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue(TimelineCache.map.isEmpty())
    }

    /**
     * Compares periods as period-and-type pairs, so the same number under two types counts as two
     * periods.
     */
    private fun periods() = AppSettings.klinePeriod!!.map { it.period to it.type }

    @Test
    fun klinePeriodsMoveToTopDeleteAndAdd() {
        // The common periods are read by the chart's KlineSwitchPopWindow (charts).
        val screen = start(KlinePeriodActivity::class.java).get()
        val list = screen.list(R.id.rv_period)
        val before = periods()
        // Moving row 2 to the top puts its period first in the stored list at once.
        row(list, 2).findViewById<View>(R.id.iv_top).performClick()
        assertEquals(before[2], periods()[0])
        // After the move the list reads before[2], before[0], before[1], and so on. Rows 0 and 1
        // are therefore before[2] and before[0].
        row(list, 0).findViewById<View>(R.id.iv_select).performClick()
        row(list, 1).findViewById<View>(R.id.iv_select).performClick()
        // An always-true condition lets pending main-thread work run once before the icon is read.
        idleUntil { true }
        assertEquals(R.mipmap.ic_period_selected, shadowOf(row(list, 1).findViewById<ImageView>(R.id.iv_select).drawable).createdFromResId)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ll_delete).visibility)
        screen.findViewById<View>(R.id.tv_delete).performClick()
        // Two marked periods are deleted, so the count drops by two and the moved period is gone.
        assertEquals(before.size - 2, periods().size)
        assertFalse(periods().contains(before[2]))
        // the addable list no longer marks the deleted period as common
        assertFalse(AppSettings.addKlinePeriod!!.first { it.period to it.type == before[2] }.show)

        screen.findViewById<View>(R.id.tv_add_period).performClick()
        val addScreen = following(screen, AddKlinePeriodActivity::class.java)
        val add = addScreen.get()
        val grid = add.list(R.id.recycler_view)
        row(grid, 0).performClick()  // 5 分钟, not yet common
        // The tap stores at once: period 5 of type 1 is now common.
        assertTrue(periods().contains(5 to 1))
        row(grid, grid.adapter!!.itemCount - 1).performClick()  // the "+" cell: a custom period (type 2 first)
        // typed as the keyboard types it: the field keeps the digits only
        popup().findViewById<EditText>(R.id.a1).onCreateInputConnection(EditorInfo()).commitText("4a5", 1)
        // R.id.d confirms the custom-period popup with the filtered text 45.
        popup().findViewById<View>(R.id.d).performClick()
        addScreen.pause()  // the custom list is stored without the "+" cell
        // The digits-only text 45 was stored as a custom period of type 2.
        assertTrue(AppSettings.addKlinePeriod!!.any { it.period == 45 && it.type == 2 && it.isCus })
        assertFalse(AppSettings.addKlinePeriod!!.any { it.period == 0 })
    }

    @Test
    fun aPeriodMarkedBeforeAnotherMovesToTheTopIsTheOneDeleted() {
        val screen = start(KlinePeriodActivity::class.java).get()
        val list = screen.list(R.id.rv_period)
        val before = periods()
        // The mark follows the period, not the row. before[1] is marked, then before[2] moves to
        // the top, so the delete removes before[1] and leaves before[2], before[0], then the rest.
        row(list, 1).findViewById<View>(R.id.iv_select).performClick()
        row(list, 2).findViewById<View>(R.id.iv_top).performClick()
        screen.findViewById<View>(R.id.tv_delete).performClick()
        assertEquals(listOf(before[2], before[0]) + before.drop(3), periods())
    }

    @Test
    fun theAddCellStaysAfterThePeriodGridPausesAndResumes() {
        val add = start(AddKlinePeriodActivity::class.java)
        val grid = add.get().list(R.id.recycler_view)
        val count = grid.adapter!!.itemCount
        // Pausing stores the list without the add cell. Resuming must put it back, so the count is
        // unchanged.
        add.pause().resume()
        assertEquals(count, grid.adapter!!.itemCount)
        // The last cell is the add cell, and tapping it must still open the custom-period popup.
        row(grid, count - 1).performClick()
        assertNotNull(popup().findViewById<EditText>(R.id.a1))
    }

    @Test
    fun periodsKeepOneAndCustomPeriodsStayInTheirRange() {
        val screen = start(KlinePeriodActivity::class.java).get()
        val list = screen.list(R.id.rv_period)
        val before = periods()
        // Marks every row, then tries to delete them all.
        for (i in before.indices) row(list, i).findViewById<View>(R.id.iv_select).performClick()
        screen.findViewById<View>(R.id.tv_delete).performClick()
        assertEquals("请至少保留一个常用周期", latestToast())
        // The delete is refused with a toast, and the stored list stays exactly as it was.
        assertEquals(before, periods())

        val add = start(AddKlinePeriodActivity::class.java).get()
        val grid = add.list(R.id.recycler_view)
        val count = grid.adapter!!.itemCount
        row(grid, count - 1).performClick()
        fun enter(text: String) {
            popup().findViewById<EditText>(R.id.a1).setText(text)
            popup().findViewById<View>(R.id.d).performClick()
        }
        enter("181")  // type 2 takes 1-180
        // An out-of-range value adds no cell.
        assertEquals(count, grid.adapter!!.itemCount)
        enter("1")    // 1 of type 2 is there already
        // The duplicate is refused with the toast m0.
        assertEquals("m0", latestToast())
        repeat(5) { popup().findViewById<View>(R.id.i8).performClick() }  // type 2 → 3 → 4 → 5 → 6 → 1
        enter("12")   // type 1 takes multiples of 5 from 5 to 900
        // 12 is not a multiple of 5, so no cell is added.
        assertEquals(count, grid.adapter!!.itemCount)
        // 25 is a multiple of 5 within 5 to 900, so exactly one cell is added.
        enter("25")
        assertEquals(count + 1, grid.adapter!!.itemCount)
    }

    @Test
    fun indicatorParametersSaveOnlyInRangeAndReset() {
        val screen = start(IndexParameterActivity::class.java).get()
        row(screen.list(R.id.left_recycler_view), 5).performClick()  // SAR
        val right = screen.list(R.id.right_recycler_view)
        row(right, 1).performClick()  // STEP, 1-20, default 2
        key(R.id.key_5)
        screen.findViewById<View>(R.id.save_button).performClick()
        // The first save is refused with a toast naming the 1-20 range.
        assertTrue("toast: ${latestToast()}", latestToast()!!.contains("1-20"))
        // An empty changeValue is also what reset leaves, so it shows that no change was saved.
        assertEquals("", IndicatorConfig.sarDefaults()!![1].changeValue)
        key(R.id.key_2, R.id.key_0)
        screen.findViewById<View>(R.id.save_button).performClick()
        // After typing 2 and 0 the save keeps 20, the top of the range.
        assertEquals("20", IndicatorConfig.sarDefaults()!![1].changeValue)
        screen.findViewById<View>(R.id.reset_button).performClick()
        assertEquals("", IndicatorConfig.sarDefaults()!![1].changeValue)
    }

    @Test
    fun commonIndicatorsKeepAtLeastOnePerType() {
        // Read by the chart's KlineSwitchPopWindow (charts).
        val screen = start(CommonIndexActivity::class.java).get()
        val main = screen.list(R.id.type_one_recycler_view)
        // Tapping rows 0 to 4 unselects them, leaving SAR (row 5) as the only selected type-1
        // indicator.
        for (i in 0 until 5) row(main, i).performClick()
        assertEquals(listOf("SAR"), AppSettings.commonIndex!!.filter { it.type == 1 && it.select }.map { it.name })
        // Unselecting SAR as well would leave no type-1 indicator, so the tap is refused with a
        // toast and the selection is unchanged.
        row(main, 5).performClick()
        assertEquals("至少选中一个指标", latestToast())
        assertEquals(listOf("SAR"), AppSettings.commonIndex!!.filter { it.type == 1 && it.select }.map { it.name })
        // CJL, the first type-2 row, can be turned off, so the one-per-type rule does not block
        // this tap.
        row(screen.list(R.id.type_two_recycler_view), 0).performClick()
        assertFalse(AppSettings.commonIndex!!.first { it.name == "CJL" }.select)
    }

    @Test
    fun chartLinesSwitchOff() {
        // Read by the chart fragments (KlineFragment, DayLineFragment; charts).
        val screen = start(ChartShowLineSettingActivity::class.java).get()
        listOf(R.id.choose_line_switch, R.id.stop_profit_loss_line_switch, R.id.position_line_switch,
            R.id.chart_line_switch, R.id.chart_warning_line_switch, R.id.regis_line_switch)
            .forEach { screen.findViewById<View>(it).findViewById<View>(R.id.close).performClick() }
        assertFalse(AppSettings.isChooseLine || AppSettings.isStopProfitLossLine || AppSettings.isPositionLine ||
            AppSettings.isChartLine || AppSettings.isChartWarningLine || AppSettings.isRegisLine)
    }

    @Test
    fun timelineDaysAreSavedAndAnEmptyFieldIsRefused() {
        // Read by DayLineFragment as AppSettings.timeLoadDaySetting (charts).
        val screen = start(TimeLoadDaySettingActivity::class.java).get()
        val input = screen.findViewById<EditText>(R.id.input)
        // The field opens showing the stored day count, 1 at this point.
        assertEquals("1", input.text.toString())
        input.setText("")
        // second_button saves, and an empty field is refused with a toast.
        screen.findViewById<View>(R.id.second_button).performClick()
        assertEquals("请输入天数", latestToast())
        input.setText("5")
        screen.findViewById<View>(R.id.second_button).performClick()
        assertEquals(5, AppSettings.timeLoadDaySetting)
        input.setText("99999999999")  // digits only, as the number field takes them, but too many for a day count
        screen.findViewById<View>(R.id.second_button).performClick()
        // The count that is too large is not stored, and the earlier 5 remains.
        assertEquals(5, AppSettings.timeLoadDaySetting)
        input.setText("9")
        // first_button puts the field back to the stored 5 and drops the unsaved 9.
        screen.findViewById<View>(R.id.first_button).performClick()
        assertEquals("5", input.text.toString())
    }

    @Test
    fun quoteColumnsChangeTheMarketListHeader() {
        val main = main()
        val pager = main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)
        idleUntil(8000) { main.supportFragmentManager.findFragmentByTag("f0")?.view != null }
        // The header comes from the pager's current page, tagged f followed by its position.
        val header = main.supportFragmentManager.findFragmentByTag("f${pager.currentItem}")!!.requireView()
        val screen = start(QuoteLoopUpSettingActivity::class.java)
        val left = screen.get().list(R.id.left_recycler_view)
        row(left, 0).performClick()  // 涨幅 off: 涨跌 is the only first column left
        row(left, 1).performClick()
        assertEquals("至少选中一个指标", latestToast())
        // The refused tap leaves entry 1 of quotaHeaderGain selected.
        assertTrue(AppSettings.quotaHeaderGain!![1].select)
        row(left, 0).performClick()  // 涨幅 back on
        row(left, 2).performClick()  // 成交量 joins the first column's choices
        row(screen.get().list(R.id.right_recycler_view), 2).performClick()  // 涨幅 joins the second's
        val first = header.findViewById<TextView>(R.id.tv_first_quota)
        val second = header.findViewById<TextView>(R.id.tv_second_quota)
        // While the settings screen is still open, the header keeps its earlier columns.
        assertEquals("涨跌" to "持仓量", first.text.toString() to second.text.toString())
        screen.pause()  // the market list moves each header on to the next chosen column
        // The first header moves to the newly chosen column, and the second moves to its own new
        // choice.
        idleUntil { first.text == "成交量" }
        assertEquals("成交量" to "涨幅", first.text.toString() to second.text.toString())
        // The shown column taken away: the header starts again at the first one left.
        val again = start(QuoteLoopUpSettingActivity::class.java)
        row(again.get().list(R.id.left_recycler_view), 2).performClick()  // 成交量 off
        row(again.get().list(R.id.left_recycler_view), 0).performClick()  // 涨幅 off
        // Pausing stores the choices, and the header falls back to the first column left.
        again.pause()
        idleUntil { first.text == "涨跌" }
        assertEquals("涨跌", first.text.toString())
    }

    @Test
    fun orderScreensStoreTheirChoices() {
        // Reverse mode: read by FuturesPositionFragment's reverse order (order entry).
        start(BackHandOrderActivity::class.java).get().findViewById<View>(R.id.o9).performClick()
        assertEquals(2, AppSettings.backHandOrder)
        // Default order price type (code 5 = 超价), read by the trading page (DetailJobsTest).
        start(OrderPriceSettingActivity::class.java).get().findViewById<View>(R.id.proPrice3).performClick()
        assertEquals(5, AppSettings.orderPriceSetting)
        // Condition-order price mode: the condition popup (in the build) offers it first.
        val choose = start(ChoosePriceSettingActivity::class.java).get()
        choose.findViewById<View>(R.id.O0).performClick()
        assertEquals(2, AppSettings.chooseOrderPriceSetting)
        // A fresh ConditionPopWindow reads chooseOrderPriceSetting when reset, so mode 2 shows in
        // its field. The W6 choice is checked in a second, new popup.
        val condition = ConditionPopWindow(choose).apply { reset() }
        assertEquals("超价", condition.binding.inputField.text.toString())
        choose.findViewById<View>(R.id.W6).performClick()
        assertEquals("市价", ConditionPopWindow(choose).apply { reset() }.binding.inputField.text.toString())
    }

    /** A per-product screen on the first exchange's products; [tap] taps a cell of the first product. */
    private lateinit var rows: RecyclerView

    /**
     * Signs in through main so the exchanges are loaded, opens the screen and waits for product
     * rows. It keeps the list in rows for shown, and returns the first product's code with a
     * function that taps a cell in its first row.
     */
    private fun <T : Activity> product(cls: Class<T>, list: Int): Pair<String, (Int) -> Unit> {
        main()
        rows = start(cls).get().findViewById(list)
        idleUntil { (rows.adapter?.itemCount ?: 0) > 0 }
        // The first row is cast to ExchangeBean, and its productCode is the key used to read
        // ProductIndexCache.
        val code = (rows.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data[0].let { it as com.peltalix.www.bean.ExchangeBean }.productCode!!
        return code to { cell: Int -> row(rows, 0).findViewById<View>(cell).performClick() }
    }

    private fun shown(cell: Int) = row(rows, 0).findViewById<TextView>(cell).text.toString()

    @Test
    fun defaultLotsPerProductNeverDropBelowOne() {
        // Read by the trading page's order form (DetailJobsTest).
        val (code, tap) = product(OrderLotsSettingActivity::class.java, R.id.right_recycler_view)
        tap(R.id.R4)
        key(R.id.key_delete, R.id.key_minus, R.id.key_minus)  // 20 → 2 → 1 → 1
        // However many times minus is pressed, the stored lots stop at 1.
        assertEquals(1, ProductIndexCache.getProductIndex(code).lots)
        // Typing 5 after the value 1 appends it, giving 15.
        key(R.id.key_5)
        assertEquals(15, ProductIndexCache.getProductIndex(code).lots)
        assertEquals("15", shown(R.id.R4))
    }

    @Test
    fun overPriceTicksPerProductNeverDropBelowZero() {
        // Read by FuturesPositionFragment's reverse at over price (order entry).
        val (code, tap) = product(OverPriceIndexSettingActivity::class.java, R.id.right_recycler_view)
        tap(R.id.tvOverPrice)
        key(R.id.key_minus, R.id.key_minus)  // 1 → 0 → 0
        assertEquals(0, ProductIndexCache.getProductIndex(code).overPrice)
        // After 0, typing 3 replaces the zero instead of appending, giving 3.
        key(R.id.key_3)
        assertEquals(3, ProductIndexCache.getProductIndex(code).overPrice)
        assertEquals("3", shown(R.id.tvOverPrice))
    }

    @Test
    fun stopTicksPerProduct() {
        // Read by FuturesPositionFragment's close order (stopProfitPoint / stopLossPoint; order entry).
        val (code, tap) = product(StopProfitLossSettingActivity::class.java, R.id.right_list)
        tap(R.id.L5)
        // Types 12 for the profit ticks, then presses key_hide before the loss cell is tapped.
        key(R.id.key_1, R.id.key_2, R.id.key_hide)
        tap(R.id.Q4)
        key(R.id.key_minus, R.id.key_8)  // 0 stays 0, then 8
        assertEquals(12, ProductIndexCache.getProductIndex(code).stopProfit)
        assertEquals(8, ProductIndexCache.getProductIndex(code).stopLoss)
        assertEquals("12" to "8", shown(R.id.L5) to shown(R.id.Q4))
    }

    @Test
    fun theRiskPercentageIsTheOneTheRiskPopupUses() {
        val screen = start(RiskNoticeSetting::class.java).get()
        // Setting progress runs the change listener, which stores 30 and rewrites the label.
        screen.findViewById<SeekBar>(R.id.risk_seek_bar).progress = 30
        assertEquals(30, AppSettings.riskSetting)
        assertEquals("风险提醒：30%", screen.findViewById<TextView>(R.id.risk_text).text.toString())
        // The popupShownDate entry is blanked before the push, so no value left from an earlier
        // test affects whether the popup shows.
        Hawk.put("popupShownDate", "")
        // A risk degree of 50 against a strong line of 100 is above 30 percent of it. The risk
        // popup then shows and quotes the 30 percent setting.
        EventBus.getDefault().post(Trade2001WsEvent(Trade2001Bean(riskDegree = "50", riskStrongLine = "100")))
        idleUntil { shadowOf(app).latestPopupWindow?.isShowing == true }
        assertTrue(texts(popup()).any { it.contains("风控值的30%") })
    }

    /**
     * Collects the text of every TextView in the view tree, depth first, so a popup's text can be
     * searched wherever it sits.
     */
    private fun texts(v: View): List<String> =
        if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun reminderSoundAndVibratePerKind() {
        val controller = start(ReminderMethodSettingActivity::class.java)
        val method = controller.get()
        method.findViewById<View>(R.id.L8).performClick()
        val setting = follow(method, ReminderSettingActivity::class.java)
        assertEquals("委托回报", setting.findViewById<TextView>(R.id.title_text).text.toString())
        // a7 and p8 turn on sound and vibrate for this kind only, and the deal sound flag stays
        // off.
        setting.findViewById<View>(R.id.a7).performClick()
        setting.findViewById<View>(R.id.p8).performClick()
        assertTrue(AppSettings.isRemindEntrustSound && AppSettings.isRemindEntrustVibrate)
        assertFalse(AppSettings.isRemindDealSound)
        // Resuming redraws the speaker icons from the stored flags: p0 for the kind now sounding,
        // m0 for deals.
        controller.pause().resume()
        assertEquals(R.mipmap.p0, shadowOf(method.findViewById<ImageView>(R.id.wthb_laba).drawable).createdFromResId)
        assertEquals(R.mipmap.m0, shadowOf(method.findViewById<ImageView>(R.id.cjhb_laba).drawable).createdFromResId)

        // Pushes as the trade socket hands them on: a fill and a cancel (flags off) stay quiet, an entrust
        // sounds the default notification (a device with one, volume up) and vibrates.
        val players = mutableListOf<ShadowMediaPlayer>()
        // Gives every data source a 100 ms duration and no preparation delay, which
        // ShadowMediaPlayer needs before it will prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        // Each created player is kept so its state can be checked afterwards.
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        // Ring volume is raised to 5, so the sound is not held back by a muted stream.
        app.getSystemService(AudioManager::class.java).setStreamVolume(AudioManager.STREAM_RING, 5, 0)
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
        val sounded = { players.any { it.state == ShadowMediaPlayer.State.STARTED } }
        // The trade socket's listener is called directly with raw JSON, as if the messages had
        // arrived over the socket.
        val trade = TradeWebSocketClient.getInstance().listener!!
        trade.onMessage("""{"code":"3002","data":{"tradeCode":"T1","contractCode":"rb2510","volume":"1"}}""")
        // 3002 carries a fill and 3000 with state 5 a cancel. Neither kind has its flags on, so
        // both stay silent.
        trade.onMessage("""{"code":"3000","data":{"delegateCode":"1","contractCode":"rb2510","state":5}}""")
        assertFalse(vibrator.isVibrating || sounded())
        // A 3000 entrust with state 1 has both of its flags on, so it starts a player and
        // vibrates.
        trade.onMessage("""{"code":"3000","data":{"delegateCode":"2","contractCode":"rb2510","state":1}}""")
        assertTrue(vibrator.isVibrating && sounded())
    }

    @Test
    fun aSecondSignInRemindsOfNoOldTradeAndANewFillStillSounds() {
        AppSettings.isRemindEntrustSound = true
        // With both sounds on, each order should sound twice: once as an entrust and once as a
        // fill.
        AppSettings.isRemindDealSound = true
        var sounds = 0
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        // Counts players created rather than started, so each sound adds one.
        ShadowMediaPlayer.setCreateListener { _, _ -> sounds++ }
        app.getSystemService(AudioManager::class.java).setStreamVolume(AudioManager.STREAM_RING, 5, 0)
        val client = TradeWebSocketClient.getInstance()
        // Sends a one-lot buy (message 2500) for rb2510 with every stop value at zero.
        fun buy() = client.sendMessage("2500", JSONObject().apply {
            put("contractId", "rb2510"); put("direction", "B"); put("openOffset", 1); put("priceType", "M")
            put("userId", AppPreferences.getUserId()); put("volume", 1); put("price", "0")
            put("stopLossPoint", 0); put("stopProfitLoss", 0); put("stopProfitPoint", 0)
        }, "2")
        main()
        // Orders are sent only after the trade socket reports that it is connected.
        idleUntil { client.connected }
        buy(); buy()
        // Two orders, each sounding for its entrust and its fill, give at least four sounds.
        idleUntil { TradeDetailCache.getDetails(AppPreferences.getUserId()).size == 2 && sounds >= 4 }
        val before = sounds
        assertTrue("entrusts and fills sound: $before", before >= 4)

        // Signed out (the socket closed, the user's lists dropped) and in again: the socket sends the trades again.
        client.shutDown()
        // Dropping the current trade details lets the trades sent again on reconnect refill the
        // cache.
        TradeDetailCache.removeCurrent()
        main()
        idleUntil { TradeDetailCache.getDetails(AppPreferences.getUserId()).size == 2 }
        // A condition that is never true turns this into a fixed 1000 wait, giving any late sound
        // time to play.
        idleUntil(1000) { false }
        assertEquals("nothing old sounds again", before, sounds)
        buy()
        // The third order adds at least its own entrust and fill sounds.
        idleUntil { TradeDetailCache.getDetails(AppPreferences.getUserId()).size == 3 && sounds > before + 1 }
        assertTrue("the new entrust and fill sound: ${sounds - before}", sounds - before >= 2)
    }

    @Test
    fun ratesComeFromTheServer() {
        signIn()
        val list = start(RateActivity::class.java).get().list(R.id.recycler_view)
        // The StubServer's rate list has two entries, and the second row is checked by its name
        // text.
        idleUntil { (list.adapter?.itemCount ?: 0) == 2 }
        assertEquals("美元", row(list, 1).findViewById<TextView>(R.id.name_text).text.toString())
    }

    @Test
    fun aChangedPasswordLogsInAndTheOldOneNoLonger() {
        signIn()
        val screen = start(ChangePasswordActivity::class.java).get()
        fun submit(old: String, new: String, confirm: String) {
            screen.findViewById<EditText>(R.id.old_pwd).setText(old)
            screen.findViewById<EditText>(R.id.new_pwd).setText(new)
            screen.findViewById<EditText>(R.id.confirm_pwd).setText(confirm)
            screen.findViewById<View>(R.id.submit_btn).performClick()
        }
        submit("123456", "abcdefgh", "abcdefgh")  // no capital, no digit
        assertEquals(app.getString(R.string.password_format_hint), latestToast())
        // A mismatched confirmation is refused with a toast before any change, so the old password
        // still logs in.
        submit("123456", "Abcdef12", "Abcdef13")
        assertEquals("两次输入的新密码不一致", latestToast())
        assertNotNull(login("123456"))
        submit("123456", "Abcdef12", "Abcdef12")
        // On success a popup reports it, and confirming that popup leads to LoginActivity.
        idleUntil { texts(popup()).any { it.contains("修改成功") } }
        assertTrue(texts(popup()).any { it.contains("修改成功") })
        popup().findViewById<View>(R.id.tv_confirm).performClick()
        follow(screen, LoginActivity::class.java)
        // After the change, a login with the old password returns null data.
        assertNull(login("123456"))
        assertNotNull(login("Abcdef12"))
    }

    @Test
    fun theTradeLogShowsOneDateAtATime() {
        signIn()
        val name = AppPreferences.loginName
        val today = DateUtils.currentDate()
        TradeLogCache.addLog(name, TradeLogBean(today, TradeLogBean.LogBean(0).apply { account = "test001"; content = "登录成功" }))
        // Two logs under the login name, one dated today and one on an earlier date, so the two
        // date views can be told apart.
        TradeLogCache.addLog(name, TradeLogBean("2026-01-05", TradeLogBean.LogBean(0).apply { account = "test001"; content = "退出登录" }))
        val screen = start(TradeLogActivity::class.java).get()
        val list = screen.list(R.id.item_list)
        // The screen opens on today's date.
        assertEquals(today, screen.findViewById<TextView>(R.id.title_text).text.toString())
        // Scrolls each row into view and searches its texts. The account and the content show
        // joined in one text.
        fun shows(text: String) = (0 until list.adapter!!.itemCount).any { i -> texts(row(list, i)).any { it.contains(text) } }
        assertTrue(shows("test001登录成功"))
        // content_frame opens a popup that lists the dates which have logs.
        screen.findViewById<View>(R.id.content_frame).performClick()
        val dates = popup().findViewById<RecyclerView>(R.id.date_list)
        val day = (0 until dates.adapter!!.itemCount).first { texts(row(dates, it)).contains("2026-01-05") }
        row(dates, day).performClick()
        assertEquals("2026-01-05", screen.findViewById<TextView>(R.id.title_text).text.toString())
        // Only the chosen date's entries show.
        assertTrue(shows("test001退出登录") && !shows("登录成功"))
    }

    @Test
    fun theLogListKeepsRecentXlogFilesOnly() {
        val dir = app.getExternalFilesDir("XLog")!!.apply { mkdirs() }
        File(dir, "today.xlog").writeText("a")
        File(dir, "crash__1.xlog").writeText("b")
        // old.xlog is dated eight days back: 8 * 24 * 3600 * 1000 milliseconds.
        File(dir, "old.xlog").apply { writeText("c"); setLastModified(System.currentTimeMillis() - 8 * 24 * 3600 * 1000L) }
        val list = start(UploadLogActivity::class.java).get().list(R.id.log_list)
        // Only today's file is listed; the crash file and the eight-day-old file are both removed
        // from disk.
        assertEquals(1, list.adapter!!.itemCount)
        // The row shows the file's modification date as yyyy-MM-dd, not the file's name.
        assertEquals(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd"), row(list, 0).findViewById<TextView>(R.id.t1).text.toString())
        assertFalse(File(dir, "old.xlog").exists() || File(dir, "crash__1.xlog").exists())
    }

    @Test
    fun helpOnTheLoginScreenShowsTheLocalPage() {
        useFirstCompany()
        val login = start(LoginActivity::class.java).get()
        login.findViewById<View>(R.id.btn_help).performClick()
        val web = follow(login, WebViewActivity::class.java)
        // Help opens WebViewActivity on the packaged asset page, and the asset's own text is
        // checked below.
        assertEquals("file:///android_asset/sike.html", shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        assertTrue(app.assets.open("sike.html").bufferedReader().readText().contains("帮助"))
    }
}
