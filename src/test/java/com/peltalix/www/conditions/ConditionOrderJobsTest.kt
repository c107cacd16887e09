/*
 * Drives the condition-order screens under Robolectric against the StubServer that ScreenTest
 * starts. Each test signs in through mainScreen, opens the condition-order screen from the drawer,
 * picks rb2510 through SearchActivity and submits the form. Trigger prices are tick offsets from
 * the cached last price. Results are read from two places filled separately:
 * ConditionalOrderCache, where state 0 is waiting and state 1 is triggered, and the
 * ConditionOrderAdapter rows on screen. Most steps therefore poll with idleUntil until both agree.
 * The screen field must be assigned before rows or longPress run.
 */
package com.peltalix.www.conditions

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.peltalix.www.R
import com.peltalix.www.windows
import com.peltalix.www.activity.ConditionOrderActivity
import com.peltalix.www.activity.ConditionTriggeredOrderActivity
import com.peltalix.www.activity.DeleteOrderCoroutine
import com.peltalix.www.activity.SearchActivity
import com.peltalix.www.adapter.ConditionOrderAdapter
import com.peltalix.www.adapter.SearchAdapter
import com.peltalix.www.app.ConditionalOrderCache
import com.peltalix.www.app.QuoteCache
import com.peltalix.www.app.SingleContractCache
import com.peltalix.www.bean.Trade3003Bean
import com.peltalix.www.isBelow
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Condition orders from the drawer: created with a contract from the search, changed, deleted, seen triggered. */
@RunWith(RobolectricTestRunner::class)
class ConditionOrderJobsTest : ScreenTest() {

    /**
     * Assigned by newOrderForm, or directly in theHistoryScreensOwnFormAddsAnOrder. Calling rows
     * or longPress before that throws UninitializedPropertyAccessException.
     */
    private lateinit var screen: ConditionOrderActivity

    /**
     * Read afresh on every access from SingleContractCache under the key rb25100, not the quote
     * code rb2510. A missing entry fails with a NullPointerException. A tickSize of 1 gives
     * BigDecimal 1, which price multiplies by the tick count.
     */
    private val tick get() = BigDecimal(SingleContractCache.getExchange("rb25100")!!.tickSize)

    /** The last price of rb2510 moved by [ticks] ticks, as typed on the keyboard. */
    private fun price(ticks: Int) = BigDecimal(QuoteCache.getQuote("rb2510")!!.data!!.lp).add(tick.multiply(BigDecimal(ticks))).stripTrailingZeros().toPlainString()

    /**
     * Runs the tasks already due on the paused main looper without moving its clock forward;
     * delayed work is left for idleUntil.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The open condition form (the popup holding its confirm button). */
    private fun form() = windows().last { find(it, R.id.G5) != null }

    /**
     * Drains the looper before the lookup so that a popup opened by the previous step is already
     * among the windows. Drains again after the click so that its keyboard, toast or summary is
     * showing before the caller continues. A view missing from the newest form window fails on the
     * !! with a NullPointerException.
     */
    private fun tap(id: Int) {
        idle()
        find(form(), id)!!.performClick()
        idle()
    }

    /**
     * Only orders in state 0 count here, so triggered ones (state 1) drop out of this list.
     */
    private fun waiting(): List<Trade3003Bean> = ConditionalOrderCache.getOrders().filter { it.state == 0 }

    /**
     * The adapter is fetched anew on each call, so polling loops see whatever data the screen
     * holds at that moment.
     */
    private fun rows() = list(screen.window.decorView, ConditionOrderAdapter::class.java).adapter as ConditionOrderAdapter

    /** The drawer's condition-order screen, with "+" pressed and rb2510 chosen through the contract search. */
    private fun newOrderForm() {
        // mainScreen waits for the contract list and the trade socket, which the contract search
        // and the order submission below both need.
        val main = mainScreen()
        val controller = fromDrawer(main, R.string.drawer_condition_order, ConditionOrderActivity::class.java)
        screen = controller.get()
        screen.findViewById<View>(R.id.d).performClick()
        // The condition-order screen opens the search with type 2, and pickContract asserts that
        // value.
        pickContract(controller, 2)
    }

    /** Taps the form's contract and chooses rb2510 in the search it opens with [type]. */
    private fun pickContract(controller: ActivityController<out Activity>, type: Int) {
        val screen = controller.get()
        tap(R.id.A6)
        // The started search is only recorded, not launched, so the test reads the intent and
        // builds SearchActivity from it itself.
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, intent.component?.className)
        // The type extra tells the callers apart: 2 from the condition-order screen, 3 from the
        // triggered-history screen.
        assertEquals(type, intent.extras?.getInt("type"))
        val search = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        search.findViewById<EditText>(R.id.Z0).setText("rb2510")
        val results = list(search.window.decorView, SearchAdapter::class.java)
        // Search results fill in asynchronously. Without this wait, indexOfFirst could return -1
        // and row would poll for a position that never exists.
        idleUntil { (results.adapter as SearchAdapter).data.any { it.contractCode == "rb2510" } }
        row(results, (results.adapter as SearchAdapter).data.indexOfFirst { it.contractCode == "rb2510" }).performClick()
        // Picking a row must finish the search. Its result code and intent are then handed back to
        // the screen by hand.
        assertTrue(search.isFinishing)
        // Back on the screen: its result arrives, then it resumes and subscribes the chosen contract.
        controller.pause()
        shadowOf(screen).receiveResult(intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        controller.resume()
        // The price helper reads this quote, so each later price(n) call depends on it being
        // cached by now.
        idleUntil { QuoteCache.getQuote("rb2510") != null }
    }

    /** Types [price] as the trigger price and confirms the form and its summary (whose title, when given, is checked). */
    private fun submit(price: String, summaryTitle: String? = null) {
        // The trigger price is typed afresh on every submit, so the order is placed with exactly
        // [price] even when an edit form already held one.
        tap(R.id.G5)
        type(price)
        tap(R.id.d)
        // The summary is the newest window holding tv_confirm. It must already be open after the
        // preceding tap, or last throws NoSuchElementException.
        val summary = windows().last { find(it, R.id.tv_confirm) != null }
        // When summaryTitle is null the title is not checked at all.
        summaryTitle?.let { assertEquals(it, (find(summary, R.id.tv_title) as TextView).text.toString()) }
        find(summary, R.id.tv_confirm)!!.performClick()
    }

    /**
     * Long-presses row [position], drains the looper, then takes the newest window whose texts
     * include [action] and clicks the TextView whose text equals it exactly.
     */
    private fun longPress(position: Int, action: String) {
        row(list(screen.window.decorView, ConditionOrderAdapter::class.java), position).performLongClick()
        idle()
        val tabs = windows().last { texts(it).contains(action) }
        // A depth-first search in child order where the first match wins. If a label appears twice
        // in the popup, the earlier child is clicked.
        fun tab(v: View): View? = if (v is TextView && v.text == action) v else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { tab(g.getChildAt(it)) } }
        tab(tabs)!!.performClick()
        idle()
    }

    @Test
    fun aConditionOrderIsCreatedAndListed() {
        newOrderForm()
        // 200 ticks above the last price. For example, a last price of 3500 and a tick of 1 give
        // "3700".
        val trigger = price(200)
        submit(trigger)
        // The cache and the on-screen list are filled separately, so the test waits until each
        // holds exactly one order.
        idleUntil { waiting().size == 1 && rows().data.size == 1 }
        assertEquals("rb2510", waiting().single().contractCode)
        // Both sides are compared as doubles with zero tolerance, so 3700 typed and 3700.0 stored
        // count as equal.
        assertEquals(BigDecimal(trigger).toDouble(), rows().data.single().triggerPrice!!.toDouble(), 0.0)
        // The row sits under its column titles.
        val row = row(list(screen.window.decorView, ConditionOrderAdapter::class.java), 0)
        assertTrue(isBelow(row, screen.findViewById<TextView>(R.id.text_view_first)))
    }

    @Test
    fun itsTriggerPriceIsChangedFromTheList() {
        newOrderForm()
        submit(price(200))
        idleUntil { rows().data.size == 1 }
        // Picks the change action from the row's popup; the form that opens is again found by
        // form().
        longPress(0, "修改")
        val changed = price(300)
        // The old trigger text is blanked first so the keypad entry in submit starts from an empty
        // field.
        find(form(), R.id.H5)!!.let { (it as TextView).text = "" }
        submit(changed)
        // singleOrNull also requires that the change replaced the order rather than adding a
        // second waiting one.
        idleUntil { waiting().singleOrNull()?.triggerPrice?.toDouble() == BigDecimal(changed).toDouble() }
        assertEquals(1, rows().data.size)
    }

    @Test
    fun itIsDeletedFromTheList() {
        newOrderForm()
        submit(price(200))
        idleUntil { rows().data.size == 1 }
        // Picks the delete action from the row's popup.
        longPress(0, "删除")
        // Both the cache and the list must drop the order before the toast is checked.
        idleUntil { waiting().isEmpty() && rows().data.isEmpty() }
        // This toast is read as plain toast text through ShadowToast. The form errors in the last
        // test are read with latestToast, which looks inside the toast's custom view.
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aDeleteTheSocketDoesNotReportLeavesTheListToo() {
        newOrderForm()
        submit(price(200))
        idleUntil { rows().data.size == 1 }
        // The server's yes to the delete, with no push of the order after it.
        DeleteOrderCoroutine(screen, waiting().single().orderId)()
        assertTrue(rows().data.isEmpty())
    }

    @Test
    fun aTriggeredOrderShowsInTheHistory() {
        newOrderForm()
        // At or above a price already passed: the next tick of the server's series triggers it.
        submit(price(-200))
        // Waits until some order reaches state 1 and the waiting list on screen has emptied.
        idleUntil { ConditionalOrderCache.getOrders().any { it.state == 1 } && rows().data.isEmpty() }
        screen.findViewById<View>(R.id.y8).performClick()
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(ConditionTriggeredOrderActivity::class.java.name, intent.component?.className)
        // The history screen is built from the recorded intent, like the search above.
        val history = Robolectric.buildActivity(ConditionTriggeredOrderActivity::class.java, intent).setup().get()
        val triggered = list(history.window.decorView, ConditionOrderAdapter::class.java).adapter as ConditionOrderAdapter
        // Only the triggered rb2510 order is listed there, and it keeps state 1.
        assertEquals(listOf("rb2510"), triggered.data.map { it.contractCode })
        assertEquals(1, triggered.data.single().state)
    }

    @Test
    fun theHistoryScreensOwnFormAddsAnOrder() {
        // No newOrderForm here: this test reaches the form from the history screen instead.
        screen = fromDrawer(mainScreen(), R.string.drawer_condition_order, ConditionOrderActivity::class.java).get()
        screen.findViewById<View>(R.id.y8).performClick()
        val history = Robolectric.buildActivity(ConditionTriggeredOrderActivity::class.java, shadowOf(screen).nextStartedActivity).setup()
        history.get().findViewById<View>(R.id.d).performClick()
        // The history screen opens the search with type 3.
        pickContract(history, 3)
        tap(R.id.T6)
        // One lot is typed in this first round only, so the second round shows whether that value
        // carried over.
        type("1")
        val trigger = price(200)
        // The title is compared verbatim: the U string, two spaces, then the contract's name as
        // the summary shows it.
        submit(trigger, "${history.get().getString(R.string.U)}  螺纹钢2510")  // the summary names the contract chosen
        idleUntil { waiting().size == 1 && rows().data.size == 1 }
        assertEquals("rb2510", waiting().single().contractCode)
        // The waiting order's trigger is checked directly in the cache, compared as doubles.
        assertEquals(BigDecimal(trigger).toDouble(), waiting().single().triggerPrice!!.toDouble(), 0.0)

        // Opened again, the form starts afresh: no lots are left over from the first order.
        history.get().findViewById<View>(R.id.d).performClick()
        // The same search flow is repeated for the reopened form.
        pickContract(history, 3)
        tap(R.id.G5)
        type(price(250))
        tap(R.id.d)
        // A refused form shows no summary, so the confirm is clicked only if one is showing;
        // lastOrNull keeps a missing summary from throwing.
        windows().lastOrNull { find(it, R.id.tv_confirm)?.isShown == true }?.let { find(it, R.id.tv_confirm)!!.performClick() }
        // Leaves time for a wrongly accepted second order to arrive before the count is checked.
        com.peltalix.www.idleUntil(1500) { waiting().size > 1 }  // a second order would arrive within this
        assertEquals(1, waiting().size)
    }

    @Test
    fun theFormRefusesAnEmptyPriceAPriceOffTheTickAndNoLots() {
        newOrderForm()
        (find(form(), R.id.H5) as TextView).text = ""
        // The empty trigger price is the first refusal.
        tap(R.id.d)
        assertEquals("请先输入条件价格", latestToast())

        tap(R.id.G5)
        // Appending ".5" to a whole tick multiple puts it off the tick. For example, 3700.5 with a
        // tick of 1.
        type(price(200) + ".5")
        tap(R.id.d)
        // The message embeds the tick through toPlainString, so a tick of 1 reads as "1", never
        // "1E+0".
        assertEquals("价格必须是${tick.toPlainString()}的倍数", latestToast())

        tap(R.id.G5)
        type(price(200))
        tap(R.id.T6)
        // Zero lots is below the minimum of one.
        type("0")
        tap(R.id.d)
        assertEquals("请先输入手数，至少为1", latestToast())
        // After all three refusals no summary may be showing, and nothing may have reached the
        // cache.
        assertFalse(windows().any { find(it, R.id.tv_confirm)?.isShown == true })
        assertTrue(waiting().isEmpty())
    }
}
