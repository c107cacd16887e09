/*
 * Exercises contract search and the self-select manager reached from MainActivity, against a
 * StubServer. It checks both the server's self-select list, read back through
 * querySelfSelectContracts, and the rows on the main screen's optional tab. A screen opened by a
 * click is found by draining Robolectric's started-activity queue for the wanted class, because
 * Robolectric does not start it by itself; that class is then built from the captured Intent. The
 * rule tests skip the main screen: searchOver seeds ContractStore with four fixed beans. They
 * check matching, the filter toggles and the result a picking search hands back.
 */
package com.peltalix.www.market

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.orhanobut.hawk.Hawk
import com.peltalix.www.R
import com.peltalix.www.activity.FuturesDetailActivity
import com.peltalix.www.activity.MainActivity
import com.peltalix.www.activity.OptionalContractManagerActivity
import com.peltalix.www.activity.SearchActivity
import com.peltalix.www.adapter.SearchAdapter
import com.peltalix.www.app.ContractStore
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.idleUntil
import com.peltalix.www.useFirstCompany
import com.peltalix.www.utils.ApiUrls
import http.ApiClient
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
import org.robolectric.android.controller.ActivityController
import stubs.server.StubServer

/** Contract search and the self-select manager, opened from the main screen, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {
    @get:org.junit.Rule val screens = com.peltalix.www.ClosesScreens()


    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun setUp() {
        server = StubServer().start()
        // Every test gets a fresh server, and the base URL is stored before any screen sends a
        // request.
        Hawk.put(ApiUrls.BASE_API_URL_KEY, server.baseUrl())
    }

    @After fun tearDown() = server.stop()

    /**
     * useFirstCompany runs first, then the top-level signIn. That function needs its package name
     * because this private signIn shadows it.
     */
    private fun signIn() { useFirstCompany(); com.peltalix.www.signIn() }

    /**
     * Blocks the test thread on the caching service and maps the reply to names. A null data list
     * becomes empty, so the size polls count 0 instead of failing.
     */
    private fun selfSelect(): List<String?> =
        runBlocking { ApiClient.getCachingService(app).querySelfSelectContracts().data.orEmpty().map { it.contractName } }

    /** The screen of class [cls] that [from] started (other screens it started are passed over). */
    private fun <T : Activity> opened(from: Activity, cls: Class<T>): T {
        var intent: Intent? = null
        // generateSequence keeps taking nextStartedActivity until it returns null, which drains
        // the queue. Entries of other classes are dropped, and polling continues until an entry of
        // class cls appears; that Intent is captured for the build below.
        idleUntil { generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }?.also { intent = it } != null }
        // Building from the captured Intent gives the new screen the same extras the app put in.
        // setup runs it through to resumed.
        return Robolectric.buildActivity(cls, intent!!).setup().get()
    }

    /** The main screen after sign-in, with its optional tab loaded. */
    private fun mainScreen(): ActivityController<MainActivity> {
        signIn()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Ready only when the optional tab shows the two contracts the StubServer holds for this
        // user and ContractStore has loaded its contracts.
        idleUntil { optionalRows(controller.get()).size == 2 && ContractStore.getContracts() != null }
        return controller
    }

    private fun optionalRows(main: MainActivity): List<String?> {
        val pager = main.findViewById<ViewPager2>(R.id.view_pager)
        // Until the ViewPager2 has pages there is no tab fragment to read, so a polling caller
        // simply sees an empty list.
        if ((pager.adapter?.itemCount ?: 0) == 0) return emptyList()
        // ViewPager2's FragmentStateAdapter tags its fragments as f followed by the item id, so f0
        // is the first page, the optional tab.
        val list = main.supportFragmentManager.findFragmentByTag("f0")?.view?.findViewById<RecyclerView>(R.id.rv)
        // A missing list or an adapter that is not a BaseQuickAdapter gives an empty result. Each
        // item is cast to ExchangeBean to read its contract name.
        return (list?.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data.orEmpty().map { (it as ExchangeBean).contractName }
    }

    /**
     * Walks the main screen through pause, stop, restart, start and resume, as when a screen it
     * started is closed. Whatever it reloads on returning is reloaded, and callers then wait for
     * the new row count.
     */
    private fun returnTo(controller: ActivityController<MainActivity>) = controller.pause().stop().restart().start().resume()

    private fun search(activity: SearchActivity, text: String): RecyclerView {
        // Filtering follows the text change itself: callers read the adapter straight after this
        // call without waiting.
        activity.findViewById<EditText>(R.id.Z0).setText(text)
        return activity.findViewById(R.id.c1)
    }

    private fun names(rows: RecyclerView) = (rows.adapter as SearchAdapter).data.map { it.contractName }

    private fun row(rows: RecyclerView, name: String): View {
        // indexOf gives -1 for a name that is not listed. No view holder ever matches -1, so the
        // wait below is never met.
        val position = names(rows).indexOf(name)
        // After the adapter changes, the row may not be laid out yet, hence the wait before its
        // holder is read.
        idleUntil { rows.findViewHolderForAdapterPosition(position) != null }
        return rows.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun searchByPinyinInitialsAddsToSelfSelectShownOnTheOptionalTab() {
        val controller = mainScreen()
        val main = controller.get()
        main.findViewById<View>(R.id.tv_search).performClick()
        val search = opened(main, SearchActivity::class.java)
        // tks are the pinyin initials both iron-ore contracts share, so both answer, in store
        // order.
        val rows = search(search, "tks")
        assertEquals(listOf("铁矿石2509", "铁矿石2601"), names(rows))
        // The row's R.id.O view adds the contract to self-select on the server, so the server list
        // grows from two names to three.
        row(rows, "铁矿石2601").findViewById<View>(R.id.O).performClick()
        // The add finishes asynchronously, so the server is polled until the third name is there.
        idleUntil { selfSelect().size == 3 }
        assertEquals(listOf("螺纹钢主连", "黄金2512", "铁矿石2601"), selfSelect())
        row(rows, "铁矿石2601").performClick()
        // A tap on the row itself opens the detail screen. Its Intent is the next one started, so
        // it is taken from the queue directly.
        val detail = shadowOf(search).nextStartedActivity
        assertEquals(FuturesDetailActivity::class.java.name, detail.component?.className)
        // The bean extra is read here as a Parcelable, while the picking search below hands its
        // bean back as a Serializable.
        assertEquals("i2601", detail.extras?.getParcelable<ExchangeBean>("bean")?.contractCode)
        // The optional tab only shows the new contract after the main screen comes back to the
        // front.
        returnTo(controller)
        idleUntil { optionalRows(main).size == 3 }
        assertEquals(listOf("螺纹钢主连", "黄金2512", "铁矿石2601"), optionalRows(main))
    }

    @Test
    fun aSearchThatMatchesNothingShowsAnEmptyList() {
        val main = mainScreen().get()
        main.findViewById<View>(R.id.tv_search).performClick()
        // zzz matches no initials, name or code, so the adapter ends up with zero rows.
        val rows = search(opened(main, SearchActivity::class.java), "zzz")
        assertEquals(0, rows.adapter?.itemCount)
    }

    @Test
    fun theManagerRemovesAContractFromSelfSelect() {
        val controller = mainScreen()
        val main = controller.get()
        val drawer = main.findViewById<RecyclerView>(R.id.rv_drawer)
        idleUntil { drawer.findViewHolderForAdapterPosition(0) != null }
        // The first drawer row is expected to open OptionalContractManagerActivity, which opened
        // confirms below.
        drawer.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val manager = opened(main, OptionalContractManagerActivity::class.java)
        // Expanding all exchanges makes each exchange's contract_content visible, which the check
        // on the chosen exchange relies on.
        manager.findViewById<View>(R.id.expand_all_button).performClick()
        val container = manager.findViewById<LinearLayout>(R.id.exchange_container)
        val shfe = (0 until container.childCount).map { container.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.exchange_name_text).text == "上海期货交易所" }
        assertEquals(View.VISIBLE, shfe.findViewById<View>(R.id.contract_content).visibility)
        val strip = shfe.findViewById<RecyclerView>(R.id.product_name_recycler)
        idleUntil { strip.findViewHolderForAdapterPosition(2) != null }
        // The right edge of each of the first three product tabs must fall within the strip's
        // width, so all three fit without scrolling.
        assertTrue("全部, 螺纹钢, 黄金 side by side", (0..2).all { strip.findViewHolderForAdapterPosition(it)?.itemView?.let { tab -> tab.right <= strip.width } == true })
        val grid = shfe.findViewById<RecyclerView>(R.id.contract_recycler)
        idleUntil { grid.findViewHolderForAdapterPosition(0) != null }
        // Every adapter position is read through its holder, so this relies on the whole grid
        // being laid out at once. The !! fails for any position that has no holder.
        val gold = (0 until grid.adapter!!.itemCount).map { grid.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.text_view).text == "黄金2512" }
        // Tapping a contract that is already self-selected removes it, so the server list drops
        // from two names to one.
        gold.performClick()
        idleUntil { selfSelect().size == 1 }
        assertEquals(listOf("螺纹钢主连"), selfSelect())
        returnTo(controller)
        idleUntil { optionalRows(main).size == 1 }
        assertEquals(listOf("螺纹钢主连"), optionalRows(main))
    }

    // ---- rules

    private fun bean(code: String, name: String, isMain: Int = 0, mainRow: Int = 0) =
        ExchangeBean(exchangeId = "SHFE", contractCode = code, contractName = name, isMain = isMain, isMainConnection = mainRow)

    private val rb = bean("rb2510", "螺纹钢2510", isMain = 1)
    private val au = bean("au2512", "黄金2512", isMain = 1)
    private val iron = bean("i2601", "铁矿石2601")
    /**
     * rbMain shares rb's code but has isMainConnection = 1. Search leaves such rows out, which is
     * why the unfiltered list below has three names from four beans.
     */
    private val rbMain = bean("rb2510", "螺纹钢主连", isMain = 1, mainRow = 1)

    private fun searchOver(type: Int? = null): SearchActivity {
        // Replaces the stored contracts with these four beans, so the rule tests do not depend on
        // the server's contract list.
        ContractStore.storeContracts(listOf(rb, au, iron, rbMain))
        // The type extra is only put when one is given, so the default searchOver() Intent carries
        // no type extra at all.
        val intent = Intent(app, SearchActivity::class.java).apply { type?.let { putExtra("type", it) } }
        return Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
    }

    @Test
    fun searchMatchesPinyinInitialsNameOrCodeAndLeavesOutMainRows() {
        val search = searchOver()
        // An empty query lists every contract except the main-connection row, in the order they
        // were stored.
        assertEquals(listOf("螺纹钢2510", "黄金2512", "铁矿石2601"), names(search(search, "")))
        // Upper-case LWG still matches, so initials are compared regardless of case.
        assertEquals(listOf("螺纹钢2510"), names(search(search, "LWG")))
        // hj25 matches initials followed by digits of the name, so the two can be mixed in one
        // query.
        assertEquals(listOf("黄金2512"), names(search(search, "hj25")))
        assertEquals(listOf("黄金2512"), names(search(search, "黄金")))
        // I 2601 still finds i2601, so the space and the upper-case letter do not prevent a code
        // match.
        assertEquals(listOf("铁矿石2601"), names(search(search, "I 2601")))
    }

    @Test
    fun theFiltersPickOptionalMainOrBothContracts() {
        val search = searchOver()
        // The optional list is au, iron and rbMain. The main list is rb and rbMain.
        ContractStore.setOptionalContracts(listOf(au, iron, rbMain))
        ContractStore.setMainContracts(listOf(rb, rbMain))
        val rows = search.findViewById<RecyclerView>(R.id.c1)
        // j5 and T4 act as toggles, one click flipping each filter. The four clicks step through
        // optional only (au, iron), both (au), main only (rb) and none (all three).
        search.findViewById<View>(R.id.j5).performClick()
        assertEquals(listOf("黄金2512", "铁矿石2601"), names(rows))
        search.findViewById<View>(R.id.T4).performClick()
        assertEquals(listOf("黄金2512"), names(rows))
        search.findViewById<View>(R.id.j5).performClick()
        assertEquals(listOf("螺纹钢2510"), names(rows))
        search.findViewById<View>(R.id.T4).performClick()
        assertEquals(3, names(rows).size)
    }

    @Test
    fun aPickingSearchReturnsTheContractWithItsResultCode() {
        // Type 2 must return result code 333 and type 1 result code 222. Each pass builds a fresh
        // screen over the same seeded store.
        for ((type, code) in listOf(2 to 333, 1 to 222)) {
            val search = searchOver(type)
            // hj finds au by its initials. In a picking search, tapping the row sets a result
            // carrying the bean instead of opening the detail screen.
            row(search(search, "hj"), "黄金2512").performClick()
            assertEquals(code, shadowOf(search).resultCode)
            // The picked bean travels in the result Intent as a Serializable extra under the key
            // bean.
            assertEquals("au2512", (shadowOf(search).resultIntent.getSerializableExtra("bean") as ExchangeBean).contractCode)
        }
    }
}
