/*
 * Shows a list of rates in a RecyclerView. The request runs off the main thread while a progress
 * dialog is shown. Each non-zero error code is turned into a login redirect, a toast or a log
 * line. Only a result with code 0 fills the adapter, and the dialog is closed whether the request
 * succeeds or fails.
 */
package com.peltalix.www.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.orhanobut.hawk.Hawk
import com.peltalix.www.R
import com.peltalix.www.adapter.RateAdapter
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.databinding.BackRecyclerBinding2
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

 /**
  * Every constructor parameter has a default, so Kotlin also generates the no-argument constructor
  * that Android needs to create an activity.
  */
 class RateActivity(private val layoutRes: Int = R.layout.H):BaseActivity<BackRecyclerBinding2>() {
    /**
     * Built on first use, from either initView or loadRates, and starts with no list. setList
     * replaces its contents on each successful load.
     */
    private val adapter by lazy { RateAdapter(null) }


    override fun network(status: Int){

    }

    /**
     * The dialog shown here is dismissed on every path, because both the success branch and the
     * else branch at the end call dismissProgressDialog.
     */
    private  fun loadRates(){
        showProgressDialog()
        // Runs in lifecycleScope, so the work is cancelled when the activity is destroyed. The
        // request itself moves to the IO dispatcher, and UI calls switch to Main.
        lifecycleScope.launch(Dispatchers.Default){
            val result  = withContext(Dispatchers.IO) {
                // A thrown exception never escapes. handleError turns it into a result that
                // carries an errorCode, and both the error branches and the caller read that code.
                val apiResult = try {
                    http.ApiClient.getCachingService(this@RateActivity).getRates()
                } catch (throwable: Throwable) {
                    var value = http.ApiException.handleError(this@RateActivity,throwable)
                    LogUtils.logError("ApiCaller", throwable.message)
                    value
                }

                val errorCode = apiResult.errorCode
                if (errorCode != 0) {
                    if (errorCode == -1) {
                        // 用户未登陆或者登陆信息已过期，用户登录
                        withContext(Dispatchers.Main) {
                            //跳转登录页面

                            if (AppSettings.isFingerprintLogin) {
                                val cache = AppPreferences.loginCache
                                // With fingerprint login on, only a login cache that exists but is
                                // empty sends the user to LoginActivity. Returning here skips the
                                // fingerprint screen. A null or non-empty cache falls through to
                                // FingerprintLoginActivity.
                                if (cache != null && cache.size == 0) {
                                    startActivity(
                                        Intent(this@RateActivity, LoginActivity::class.java)
                                    )
                                    return@withContext
                                }
                                val it = Intent(
                                    this@RateActivity,
                                    FingerprintLoginActivity::class.java
                                )
                                startActivity(it)
                            } else {
                                startActivity(Intent(this@RateActivity, LoginActivity::class.java))
                            }

                        }
                    } else if (errorCode == 504) {
                        LogUtils.logInfo("断网中，没有网络缓存")
                    }
                    // 服务器返回错误
                    else if (errorCode == 400) {
                        withContext(Dispatchers.Main) {
                            ToastUtils.show("param error")

                        }

                    } else if (errorCode == 500) {
                        withContext(Dispatchers.Main) {
                            ToastUtils.show("server error")

                        }
                    } else if (errorCode == 4000) {
                        // Defaults to 1 when nothing is stored, so the server message is shown as
                        // a toast unless a different status was saved.
                        val networkStatus: Int? = Hawk.get("networkStatus", 1)
                        if (networkStatus != null && networkStatus == 1) {
                            withContext(Dispatchers.Main) {
                                ToastUtils.show(apiResult.message)

                            }
                        }
                    } else if (errorCode == 4001) {
                        LogUtils.logInfo("网络连接超时或者网络连接不可达")
                    } else if (errorCode == 4002) {
                        LogUtils.logWarning("IO异常")
                    } else {
                        if (errorCode != 0) {
                            val strMsg = apiResult.message
                            if (strMsg != null) {
                                withContext(Dispatchers.Main) {
                                    ToastUtils.show(strMsg)
                                }
                            }
                        }
                    }
                }
                // The result is returned unchanged on every branch. The error has already been
                // reported above, so the caller only decides whether to fill the list.
                apiResult

            }
            if (result.errorCode == 0) {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                    // A success with null data closes the dialog but leaves the current list as it
                    // is.
                    result.data?.let {
                        adapter.setList(it)
                    }

                }
            }else{
                withContext(Dispatchers.Main){
                    dismissProgressDialog()
                }
            }

        }
    }

    override fun getLayoutRes(): Int {
      return layoutRes
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Attaches the lazy adapter. The list rows appear once loadRates delivers its data.
        bindingView.recyclerView.layoutManager = LinearLayoutManager(this)
        bindingView.recyclerView.adapter = adapter
    }

    override fun initData() {
       loadRates()
    }
}
