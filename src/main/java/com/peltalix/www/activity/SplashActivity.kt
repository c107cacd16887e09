package com.peltalix.www.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.peltalix.www.R
import com.peltalix.www.app.ContractStore
import com.peltalix.www.app.TradeCalendarCache
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.databinding.ASplashBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The launcher: loads the trading calendar, the exchanges and the contracts into their caches,
 * then opens the login screen (by fingerprint when that is set up).
 */
class SplashActivity : BaseActivity<ASplashBinding>() {

    /** The names the splash pieces read the binding by. */
    val bindingOf: ASplashBinding get() = bindingView
    val mBinding: ASplashBinding get() = bindingView

    override fun getLayoutRes(): Int = R.layout.a_splash

    override fun initView(savedInstanceState: Bundle?) {}

    override fun initData() {
        lifecycleScope.launch {
            SetLoadingText(this@SplashActivity)
            SplashShowMatchingText(this@SplashActivity)()
            // A piece that meets an expired session (-1) has opened the login screen itself.
            val calendar = withContext(Dispatchers.IO) { fetchTradeCalendarCoroutine(this@SplashActivity, this@SplashActivity) }
            if (calendar.retCode == 0) calendar.data?.let { TradeCalendarCache.putAll(it) }
            if (calendar.errorCode != -1) {
                val exchanges = withContext(Dispatchers.IO) { SplashFetchExchanges(this@SplashActivity, this@SplashActivity)() }
                if (exchanges.retCode == 0) ContractStore.setExchanges(exchanges.data)
                if (exchanges.errorCode != -1) {
                    val contracts = withContext(Dispatchers.IO) { ExchangeFetchCoroutine(this@SplashActivity, this@SplashActivity, JSONObject()) }
                    if (contracts.errorCode == 0) ContractStore.storeContracts(contracts.data.orEmpty())
                    if (contracts.errorCode != -1) NavigateAfterSplash(this@SplashActivity)
                }
            }
            finish()
        }
    }

    override fun network(status: Int) {}
}
