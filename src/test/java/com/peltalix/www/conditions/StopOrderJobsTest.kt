/*
 * Exercises stop profit/loss orders on a position under Robolectric. Each test signs in through
 * mainScreen and opens a two-lot rb2510 position with openPosition. It then either drives
 * AddStopProfitLossActivity, built directly with that position as its bean extra, or opens
 * StopProfitLossActivity from the drawer to change or delete orders. Prices are typed as tick
 * multiples away from the cached last price. Results are read from StopProfitLossCache, where
 * state 0 is waiting and state 1 is triggered, and from the StopProfitLossAdapter on each screen's
 * pages. One order with both legs shows as two list rows, which the change and delete tests rely
 * on.
 */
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
import com.peltalix.www.windows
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
import com.peltalix.www.isBelow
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
class StopOrderJobsTest : ScreenTest() {

    /**
     * Read afresh on each access from SingleContractCache under the key rb25100. A missing entry
     * fails with a NullPointerException.
     */
    private val tick get() = BigDecimal(SingleContractCache.getExchange("rb25100")!!.tickSize)

    /**
     * The list and its adapter are looked up anew on each call, so polling reads the page's
     * current data.
     */
    private fun rows(root: View) = list(root, StopProfitLossAdapter::class.java).adapter as StopProfitLossAdapter

    /** Taps row [position]'s child [id] (change Y4, delete H1) after selecting the row. */
    private fun tapRow(root: View, position: Int, id: Int) {
        // The row is clicked and the looper drained first, then the row is looked up again. The
        // child click goes to whatever item view the list holds after the selection was processed.
        row(list(root, StopProfitLossAdapter::class.java), position).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        row(list(root, StopProfitLossAdapter::class.java), position).findViewById<View>(id).performClick()
    }

    private fun stopScreenFromDrawer(main: MainActivity) = fromDrawer(main, R.string.drawer_stop_profit_loss, StopProfitLossActivity::class.java).get()

    private fun addStopScreen(position: Trade3001Bean): AddStopProfitLossActivity {
        // The position is passed as a Serializable under the key "bean". The add screen is built
        // directly rather than reached through another screen.
        val intent = Intent(app, AddStopProfitLossActivity::class.java).putExtras(Bundle().apply { putSerializable("bean", position) })
        return Robolectric.buildActivity(AddStopProfitLossActivity::class.java, intent).setup().get()
    }

    /**
     * Only orders in state 0 count; a triggered stop (state 1) leaves this list.
     */
    private fun waiting(): List<Trade3004Bean> = StopProfitLossCache.getOrders().filter { it.state == 0 }

    @Test
    fun aTakeProfitAddedForAPositionIsListedThereAndInTheStopList() {
        val main = mainScreen()
        val position = openPosition()
        val screen = addStopScreen(position)
        // The price below is computed from this quote's last price, so it must be cached first.
        idleUntil { QuoteCache.getQuote("rb2510") != null }
        val f0 = page(screen, 0)
        // 300 ticks above the last price. For example, 3500 + 300 × 1 = 3800 with a tick of 1.
        val price = BigDecimal(QuoteCache.getQuote("rb2510")!!.data!!.lp).add(tick.multiply(BigDecimal(300))).stripTrailingZeros().toPlainString()
        f0.findViewById<View>(R.id.price).performClick()
        type(price)
        // 部分 and back to 全部: the order is for the whole position again.
        f0.findViewById<View>(R.id.rb_part).performClick()
        f0.findViewById<View>(R.id.rb_all).performClick()
        // More lots than the position holds: the server refuses and says why.
        f0.findViewById<View>(R.id.shoushu).performClick()
        type("3")
        f0.findViewById<View>(R.id.submit_btn).performClick()
        idleUntil { latestToast() == "持仓数量不足" }
        f0.findViewById<View>(R.id.shoushu).performClick()
        // The order is then sent again with the two lots the position holds.
        type("2")
        f0.findViewById<View>(R.id.submit_btn).performClick()
        // Waits for both the cache and this screen's own list to show the single order.
        idleUntil { waiting().size == 1 && rows(f0).data.size == 1 }
        // triggerProfitPrice is a double and must equal the typed price exactly.
        assertEquals(BigDecimal(price).toDouble(), waiting().single().triggerProfitPrice, 0.0)
        assertEquals(2, waiting().single().volume)
        // The untouched form sends time condition type "0".
        assertEquals("0", waiting().single().timeConditionType)

        // The same order must also appear on page 0 of the drawer's stop list, matched by orderId.
        val list = stopScreenFromDrawer(main)
        idleUntil { rows(page(list, 0)).data.size == 1 }
        assertEquals(waiting().single().orderId, rows(page(list, 0)).data.single().orderId)
    }

    @Test
    fun aTakeProfitThePriceHasReachedMovesToTheTriggeredTab() {
        val main = mainScreen()
        val screen = addStopScreen(openPosition())
        idleUntil { QuoteCache.getQuote("rb2510") != null }
        val lp = BigDecimal(QuoteCache.getQuote("rb2510")!!.data!!.lp)
        // One of the two lots waits in a sell order above the market: the stop for two closes one.
        TradeWebSocketClient.getInstance().sendMessage("2500", JSONObject().apply {
            put("contractId", "rb2510"); put("direction", "S"); put("openOffset", 2); put("priceType", "L")
            // A limit price 50 ticks above the last price keeps this sell resting, so one of the
            // two lots is frozen.
            put("userId", AppPreferences.userInfo?.userId); put("volume", 1); put("price", lp.add(tick.multiply(BigDecimal(50))).toPlainString())
        }, "2")
        // Waits until exactly one lot is frozen before the stop is placed.
        idleUntil { PositionCache.getPositions().first().frozenVolume == 1 }
        val f0 = page(screen, 0)
        f0.findViewById<View>(R.id.price).performClick()
        // A take-profit 300 ticks below the last price is already passed, so the next price from
        // the server triggers it.
        type(lp.subtract(tick.multiply(BigDecimal(300))).stripTrailingZeros().toPlainString())
        f0.findViewById<View>(R.id.shoushu).performClick()
        type("2")
        f0.findViewById<View>(R.id.submit_btn).performClick()
        // Any order reaching state 1 is enough, since only this one was placed.
        idleUntil { StopProfitLossCache.getOrders().any { it.state == 1 } }
        val list = stopScreenFromDrawer(main)
        // Page 0 lists waiting orders and page 1 triggered ones; the order must have moved across.
        assertEquals(0, rows(page(list, 0)).data.size)
        assertEquals(listOf(1), rows(page(list, 1)).data.map { it.state })
        // The triggered page shows when it triggered and the lots it took.
        val stop = rows(page(list, 1)).data.single()
        val row = row(list(page(list, 1), StopProfitLossAdapter::class.java), 0)
        // The row shows the order's triggerTime string unchanged.
        assertEquals(stop.triggerTime, row.findViewById<TextView>(R.id.fourth_text).text.toString())
        // Only the one unfrozen lot was taken, so the lots column reads 1 although two were asked.
        assertEquals("1", row.findViewById<TextView>(R.id.fifth_text).text.toString())
        assertTrue(isBelow(row, page(list, 1).findViewById(R.id.header)))
    }

    @Test
    fun aFloatingStopLossNeedsItsDistanceConfirmedAndTyped() {
        mainScreen()
        val screen = addStopScreen(openPosition())
        idleUntil { QuoteCache.getQuote("rb2510") != null }
        // The stop-loss tab (its title is the token V3).
        fun tab(v: View): View? = if (v is android.widget.TextView && v.text == "V3") v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { tab(g.getChildAt(it)) } }
        // The looper is drained after the click so that page 1's fragment has a view before page()
        // reads it.
        tab(screen.window.decorView)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val f1 = page(screen, 1)
        f1.findViewById<View>(R.id.price).performClick()
        type(BigDecimal(QuoteCache.getQuote("rb2510")!!.data!!.lp).subtract(tick.multiply(BigDecimal(300))).stripTrailingZeros().toPlainString())
        // Choosing floating opens a dialog. It is taken as the newest window holding tv_confirm
        // and accepted.
        f1.findViewById<View>(R.id.rb_floating).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        find(windows().last { find(it, R.id.tv_confirm) != null }, R.id.tv_confirm)!!.performClick()
        // Once accepted, the fdzs_tv field is shown.
        assertEquals(View.VISIBLE, f1.findViewById<View>(R.id.fdzs_tv).visibility)
        f1.findViewById<View>(R.id.submit_btn).performClick()
        // Submitting while that field is still empty is refused with this toast.
        assertEquals("请输入合法的浮动止损", latestToast())

        f1.findViewById<View>(R.id.fdzs_tv).performClick()
        // A distance of 20, which the order must store as floatLoss 20.0.
        type("20")
        f1.findViewById<View>(R.id.submit_btn).performClick()
        idleUntil { waiting().size == 1 }
        assertEquals(20.0, waiting().single().floatLoss!!, 0.0)
    }

    @Test
    fun aStopIsChangedFromTheStopList() {
        val main = mainScreen()
        // With 400 stop points, openPosition sends both legs at once, creating one order with both
        // a profit and a loss price.
        openPosition(stopPoints = 400)
        idleUntil { waiting().size == 1 }
        val list = stopScreenFromDrawer(main)
        // That single order shows as two rows, one per leg.
        idleUntil { rows(page(list, 0)).data.size == 2 }
        // Row 0 is tapped on its Y4 child, which must start ChangeStopProfitLossActivity.
        tapRow(page(list, 0), 0, R.id.Y4)
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(ChangeStopProfitLossActivity::class.java.name, intent.component?.className)
        val change = Robolectric.buildActivity(ChangeStopProfitLossActivity::class.java, intent).setup().get()
        // Both prices are read before the change so the untouched side can be compared afterwards.
        val old = waiting().single().triggerProfitPrice
        val loss = waiting().single().triggerLossPrice
        // 10 ticks beyond the current profit price. For example, 3900 + 10 × 1 = 3910.
        val price = BigDecimal(old).add(tick.multiply(BigDecimal(10))).stripTrailingZeros().toPlainString()
        change.findViewById<View>(R.id.price).performClick()
        type(price)
        change.findViewById<View>(R.id.confirmButton).performClick()
        // Waits until the single waiting order carries the new profit price.
        idleUntil { waiting().singleOrNull()?.triggerProfitPrice == BigDecimal(price).toDouble() }
        // The change screen must finish itself once the change is accepted.
        assertTrue(change.isFinishing)
        // The stop-loss side that was not edited stays as it was.
        assertEquals(loss, waiting().single().triggerLossPrice, 0.0)
    }

    @Test
    fun deletingOneLegOfASplitOrderKeepsTheOther() {
        val main = mainScreen()
        openPosition(stopPoints = 400)
        idleUntil { waiting().size == 1 }
        // Kept to compare the id and the profit price after the delete.
        val order = waiting().single()
        val list = stopScreenFromDrawer(main)
        idleUntil { rows(page(list, 0)).data.size == 2 }
        // The second row is the stop-loss leg.
        assertEquals(0.0, rows(page(list, 0)).data[1].triggerProfitPrice, 0.0)
        // Deletes only row 1, the loss leg, through its H1 child.
        tapRow(page(list, 0), 1, R.id.H1)
        // The order stays, with triggerLossPrice 0.0, and the list drops to one row.
        idleUntil { waiting().singleOrNull()?.triggerLossPrice == 0.0 && rows(page(list, 0)).data.size == 1 }
        // Same orderId, so the leg was removed from the order rather than the order being
        // replaced.
        assertEquals(order.orderId, waiting().single().orderId)
        assertEquals(order.triggerProfitPrice, waiting().single().triggerProfitPrice, 0.0)
        assertEquals("删除成功", latestToast())
    }

}
