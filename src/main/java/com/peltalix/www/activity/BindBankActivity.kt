/*
 * A screen that collects bank card details, checks that each field is filled, and submits them
 * through ApiClient. initView prefills the name and wires the submit button. submitBankInfo builds
 * a JSON body off the main thread and calls the API on the IO dispatcher. It maps any nonzero
 * error code to a login screen, a toast or a log entry, then returns to the main thread to dismiss
 * the progress dialog it showed. The activity finishes only when errorCode is 0.
 */
package com.peltalix.www.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.peltalix.www.R
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.databinding.ABindBankBinding
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.ToastUtils
import http.ApiClient
import http.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BindBankActivity(private val layoutRes: Int = R.layout.activity_bind_bank) : BaseActivity<ABindBankBinding>() {
    override fun getLayoutRes(): Int = layoutRes

    override fun initView(savedInstanceState: Bundle?) {
        // The real name comes from cached user info; when userInfo is null the field is set to
        // null.
        bindingView.realName.setText(AppPreferences.userInfo?.realName)
        bindingView.submit.setOnClickListener {
            // Fields are checked in the order card, bank, province, city, branch. Only the first
            // empty one gets a toast, and the request runs only when all five are non-empty.
            if (bindingView.bankCard.text.isEmpty()) {
                ToastUtils.showToast("\u94F6\u884C\u5361\u53F7\u4E0D\u80FD\u4E3A\u7A7A")
            } else if (bindingView.bank.text.isEmpty()) {
                ToastUtils.showToast("\u6240\u5C5E\u94F6\u884C\u4E0D\u80FD\u4E3A\u7A7A")
            } else if (bindingView.province.text.isEmpty()) {
                ToastUtils.showToast("\u7701\u4EFD\u4E0D\u80FD\u4E3A\u7A7A")
            } else if (bindingView.city.text.isEmpty()) {
                ToastUtils.showToast("\u6240\u5C5E\u53BF\u5E02\u4E0D\u80FD\u4E3A\u7A7A")
            } else if (bindingView.branch.text.isEmpty()) {
                ToastUtils.showToast("\u652F\u884C\u540D\u79F0\u4E0D\u80FD\u4E3A\u7A7A")
            } else {
                submitBankInfo()
            }
        }
    }

    override fun initData() {}

    override fun network(networkStatus: Int) {}

    private fun submitBankInfo() {
        showProgressDialog()

        lifecycleScope.launch(Dispatchers.Default) {
            val params = JSONObject()
            params["bankName"] = bindingView.bank.text.toString()
            params["bankCard"] = bindingView.bankCard.text.toString()
            val province = bindingView.province.text
            val city = bindingView.city.text
            val branch = bindingView.branch.text
            // The three parts are joined with no separator, so province "A", city "B" and branch
            // "C" send "ABC".
            params["bankBranch"] = "$province$city$branch"
            val result = withContext(Dispatchers.IO) {
                // A thrown request error is turned into an HttpResult by ApiException.handle, so
                // the error-code handling below still runs on a response object.
                val response: HttpResult<Any> = try {
                    ApiClient.create(this@BindBankActivity).bindBankCard(params)
                } catch (e: Throwable) {
                    val handled = ApiException.handle(this@BindBankActivity, e)
                    LogUtils.e("ApiCaller", e.message)
                    handled
                }
                // Shared handling of request error codes
                if (response.errorCode != 0) {
                    when (response.errorCode) {
                        -1 -> withContext(Dispatchers.Main) {
                            // Fingerprint login only when enabled and the cached logins are not known to be empty
                            if (AppSettings.isFingerprintEnabled() && AppPreferences.loginCaches?.isEmpty() != true) {
                                startActivity(Intent(this@BindBankActivity, FingerprintLoginActivity::class.java))
                            } else {
                                startActivity(Intent(this@BindBankActivity, LoginActivity::class.java))
                            }
                        }
                        // Toasts must run on the main thread, so each UI branch switches context
                        // while the rest of this block stays on IO.
                        400 -> withContext(Dispatchers.Main) { ToastUtils.showToast("param error") }
                        500 -> withContext(Dispatchers.Main) { ToastUtils.showToast("server error") }
                        // Codes 504, 4001 and 4002 are only logged, so the user sees just the
                        // dialog closing.
                        504 -> LogUtils.w("\u65AD\u7F51\u4E2D\uFF0C\u6CA1\u6709\u7F51\u7EDC\u7F13\u5B58")
                        4000 -> {
                            // The stored status defaults to 1, so the server message is shown when
                            // the key is missing or holds 1.
                            val networkStatus: Int? = Hawk.get("networkStatus", 1)
                            if (networkStatus == 1) {
                                withContext(Dispatchers.Main) { ToastUtils.showToast(response.message) }
                            }
                        }
                        4001 -> LogUtils.w("\u7F51\u7EDC\u8FDE\u63A5\u8D85\u65F6\u6216\u8005\u7F51\u7EDC\u8FDE\u63A5\u4E0D\u53EF\u8FBE")
                        4002 -> LogUtils.i("IO\u5F02\u5E38")
                        else -> if (response.errorCode != 0) {
                            val message = response.message
                            if (message != null) {
                                withContext(Dispatchers.Main) { ToastUtils.showToast(message) }
                            }
                        }
                    }
                }
                // The response is returned out of the IO block so its errorCode decides between
                // the success path and the failure path.
                response
            }
            // On success the dialog is dismissed, a toast is shown and the activity finishes,
            // returning to the previous screen.
            if (result.errorCode == 0) {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                    ToastUtils.showToast("\u4FDD\u5B58\u6210\u529F")
                    finish()
                }
            } else {
                // On failure only the dialog is dismissed and the form stays open, so the user can
                // correct it and submit again.
                withContext(Dispatchers.Main) { dismissProgressDialog() }
            }
        }
    }
}
