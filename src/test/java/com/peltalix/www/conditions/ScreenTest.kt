/*
 * Base class for the Robolectric screen tests. Before each test it starts a StubServer, points
 * Hawk's base API URL at it and clears the stop, condition, position and quote caches. After each
 * test it shuts both socket clients down and stops the server. Subclasses call signIn or
 * mainScreen, then navigate with fromDrawer, row, list, find and type. These helpers drain or poll
 * the main looper because the app's results land there asynchronously. Every lookup walks the view
 * tree by hand and throws on a miss, so a missing view fails the test right at the lookup.
 */
package com.peltalix.www.conditions

import android.content.Intent
import android.app.Activity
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
import com.peltalix.www.windows
import com.peltalix.www.activity.AddStopProfitLossActivity
import com.peltalix.www.activity.ChangeStopProfitLossActivity
import com.peltalix.www.activity.MainActivity
import com.peltalix.www.activity.StopProfitLossActivity
import com.peltalix.www.adapter.StopProfitLossAdapter
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings
import com.peltalix.www.app.ConditionalOrderCache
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

/** What the condition and stop tests share: the stand-in server, sign-in, the main screen, windows, keyboard. */
abstract class ScreenTest {
    /**
     * JUnit applies a rule declared through its getter to each test in every subclass.
     */
    @get:org.junit.Rule val screens = com.peltalix.www.ClosesScreens()

    protected lateinit var server: StubServer
    /**
     * Resolved on each use, since Robolectric creates the application anew for each test.
     */
    protected val app get() = RuntimeEnvironment.getApplication()

    @Before fun startServer() {
        server = StubServer().start()
        // The base URL is stored before any ApiClient call, so signIn's first request already
        // reaches this server.
        Hawk.put(ApiUrls.BASE_API_URL_KEY, server.baseUrl())
        // These caches are static and outlive a test, so without clearing they would carry orders,
        // positions and quotes into the next one.
        StopProfitLossCache.clear(); ConditionalOrderCache.clear(); PositionCache.clear(); QuoteCache.clear()
    }

    @After fun stopServer() {
        // Both clients are shared instances. Their queued messages are dropped before shutdown so
        // that nothing left from this test is sent to the next test's server.
        WebSocketClient.instance.run { cancelPendingMessages(); shutDown() }
        TradeWebSocketClient.getInstance().run { cancelPendingMessages(); shutDown() }
        server.stop()
    }

    /**
     * Each round advances the paused main looper's clock by 50 ms, so delayed posts run, then
     * checks [done]. The 20 ms sleep gives network and socket threads wall time to progress. The
     * condition is first checked after the first advance. On timeout it throws an AssertionError
     * reading only "timed out".
     */
    protected fun idleUntil(timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * runBlocking makes sign-in synchronous, so callers can open screens right after it.
     */
    protected fun signIn() = runBlocking {
        // Takes the first company entry from the config service and copies its REST and socket
        // addresses into AppSettings before logging in.
        val company = ApiClient.getServiceByType(app, 1).getServicesConfig().first()
        AppSettings.baseAppUrl = company.app.restful
        AppSettings.baseDataUrl = company.quote.restful
        AppSettings.baseTradeWsUrl = company.app.websocket
        AppSettings.baseQuoteWsUrl = company.quote.websocket
        val params = JSONObject().apply { put("loginName", "test001"); put("password", "123456"); put("loginSource", "APP"); put("mac", "") }
        // The stored user supplies the userId that openPosition puts into its order message.
        AppPreferences.userInfo = ApiClient.getApiService(app).login(params).data
    }

    /** The main screen after sign-in: its sockets open and the contracts loaded. */
    protected fun mainScreen(): MainActivity {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits for both the contract list and an open trade socket, since callers send orders or
        // open contract screens right away.
        idleUntil { ContractStore.getContracts() != null && TradeWebSocketClient.getInstance().connected }
        return main
    }

    /** A long position of rb2510 bought at market on the trade socket, as the trading page sends it. */
    protected fun openPosition(stopPoints: Int = 0): Trade3001Bean {
        // Message 2500 with serial 1: direction B, openOffset 1, priceType M at price 0, for two
        // lots.
        TradeWebSocketClient.getInstance().sendMessage("2500", JSONObject().apply {
            put("contractId", "rb2510"); put("direction", "B"); put("openOffset", 1); put("priceType", "M")
            put("userId", AppPreferences.userInfo?.userId); put("volume", 2); put("price", "0")
            // A positive stopPoints sets stopProfitLoss to 1 and uses the same distance for both
            // legs; 0 sends no stop.
            put("stopProfitLoss", if (stopPoints > 0) 1 else 0); put("stopLossPoint", stopPoints); put("stopProfitPoint", stopPoints)
        }, "1")
        idleUntil { PositionCache.getPositions().isNotEmpty() }
        // The first cached position is the new one only because startServer cleared PositionCache.
        return PositionCache.getPositions().first()
    }

    /** Types [text] on the number keyboard that is open and confirms it. */
    protected fun type(text: String) {
        // Drains first so the keyboard popup opened by the previous click is already among the
        // windows.
        shadowOf(Looper.getMainLooper()).idle()
        val keyboard = windows().last { find(it, R.id.key_confirm) != null }
        // Each digit maps to KEYS by its offset from '0', and '.' maps to key_dot. Any other
        // character, such as '-', gives an index outside KEYS and throws
        // ArrayIndexOutOfBoundsException.
        text.forEach { c -> find(keyboard, if (c == '.') R.id.key_dot else KEYS[c - '0'])!!.performClick() }
        find(keyboard, R.id.key_confirm)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The view of [id] under [v], walked by hand (the popup's decor does not look into its content). */
    protected fun find(v: View, id: Int): View? = if (v.id == id) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), id) } }

    /**
     * Finds page [index] by the tag "f<index>" (for example "f1"), the form FragmentStateAdapter
     * uses when item ids equal positions. requireView throws if that page has no view yet.
     */
    protected fun page(activity: FragmentActivity, index: Int) = activity.supportFragmentManager.findFragmentByTag("f$index")!!.requireView()

    /**
     * Collects texts depth-first in child order, so a contains check sees every label under [v],
     * including nested ones.
     */
    protected fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The list under [root] whose adapter is of class [adapter]. */
    protected fun list(root: View, adapter: Class<*>): RecyclerView =
        generateSequence(listOf(root)) { level -> level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() } }
            .takeWhile { it.isNotEmpty() }.flatten().first { it is RecyclerView && adapter.isInstance(it.adapter) } as RecyclerView

    /**
     * RecyclerView binds holders only for laid-out rows. This waits until [position] is bound, so
     * a row that never scrolls into view times out.
     */
    protected fun row(list: RecyclerView, position: Int): View {
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Opens the drawer row labelled [label] on the main screen and the screen it starts. */
    protected fun <T : Activity> fromDrawer(main: MainActivity, label: Int, cls: Class<T>): ActivityController<T> {
        val drawer = main.findViewById<RecyclerView>(R.id.rv_drawer)
        // Matches each drawer row's texts against the label resource; first throws if no row
        // carries it.
        val position = (0 until drawer.adapter!!.itemCount).first { texts(row(drawer, it)).contains(app.getString(label)) }
        row(drawer, position).performClick()
        // The started activity is only recorded. It is asserted, then built with setup, which
        // takes it through create, start and resume.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /**
     * Reads the TextView with id L7 inside the latest toast's custom view. It is null if there is
     * no toast, no view or no such child.
     */
    protected fun latestToast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.L7)?.text?.toString()

    companion object {
        // Indexed by digit value, so KEYS[3] is key_3.
        val KEYS = intArrayOf(R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4, R.id.key_5, R.id.key_6, R.id.key_7, R.id.key_8, R.id.key_9)
    }
}
