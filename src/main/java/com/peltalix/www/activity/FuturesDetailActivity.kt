package com.peltalix.www.activity

import android.content.Context
import android.os.Bundle
import com.peltalix.www.R
import com.peltalix.www.app.QuoteCache
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.databinding.AFuturesDetailBinding
import com.peltalix.www.utils.Formats
import android.content.Intent
import com.alibaba.fastjson.JSONObject as e_2
import com.orhanobut.hawk.Hawk
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.ToastUtils
import http.ApiClient
import http.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FuturesDetailActivity : BaseActivity<AFuturesDetailBinding>() {

    override fun getLayoutRes(): Int = R.layout.a_futures_detail

    /** The contract ("bean") with its last quote; the charts and the trade panel come later. */
    override fun initView(savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        val bean = getIntentExtras().getParcelable<ExchangeBean>("bean") ?: return
        bindingView.tvName.text = bean.contractName ?: bean.contractCode
        QuoteCache.getQuote(bean.contractCode ?: "")?.data?.let {
            bindingView.tvPrice.text = Formats.formatPrice(it.lp, it.py)
        }
    }

    override fun initData() {}

    override fun network(status: Int) {}

    suspend fun exchange(
        context: Context,
        request: e_2
    ): HttpResult<ExchangeBean> {
        var result: HttpResult<ExchangeBean>
        try {
            result = ApiClient.getCachingService(context).request(request)
        } catch (e: Throwable) {
            // Any thrown error becomes an HttpResult here, so the error-code handling below also
            // covers failed requests.
            result = ApiException.handle(context, e)
            LogUtils.error("ApiCaller", e.message)
        }

        //统一处理网络错误
        if (result.errorCode != 0) {
            // Codes 504, 4001 and 4002 are only logged and show the user nothing.
            when (result.errorCode) {
                -1 -> openLogin(context)
                400 -> showParamError()
                500 -> showServerError()
                504 -> LogUtils.warn("断网中，没有网络缓存")
                4000 -> {
                    // Messages are only shown while the network status setting is on
                    val networkStatus: Int? = Hawk.get("networkStatus", 1)
                    if (networkStatus == 1) {
                        showMessage(result)
                    }
                }
                4001 -> LogUtils.warn("网络连接超时或者网络连接不可达")
                4002 -> LogUtils.info("IO异常")
                else -> {
                    val message = result.message
                    if (message != null) {
                        // Toasts are switched to the main dispatcher because the caller may be on
                        // a background one.
                        withContext(Dispatchers.Main) {
                            ToastUtils.show(message)
                        }
                    }
                }
            }
        }
        // The result comes back even on error, so callers must still check errorCode.
        return result
    }

    /** Opens the fingerprint login when it is enabled and cached logins are not empty, else the normal login. */
    private suspend fun openLogin(context: Context?) = withContext(Dispatchers.Main) {
        // A null cache also passes this check, since null != 0, so only an empty cache falls back
        // to the normal login.
        if (AppSettings.isFingerprintLogin() && AppPreferences.getLoginCache()?.size != 0) {
            context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
        } else
            context?.startActivity(Intent(context, LoginActivity::class.java))
    }

    private suspend fun showParamError() = withContext(Dispatchers.Main) {
        ToastUtils.show("param error")
    }

    private suspend fun showServerError() = withContext(Dispatchers.Main) {
        ToastUtils.show("server error")
    }

    private suspend fun showMessage(result: HttpResult<*>) = withContext(Dispatchers.Main) {
        ToastUtils.show(result.message)
    }
}
