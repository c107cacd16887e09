/*
 * Robolectric tests that drive the app's start-up screens against a StubServer: the splash, the
 * company chooser, password and fingerprint login, the main screen's tabs and unread badge, logout
 * and an expired session. Each test gets a freshly started server in setUp, whose base URL is
 * written to Hawk before any activity is built, and the server is stopped in tearDown. Activities
 * are built and brought to resumed through Robolectric controllers. Each step of a flow is checked
 * by popping the next started intent from the activity's shadow, or by polling views and the
 * values in AppPreferences and AppSettings.
 */
package com.peltalix.www.start

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.hawk.Hawk
import com.peltalix.www.R
import com.peltalix.www.activity.ChooseCompanyActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.activity.MainActivity
import com.peltalix.www.activity.MessageCenterActivity
import com.peltalix.www.activity.SplashActivity
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings
import com.peltalix.www.app.ContractStore
import com.peltalix.www.chart.hostFor
import com.peltalix.www.fragment.DayLineFragment2
import com.peltalix.www.idleUntil
import com.peltalix.www.latestToast
import com.peltalix.www.signIn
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

/** The start's jobs, through the real screens against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    /**
     * JUnit 4 only finds rules on public fields or getters, and a Kotlin property's backing field
     * is private, so the annotation has to target the getter.
     */
    @get:org.junit.Rule val screens = com.peltalix.www.ClosesScreens()


    /**
     * Assigned in setUp before every test; tearDown also depends on it.
     */
    private lateinit var server: StubServer
    /**
     * A getter rather than a stored value, so it reads the application of the test that is
     * running, since Robolectric creates a new one for each test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun setUp() {
        server = StubServer().start()
        // Stores the server's address under the base API URL key before any screen starts, so
        // requests built from that key reach this server.
        Hawk.put(ApiUrls.BASE_API_URL_KEY, server.baseUrl())
    }

    @After fun tearDown() = server.stop()

    /**
     * setup() takes the activity through create, start, postCreate and resume and makes it
     * visible; with no intent given, an explicit one for cls is used.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(cls, intent ?: Intent(app, cls)).setup()

    /**
     * Returns null if the predicate never held within timeoutMs.
     */
    private fun nextStarted(a: Activity, timeoutMs: Long = 8000): Intent? {
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns from the shadow's queue, so it is
        // captured here; without that it would be lost, and a later call returns the intent
        // started after it.
        idleUntil(timeoutMs) { shadowOf(a).nextStartedActivity?.also { next = it } != null }
        return next
    }

    @Test
    fun splashLoadsAndOpensLogin() {
        useFirstCompany()
        val splash = start(SplashActivity::class.java).get()
        val next = nextStarted(splash)
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
        idleUntil { splash.isFinishing }
        // The splash must both start the login screen and finish itself.
        assertTrue("the splash hands over", splash.isFinishing)
    }

    @Test
    fun splashWithTheServerDownStillOpensLogin() {
        useFirstCompany()
        // The server is stopped before the splash starts, so the test checks that a failed network
        // call still leads to login.
        server.stop()
        val next = nextStarted(start(SplashActivity::class.java).get())
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun choosingACompanyStoresItsAddressesAndReturnsItsName() {
        val activity = start(ChooseCompanyActivity::class.java).get()
        var list: RecyclerView? = null
        // The view is looked up again on every poll, and the wait lasts until the adapter holds
        // rows, that is, until the company list has loaded.
        idleUntil { list = activity.findViewById<RecyclerView>(R.id.recycler_view); (list?.adapter?.itemCount ?: 0) > 0 }
        // Having items is not enough, because a row's view holder exists only after a layout pass
        // has bound it.
        idleUntil { (list?.findViewHolderForAdapterPosition(0) != null) }
        list!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(server.baseUrl(), AppSettings.baseAppUrl)
        assertEquals(server.wsUrl(), AppSettings.baseQuoteWsUrl)
        // The chooser has to answer with result code 111 and a non-blank name extra.
        assertEquals(111, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getStringExtra("name")!!.isNotBlank())
    }

    /**
     * Fills in the address, account and password fields and taps login, then returns without
     * waiting, so each caller waits for the outcome itself.
     */
    private fun typeAndLogin(password: String): LoginActivity {
        useFirstCompany()
        val login = start(LoginActivity::class.java).get()
        login.findViewById<TextView>(R.id.address).text = "company"
        login.findViewById<TextView>(R.id.et_account).text = "test001"
        login.findViewById<TextView>(R.id.et_pwd).text = password
        login.findViewById<View>(R.id.login).performClick()
        return login
    }

    @Test
    fun passwordLoginOpensTheMainScreen() {
        val login = typeAndLogin("123456")
        val next = nextStarted(login)
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertTrue(AppPreferences.userToken.isNotBlank())
        assertEquals("test001", AppPreferences.loginAccount)
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        val login = typeAndLogin("bad")
        // A failed login is expected to show the server's message as a toast and store no token.
        idleUntil { latestToast() != null }
        assertTrue("toast: ${latestToast()}", latestToast()!!.contains("密码"))
        assertTrue(AppPreferences.userToken.isBlank())
    }

    /** The fingerprint sensor: the prompt's own callback hears that a finger matched. */
    private fun touchSensor(activity: androidx.fragment.app.FragmentActivity) {
        // The class is loaded by name, so the cast to a ViewModel class cannot be checked.
        @Suppress("UNCHECKED_CAST")
        val vmClass = Class.forName("androidx.biometric.BiometricViewModel") as Class<androidx.lifecycle.ViewModel>
        // View models are scoped to the activity's store, so this returns the instance the
        // biometric prompt already uses for this activity, not a new one.
        val vm = androidx.lifecycle.ViewModelProvider(activity).get(vmClass)
        // Reads, by reflection, the callback the activity gave the prompt, so that a success
        // reaches the activity's own handling.
        val callback = vmClass.getDeclaredMethod("getClientCallback").apply { isAccessible = true }
            .invoke(vm) as androidx.biometric.BiometricPrompt.AuthenticationCallback
        // The result's constructor is not public and takes one or two arguments depending on the
        // library build; whichever it is, it is called with a null crypto object.
        val result = androidx.biometric.BiometricPrompt.AuthenticationResult::class.java.declaredConstructors.first()
            .apply { isAccessible = true }.let { if (it.parameterCount == 1) it.newInstance(null) else it.newInstance(null, 2) }
        callback.onAuthenticationSucceeded(result as androidx.biometric.BiometricPrompt.AuthenticationResult)
    }

    @Test
    fun fingerprintLoginSignsInTheRememberedAccount() {
        useFirstCompany()
        // With fingerprint login on and a remembered account, password and cache entry, the splash
        // is expected to route to the fingerprint screen instead of the password login.
        AppSettings.isFingerprintLogin = true
        AppPreferences.loginAccount = "test001"
        AppPreferences.rememberPassword = true
        AppPreferences.loginPassword = "123456"
        AppPreferences.loginCache = mutableListOf(com.peltalix.www.bean.LoginCacheBean("company", "test001", "123456", true))
        val next = nextStarted(start(SplashActivity::class.java).get())
        assertEquals(com.peltalix.www.activity.FingerprintLoginActivity::class.java.name, next?.component?.className)
        // The activity is built from the intent the splash started, so any extras the splash put
        // in it reach the fingerprint screen.
        val finger = Robolectric.buildActivity(com.peltalix.www.activity.FingerprintLoginActivity::class.java, next).setup().get()
        finger.findViewById<View>(R.id.tv_fingerprint_login).performClick()
        // The tap is followed by one idle pass with a predicate that holds at once, and only then
        // is the sensor touched.
        idleUntil { true }
        touchSensor(finger)
        assertEquals(MainActivity::class.java.name, nextStarted(finger)?.component?.className)
        assertTrue(AppPreferences.userToken.isNotBlank())
    }

    /** The market list of a main-screen tab, once its rows are in. */
    private fun rowsOf(main: MainActivity, tab: Int): RecyclerView? {
        // A ViewPager2 creates its pages lazily, so the test waits until the adapter has more
        // pages than the tab index before selecting it.
        val pager = main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)
        idleUntil(8000) { (pager.adapter?.itemCount ?: 0) > tab }
        pager.currentItem = tab
        var rows: RecyclerView? = null
        idleUntil(8000) {
            // FragmentStateAdapter tags each page fragment "f" plus its item id, which by default
            // is the position, so "f3" is the fourth page's fragment.
            rows = main.supportFragmentManager.findFragmentByTag("f$tab")?.view?.findViewById(R.id.rv)
            (rows?.adapter?.itemCount ?: 0) > 0
        }
        return rows
    }

    @Test
    fun signingInAfterAFirstInstallShowsEveryExchangeWithItsQuotedContractsAndTheSetTimelineDays() {
        // The timeline at the end of this test must hold exactly this many days.
        AppSettings.timeLoadDaySetting = 3
        // No company is chosen yet when the splash runs; the login screen's choice comes after it.
        // (The splash is then the test's first network use: on a loaded machine its classes take a while.)
        assertEquals(LoginActivity::class.java.name, nextStarted(start(SplashActivity::class.java).get(), 20000)?.component?.className)
        // The intent started by the login becomes the main screen's intent.
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(typeAndLogin("123456"))).setup().get()
        val tabs = main.findViewById<View>(R.id.tab_layout) as com.flyco.tablayout.SlidingTabLayout2
        idleUntil(8000) { tabs.tabCount > 3 }
        // Three fixed tabs come first, then one per exchange; with two exchanges the layout has
        // five tabs, and tab 3 is the first exchange's.
        assertEquals(3 + ContractStore.getExchanges()!!.size, tabs.tabCount)
        val rows = rowsOf(main, 3)
        val exchangeId = ContractStore.getExchanges()!![0].exchangeId
        // The first exchange's tab must list exactly the contracts whose exchangeId matches it.
        assertEquals(ContractStore.getContracts()!!.count { it.exchangeId == exchangeId }, rows?.adapter?.itemCount)
        idleUntil(8000) {
            // A digit in the price cell means a quote has arrived, not just the row's placeholder.
            rows?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.app_compat_text_view2)?.text?.any { it.isDigit() } == true
        }
        val price = rows?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.app_compat_text_view2)?.text
        assertTrue("quoted price: $price", price?.any { it.isDigit() } == true)
        // Hosts a day-line fragment for the first contract with isMainConnection 0, then waits for
        // its view to load the three days set at the start.
        val timeline = hostFor(ContractStore.getContracts()!!.first { it.isMainConnection == 0 }).host(DayLineFragment2()).binding.dayLineView
        idleUntil { timeline.days.size == 3 }
        assertEquals(3, timeline.days.size)
    }

    @Test
    fun theOptionalTabListsTheServersSelfSelectContracts() {
        useFirstCompany(); signIn()
        val rows = rowsOf(start(MainActivity::class.java).get(), 0)
        // Tab 0 must list the two self-selected contracts the server returns.
        assertEquals(2, rows?.adapter?.itemCount)
    }

    @Test
    fun theMainContractTabListsEachMainContractOnce() {
        useFirstCompany(); signIn()
        val rows = rowsOf(start(MainActivity::class.java).get(), 2)
        // The adapter's data is read directly, so the check covers rows that are not yet on
        // screen.
        val names = (rows!!.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.map { (it as com.peltalix.www.bean.ExchangeBean).contractName }
        // The exact list and order fail the test if a main-connection row appears next to its
        // contract.
        assertEquals("no 主连 row beside its contract", listOf("螺纹钢2510", "黄金2512", "铁矿石2509", "COMEX黄金2512"), names)
    }

    @Test
    fun anUnconfirmedStatementIsShownAfterLogin() {
        useFirstCompany(); signIn()
        val main = start(MainActivity::class.java).get()
        // The main screen's first started activity must be the settlement confirmation.
        assertEquals(com.peltalix.www.activity.ConfirmSettlementStatementActivity::class.java.name, nextStarted(main)?.component?.className)
    }

    @Test
    fun readingEveryMessageTurnsTheBadgeOffOnReturn() {
        useFirstCompany(); signIn()
        val controller = start(MainActivity::class.java)
        val main = controller.get()
        val badge = main.findViewById<View>(R.id.m1).findViewById<View>(R.id.tv_unread_count)
        idleUntil { badge.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, badge.visibility)
        // Being visible is not enough: the badge must also have a background and a measured size,
        // or no dot is drawn.
        assertTrue("the mark draws a dot", badge.background != null && badge.width > 0 && badge.height > 0)
        main.findViewById<View>(R.id.m1).performClick()
        // This pops started intents one by one, passing over others such as the settlement screen,
        // until it reaches the message centre; if none is found, the sequence ends at null and
        // first throws.
        val opened = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == MessageCenterActivity::class.java.name }
        val centre = Robolectric.buildActivity(MessageCenterActivity::class.java, opened).setup().get()
        val list = centre.findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 && list.findViewHolderForAdapterPosition(0) != null }
        for (position in 0 until list.adapter!!.itemCount) {
            // Rows beyond the screen have no view holder until they are scrolled into view and
            // bound.
            list.scrollToPosition(position)
            idleUntil { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        // The predicate never holds, so this waits out the full 500 ms and lets the reads finish
        // before the screen returns.
        idleUntil(500) { false }
        // Takes the main screen through pause, stop, restart, start and resume, as if the user
        // came back from the message centre, which is when the badge is expected to update.
        controller.pause().stop().restart().start().resume()
        idleUntil { badge.visibility == View.GONE }
        assertEquals(View.GONE, badge.visibility)
    }

    @Test
    fun logoutEndsTheSessionAndStartsAgain() {
        useFirstCompany(); signIn()
        val main = start(MainActivity::class.java).get()
        main.findViewById<View>(R.id.tv_logout).performClick()
        // Calls the confirm step directly after the tap, as if the user had accepted logout.
        MainActivity.onLogoutConfirmed(main)
        assertTrue(AppPreferences.userToken.isBlank())
        assertEquals(SplashActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }

    @Test
    fun anExpiredSessionRoutesBackToLogin() {
        useFirstCompany(); signIn()
        // The token stays stored in the app while the server no longer accepts it, so opening the
        // main screen must send the user back to login.
        runBlocking { ApiClient.getService(app).logout() }  // the server forgets the token
        val main = start(MainActivity::class.java).get()
        val next = nextStarted(main)
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
    }
}
