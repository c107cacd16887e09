/*
 * initData connects the quote and trade sockets, builds the market tabs and, when the statement
 * has not been confirmed, fetches the last trading day's settlement statement. onResume refreshes
 * the unread count and the optional list, then redraws the current page. The drawer rows and
 * drawerScreens share one order, so a row's position picks its screen. Logout goes through a
 * lazily built confirm window whose listener receives both the window and this activity.
 */
package com.peltalix.www.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.peltalix.www.R
import com.peltalix.www.adapter.MarketPagerAdapter
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.ContractStore
import com.peltalix.www.app.TradeCalendarCache
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.DrawerBean
import com.peltalix.www.databinding.AMainBinding
import com.peltalix.www.popwindow.DefaultPopWindow
import com.peltalix.www.webSocket.TradeWebSocketClient
import com.peltalix.www.webSocket.WebSocketClient
import http.ApiClient
import http.ApiException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The screen after login: market tabs (optional, main contracts, then one per exchange), each a
 * MarketListFragment quoting its contracts live; a drawer with the message centre (unread badge)
 * and the screens; logout.
 */
class MainActivity : BaseActivity<AMainBinding>() {

    /** The name the main-screen pieces read the binding by. */
    val binding: AMainBinding get() = bindingView

    /**
     * Built on first use.
     */
    private val drawerAdapter by lazy { MainDrawerAdapterFactory() }

    /** Drawer rows and the screens they open (screens still outside the build join as they come). */
    private val drawerScreens: List<Pair<Int, Class<out Activity>>> = listOf(
        R.string.drawer_optional_manager to OptionalContractManagerActivity::class.java,
        R.string.drawer_condition_order to ConditionOrderActivity::class.java,
        R.string.drawer_stop_profit_loss to StopProfitLossActivity::class.java,
        R.string.drawer_warning to WarningListActivity::class.java,
        R.string.drawer_settlement to HisSettlementStatementActivity::class.java,
        R.string.drawer_rate to RateActivity::class.java,
        R.string.drawer_auth to AuthActivity::class.java,
        R.string.drawer_password to ChangePasswordActivity::class.java,
        R.string.drawer_trade_log to TradeLogActivity::class.java,
        R.string.drawer_setting to SettingActivity::class.java,
    )

    /**
     * Built on the first logout tap, with an empty title and the logout confirmation text.
     */
    private val logoutPop: DefaultPopWindow by lazy {
        DefaultPopWindow(this).apply {
            setContent("", getString(R.string.logout_confirm))
            setConfirmListener(ConfirmPopupListener(this, this@MainActivity))
        }
    }

    override fun getLayoutRes(): Int = R.layout.a_main

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.tvMenu.setOnClickListener { bindingView.drawerLayout.openDrawer(Gravity.START) }
        bindingView.m1.setText(getString(R.string.message_center))
        // Passes finish false, so the main screen stays under the message centre.
        bindingView.m1.setOnClickListener { launchActivityFrom(this, MessageCenterActivity::class.java, false) }
        bindingView.rvDrawer.layoutManager = LinearLayoutManager(this)
        bindingView.rvDrawer.adapter = drawerAdapter
        // One row per drawerScreens entry, in the same order, so the click position below indexes
        // the same list.
        drawerAdapter.setList(drawerScreens.map { DrawerBean(getString(it.first)) })
        drawerAdapter.setOnItemClickListener { _, _, position ->
            bindingView.drawerLayout.closeDrawers()
            // The drawer closes first, then the screen opens with the main screen kept beneath it.
            launchActivityFrom(this, drawerScreens[position].second, false)
        }
        bindingView.tvLogout.setOnClickListener { logoutPop.showPopupWindow() }
        bindingView.tvSearch.setOnClickListener { launchActivityFrom(this, SearchActivity::class.java, false) }
    }

    override fun initData() {
        WebSocketClient.instance.connect()
        TradeWebSocketClient.getInstance().connect()
        loadMarket()
        // The statement is requested only while it has not been confirmed.
        if (!AppPreferences.isConfirmSettlement()) promptSettlement()
    }

    /** Last trading day's statement, until the user confirms it (SettlementNavigationAction opens it). */
    private fun promptSettlement() {
        val params = JSONObject().apply {
            // The date of getLastTradingDay is formatted as year-month-day.
            put("settleDate", SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(getLastTradingDay().time))
        }
        lifecycleScope.launch {
            // Runs on the IO dispatcher. Any throwable is turned into a result by
            // ApiException.convert, so the navigation action always receives one.
            val result = withContext(Dispatchers.IO) {
                try {
                    ApiClient.getCachingService(this@MainActivity).getSettlementStatement(params)
                } catch (e: Throwable) {
                    ApiException.convert(this@MainActivity, e)
                }
            }
            SettlementNavigationAction(this@MainActivity, result).run()
        }
    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }

    /**
     * The signed-in user's exchanges, contracts and trading calendar, then the market tabs
     * (optional, main contracts, then one per exchange) over them.
     */
    private fun loadMarket() {
        lifecycleScope.launch {
            val exchanges = withContext(Dispatchers.IO) { fetchExchangeList(this@MainActivity) }
            // errorCode -1 ends the load with no tabs built.
            if (exchanges.errorCode == -1) return@launch
            // Only on success are the exchanges stored, and then the contracts and calendar
            // fetched. Otherwise the tabs use whatever exchanges ContractStore already holds.
            if (exchanges.retCode == 0) {
                ContractStore.setExchanges(exchanges.data)
                val contracts = withContext(Dispatchers.IO) { ExchangeFetchCoroutine(this@MainActivity, this@MainActivity, JSONObject()) }
                if (contracts.errorCode == 0) ContractStore.storeContracts(contracts.data.orEmpty())
                val calendar = withContext(Dispatchers.IO) { fetchTradeCalendarCoroutine(this@MainActivity, this@MainActivity) }
                if (calendar.retCode == 0) calendar.data?.let { TradeCalendarCache.putAll(it) }
            }
            // Three fixed tabs come first, then one per exchange, with a null exchange name shown
            // as "".
            val titles = mutableListOf(getString(R.string.optional), getString(R.string.main_continuous), getString(R.string.main_contract))
            ContractStore.getExchanges()?.forEach { titles.add(it.exchangeName ?: "") }
            // Keeps the existing adapter when the titles match. Example: with no adapter yet, the
            // comparison is against null, so the tabs are built.
            if (titles == (bindingView.viewPager.adapter as? MarketPagerAdapter)?.getTitles()) return@launch
            // A new adapter replaces every page, and the tab strip is rebound to the same titles.
            bindingView.viewPager.adapter = MarketPagerAdapter(this@MainActivity, titles)
            bindingView.tabLayout.setViewPager(bindingView.viewPager, titles)
        }
    }

    /** Unread messages (the drawer badge) and the user's self-select list (the optional tab). */
    fun refreshData() {
        lifecycleScope.launch {
            // UnreadCountUpdater runs only when the count request returns errorCode 0.
            val count = withContext(Dispatchers.IO) { ApiCallCoroutine(this@MainActivity, this@MainActivity, JSONObject()) }
            if (count.errorCode == 0) UnreadCountUpdater(count, this@MainActivity)
            val optional = withContext(Dispatchers.IO) {
                try {
                    ApiClient.getCachingService(this@MainActivity).querySelfSelectContracts()
                } catch (e: Throwable) {
                    ApiException.convert(this@MainActivity, e)
                }
            }
            // The optional list is replaced and the shown page refreshed only on success; a
            // failure keeps the old list.
            if (optional.errorCode == 0) {
                ContractStore.setOptionalContracts(optional.data.orEmpty())
                refreshCurrentFragment()
            }
        }
    }

    /** The market list's horizontal strip takes the drags while it scrolls. */
    fun setScrollEnabled(enabled: Boolean) {
        // false stops swiping between market tabs.
        bindingView.viewPager.isUserInputEnabled = enabled
    }

    override fun network(status: Int) {}

    companion object {
        fun getBindingFrom(activity: MainActivity): AMainBinding = activity.bindingView

        fun launchActivityFrom(activity: Activity, cls: Class<*>, finish: Boolean) {
            // The screen starts with no extras.
            activity.startActivity(Intent(activity, cls))
            if (finish) activity.finish()
        }

        /** Logout confirmed: tell the server, drop the user's data, start again from the launcher. */
        fun onLogoutConfirmed(activity: MainActivity) {
            LogoutConfirmListener(activity.logoutPop, activity).confirm()
        }
    }
}
