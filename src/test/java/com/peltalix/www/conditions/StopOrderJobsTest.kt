package com.peltalix.www.conditions

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.peltalix.www.R
import com.peltalix.www.activity.AddStopProfitLossActivity
import com.peltalix.www.activity.ChangeStopProfitLossActivity
import com.peltalix.www.activity.MainActivity
import com.peltalix.www.activity.StopProfitLossActivity
import com.peltalix.www.adapter.StopProfitLossAdapter
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings
import com.peltalix.www.app.ContractStore
import com.peltalix.www.app.PositionCache
import com.peltalix.www.app.QuoteCache
import com.peltalix.www.app.SingleContractCache
import com.peltalix.www.app.StopProfitLossCache
import com.peltalix.www.bean.Trade3001Bean
import com.peltalix.www.bean.Trade3004Bean
import com.peltalix.www.utils.ApiUrls
import com.peltalix.www.webSocket.TradeWebSocketClient
import com.peltalix.www.webSocket.WebSocketClient
import http.ApiClient
import java.math.BigDecimal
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

/** Stop profit/loss orders of a position: added from the position, listed, changed, one leg deleted. */
@RunWith(RobolectricTestRunner::class)
class StopOrderJobsTest {
    @get:org.junit.Rule val screens = com.peltalix.www.ClosesScreens()


    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun setUp() {
        server = StubServer().start()
        Hawk.put(ApiUrls.BASE_API_URL_KEY, server.baseUrl())
        StopProfitLossCache.clear(); PositionCache.clear(); QuoteCache.clear()
    }

    @After fun tearDown() {
        WebSocketClient.instance.run { cancelPendingMessages(); shutDown() }
        TradeWebSocketClient.getInstance().run { cancelPendingMessages(); shutDown() }
        server.stop()
    }

    private fun idleUntil(timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun signIn() = runBlocking {
        val company = ApiClient.getServiceByType(app, 1).getServicesConfig().first()
        AppSettings.baseAppUrl = company.app.restful
        AppSettings.baseDataUrl = company.quote.restful
        AppSettings.baseTradeWsUrl = company.app.websocket
        AppSettings.baseQuoteWsUrl = company.quote.websocket
        val params = JSONObject().apply { put("loginName", "test001"); put("password", "123456"); put("loginSource", "APP"); put("mac", "") }
        AppPreferences.userInfo = ApiClient.getApiService(app).login(params).data
    }

    /** The main screen after sign-in: its sockets open and the contracts loaded. */
    private fun mainScreen(): MainActivity {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { ContractStore.getContracts() != null && TradeWebSocketClient.getInstance().connected }
        return main
    }

    /** A long position of rb2510 bought at market on the trade socket, as the trading page sends it. */
    private fun openPosition(stopPoints: Int = 0): Trade3001Bean {
        TradeWebSocketClient.getInstance().sendMessage("2500", JSONObject().apply {
            put("contractId", "rb2510"); put("direction", "B"); put("openOffset", 1); put("priceType", "M")
            put("userId", AppPreferences.userInfo?.userId); put("volume", 2); put("price", "0")
            put("stopProfitLoss", if (stopPoints > 0) 1 else 0); put("stopLossPoint", stopPoints); put("stopProfitPoint", stopPoints)
        }, "1")
        idleUntil { PositionCache.getPositions().isNotEmpty() }
        return PositionCache.getPositions().first()
    }

    private val tick get() = BigDecimal(SingleContractCache.getExchange("rb25100")!!.tickSize)

    /** The open windows' views, popups included, newest last. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        return (field.get(global.getMethod("getInstance").invoke(null)) as List<View>).toList()
    }

    /** Types [text] on the number keyboard that is open and confirms it. */
    private fun type(text: String) {
        shadowOf(Looper.getMainLooper()).idle()
        val keyboard = windows().last { find(it, R.id.key_confirm) != null }
        text.forEach { c -> find(keyboard, if (c == '.') R.id.key_dot else KEYS[c - '0'])!!.performClick() }
        find(keyboard, R.id.key_confirm)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The view of [id] under [v], walked by hand (the popup's decor does not look into its content). */
    private fun find(v: View, id: Int): View? = if (v.id == id) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), id) } }

    private fun rows(root: View): StopProfitLossAdapter {
        fun find(v: View): RecyclerView? = (v as? RecyclerView)?.takeIf { it.adapter is StopProfitLossAdapter }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(root)!!.adapter as StopProfitLossAdapter
    }

    private fun page(activity: FragmentActivity, index: Int) = activity.supportFragmentManager.findFragmentByTag("f$index")!!.requireView()

    /** Taps row [position]'s child [id] (change Y4, delete H1) after selecting the row. */
    private fun tapRow(root: View, position: Int, id: Int) {
        val list = rows(root)
        val rv = generateSequence(listOf(root)) { it.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() } }
            .takeWhile { it.isNotEmpty() }.flatten().first { it is RecyclerView && it.adapter === list } as RecyclerView
        idleUntil { rv.findViewHolderForAdapterPosition(position) != null }
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick()
    }

    private fun stopScreenFromDrawer(main: MainActivity): StopProfitLossActivity {
        val drawer = main.findViewById<RecyclerView>(R.id.rv_drawer) ?: error("drawer list")
        val position = (0 until drawer.adapter!!.itemCount).first {
            drawer.findViewHolderForAdapterPosition(it)?.itemView?.let { v -> texts(v).contains(app.getString(R.string.drawer_stop_profit_loss)) } == true
        }
        drawer.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(StopProfitLossActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(StopProfitLossActivity::class.java, intent).setup().get()
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun addStopScreen(position: Trade3001Bean): AddStopProfitLossActivity {
        val intent = Intent(app, AddStopProfitLossActivity::class.java).putExtras(Bundle().apply { putSerializable("bean", position) })
        return Robolectric.buildActivity(AddStopProfitLossActivity::class.java, intent).setup().get()
    }

    private fun latestToast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.L7)?.text?.toString()

    private fun waiting(): List<Trade3004Bean> = StopProfitLossCache.getOrders().filter { it.state == 0 }

    @Test
    fun aTakeProfitAddedForAPositionIsListedThereAndInTheStopList() {
        val main = mainScreen()
        val position = openPosition()
        val screen = addStopScreen(position)
        idleUntil { QuoteCache.getQuote("rb2510") != null }
        val f0 = page(screen, 0)
        val price = BigDecimal(QuoteCache.getQuote("rb2510")!!.data!!.lp).add(tick.multiply(BigDecimal(300))).stripTrailingZeros().toPlainString()
        f0.findViewById<View>(R.id.price).performClick()
        type(price)
        f0.findViewById<View>(R.id.submit_btn).performClick()
        idleUntil { waiting().size == 1 && rows(f0).data.size == 1 }
        assertEquals(BigDecimal(price).toDouble(), waiting().single().triggerProfitPrice, 0.0)
        assertEquals(2, waiting().single().volume)

        val list = stopScreenFromDrawer(main)
        idleUntil { rows(page(list, 0)).data.size == 1 }
        assertEquals(waiting().single().orderId, rows(page(list, 0)).data.single().orderId)
    }

    @Test
    fun aStopIsChangedFromTheStopList() {
        val main = mainScreen()
        openPosition(stopPoints = 400)
        idleUntil { waiting().size == 1 }
        val list = stopScreenFromDrawer(main)
        idleUntil { rows(page(list, 0)).data.size == 2 }
        tapRow(page(list, 0), 0, R.id.Y4)
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(ChangeStopProfitLossActivity::class.java.name, intent.component?.className)
        val change = Robolectric.buildActivity(ChangeStopProfitLossActivity::class.java, intent).setup().get()
        val old = waiting().single().triggerProfitPrice
        val price = BigDecimal(old).add(tick.multiply(BigDecimal(10))).stripTrailingZeros().toPlainString()
        change.findViewById<View>(R.id.price).performClick()
        type(price)
        change.findViewById<View>(R.id.confirmButton).performClick()
        idleUntil { waiting().singleOrNull()?.triggerProfitPrice == BigDecimal(price).toDouble() }
        assertTrue(change.isFinishing)
    }

    @Test
    fun deletingOneLegOfASplitOrderKeepsTheOther() {
        val main = mainScreen()
        openPosition(stopPoints = 400)
        idleUntil { waiting().size == 1 }
        val order = waiting().single()
        val list = stopScreenFromDrawer(main)
        idleUntil { rows(page(list, 0)).data.size == 2 }
        // The second row is the stop-loss leg.
        assertEquals(0.0, rows(page(list, 0)).data[1].triggerProfitPrice, 0.0)
        tapRow(page(list, 0), 1, R.id.H1)
        idleUntil { waiting().singleOrNull()?.triggerLossPrice == 0.0 && rows(page(list, 0)).data.size == 1 }
        assertEquals(order.orderId, waiting().single().orderId)
        assertEquals(order.triggerProfitPrice, waiting().single().triggerProfitPrice, 0.0)
        assertEquals("删除成功", latestToast())
    }

    private companion object {
        val KEYS = intArrayOf(R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4, R.id.key_5, R.id.key_6, R.id.key_7, R.id.key_8, R.id.key_9)
    }
}
