/*
 * Shows the logged-in user's identity-card and bank-card audit state and controls navigation to
 * editing those details or binding a bank card. initData calls loadAuthInfo, which fetches the
 * record off the main thread and handles error codes on the IO dispatcher, switching to Main for
 * toasts and navigation. On success it fills the status views on Main and stores the record in
 * authBean. The bank-binding click listener reads authBean, so it does nothing until a load has
 * succeeded.
 */
package com.peltalix.www.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.orhanobut.hawk.Hawk
import com.peltalix.www.R
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.AuthBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.databinding.AAuthBinding
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.ToastUtils
import http.ApiClient
import http.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, which the
 * platform can use to instantiate the activity.
 */
class AuthActivity(private val layoutRes: Int = R.layout.activity_auth) : BaseActivity<AAuthBinding>() {
    /**
     * Set only after a successful load that returned data. It stays null if the request failed or
     * returned no data.
     */
    private var authBean: AuthBean? = null
    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvAccount.text = AppPreferences.getLoginName()
        // Editing the identity card needs no loaded data. Whether this button is visible depends
        // on the audit status applied in loadAuthInfo.
        binding.btnIdCardEdit.setOnClickListener(View.OnClickListener { baseStartActivity(AuthEditActivity::class.java, true) })
        binding.btnBindBank.setOnClickListener(View.OnClickListener {
            if (authBean != null) {
                // A null status and any value other than 1 both block binding. For example, a
                // status of 0 or 2 shows the toast and returns without navigating.
                if (authBean!!.idCardAuditStatus == null || authBean!!.idCardAuditStatus != 1) {
                    ToastUtils.showToast("您还未通过实名认证，无法进行银行卡绑定")
                    return@OnClickListener
                }
                baseStartActivity(BindBankActivity::class.java, true)
            }
        })
    }

    override fun initData() {
        loadAuthInfo()
    }

    /**
     * This is a read-only alias for the base class's bindingView, which the base activity is
     * expected to inflate from getLayoutRes.
     */
    private val binding: AAuthBinding
        private get() = bindingView

    private fun loadAuthInfo() {
        // The dialog is dismissed on both the success and the error path below, so every code path
        // closes it.
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.Default) {
            val result = withContext(Dispatchers.IO) {
                var httpResult: HttpResult<AuthBean>
                try {
                    // A thrown exception becomes an HttpResult through
                    // ApiException.handleException, so later code only has to inspect errorCode.
                    httpResult = ApiClient.getCachingService(this@AuthActivity).getAuthInfo()
                } catch (e: Throwable) {
                    httpResult = ApiException.handleException(this@AuthActivity, e)
                    LogUtils.logException("ApiCaller", e.message)
                }
                // Each nonzero code is handled only here. The code after the IO block just
                // dismisses the dialog for these results.
                if (httpResult.errorCode != 0) {
                    when (httpResult.errorCode) {
                        -1 -> {
                            withContext(Dispatchers.Main) {
                                // A fingerprint screen opens only when that login mode is enabled
                                // and the cached login list size is not 0. Otherwise the password
                                // login screen opens.
                                if (AppSettings.isFingerprintLogin() && (AppPreferences.getLoginCache()?.size != 0)) {
                                    startActivity(Intent(this@AuthActivity, FingerprintLoginActivity::class.java))
                                } else {
                                    startActivity(Intent(this@AuthActivity, LoginActivity::class.java))
                                }
                            }
                        }
                        400 -> {
                            withContext(Dispatchers.Main) { ToastUtils.showToast("param error") }
                        }
                        500 -> {
                            withContext(Dispatchers.Main) { ToastUtils.showToast("server error") }
                        }
                        // Codes 504, 4001 and 4002 are only logged, so the user sees no message.
                        504 -> {
                            LogUtils.logNetworkError("断网中，没有网络缓存")
                        }
                        4000 -> {
                            val flag =
                                Hawk.get("networkStatus", 1)
                            if (flag == 1) {
                                withContext(Dispatchers.Main) {
                                    ToastUtils.showToast(
                                        httpResult.message
                                    )
                                }
                            }
                        }
                        4001 -> {
                            LogUtils.logNetworkError("网络连接超时或者网络连接不可达")
                        }
                        4002 -> {
                            LogUtils.logIoError("IO异常")
                        }
                        else -> if (httpResult.errorCode != 0 && httpResult.message != null) {
                            withContext(Dispatchers.Main) {
                                ToastUtils.showToast(
                                    httpResult.message
                                )
                            }
                        }
                    }
                }
                // The result is returned unchanged, whether it came from the call or from the
                // exception handler.
                httpResult
            }
            if (result.errorCode == 0) {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                    val data = result.data
                    if (data != null) {
                        authBean = data
                        // An empty or missing userId leaves every view as it was, even though
                        // authBean has already been stored.
                        if (!data.userId.isNullOrEmpty()) {
                            // Status 0 shows the status name, 1 shows the card number itself, and
                            // 2 shows the name with the reason in parentheses. Any other value
                            // leaves the text and button untouched.
                            if (data.idCardAuditStatus == 0) {
                                binding.tvIdCardStatus.text = data.idCardAuditStatusName
                                binding.btnIdCardEdit.setVisibility(View.GONE)
                            } else if (data.idCardAuditStatus == 1) {
                                binding.tvIdCardStatus.text = data.idCard
                                binding.btnIdCardEdit.setVisibility(View.GONE)
                            } else if (data.idCardAuditStatus == 2) {
                                binding.tvIdCardStatus.text =
                                    data.idCardAuditStatusName + "(" + data.idCardAuditReason + ")"
                                // The edit button appears only for status 2. The bind button is
                                // hidden for bank status 0 and 1 and shown for 2, so a refused
                                // card can be bound anew.

                                binding.btnIdCardEdit.setVisibility(View.VISIBLE)
                            }
                            if (data.bankCardAuditStatus == 0) {
                                binding.tvBankCardStatus.text = data.bankCardAuditStatusName
                                binding.btnBindBank.setVisibility(View.GONE)
                            } else if (data.bankCardAuditStatus == 1) {
                                binding.tvBankCardStatus.text = data.bankCard
                                binding.btnBindBank.setVisibility(View.GONE)
                            } else if (data.bankCardAuditStatus == 2) {
                                binding.tvBankCardStatus.text =
                                    data.bankCardAuditStatusName + "(" + data.bankCardAuditReason + ")"
                                binding.btnBindBank.setVisibility(View.VISIBLE)
                            }
                        }
                    }
                }
            } else {
                withContext(Dispatchers.Main) { dismissProgressDialog() }
            }
        }
    }

    /**
     * Network status changes are ignored on this screen.
     */
    override fun network(status: Int) {}
}
