/*
 * Provides the change-password screen: a tap on submit runs onSubmit's field checks, then
 * submitPasswordChange sends the old and confirmed passwords off the main thread. On success it
 * updates the stored password and the matching login-cache entry, then shows a popup whose confirm
 * button calls logout. Both network calls go through requestApi, which turns a thrown error into
 * an HttpResult and reacts to common error codes before the caller checks errorCode. Logout
 * records a trade log entry, calls AppPreferences.clear() and opens either fingerprint login or
 * password login.
 */
package com.peltalix.www.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.peltalix.www.R
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings
import com.peltalix.www.app.TradeLogCache
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.TradeLogBean
import com.peltalix.www.databinding.AChangePasswordBinding
import com.peltalix.www.popwindow.DefaultPopWindow
import com.peltalix.www.utils.DateUtils
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.ToastUtils

import http.ApiClient
import http.ExceptionConverter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * <pre>
 *     description : 修改密码
 * </pre>
 */
class ChangePasswordActivity(private val layoutRes: Int = R.layout.change_password) :
    BaseActivity<AChangePasswordBinding>() {
    /**
     * Built on first use, only after a successful change; outside taps and the back key do not
     * close it, so the user must press a button.
     */
    private val popWindow: DefaultPopWindow by lazy {
        DefaultPopWindow(this@ChangePasswordActivity).apply {
            setOutSideDismiss(false)
            setBackPressEnable(false)
            setTitleAndContent("安全提醒", "你的账号已修改成功，建议退出程序重新登录")
            setButtonText("", "确定")
            setConfirmListener(object : DefaultPopWindow.CancelConfirmListener {
                override fun cancel() {
                    this@apply.dismiss()
                }

                override fun confirm() {
                    this@apply.dismiss()
                    this@ChangePasswordActivity.logout()
                }
            })
        }
    }

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.submitBtn.setOnClickListener(::onSubmit)
    }


    override fun initData() {
    }

    override fun network(status: Int) {
    }

    private fun submitPasswordChange() {
        showProgressDialog()
        // The request params are read from the input fields on a background coroutine, and the
        // network call is then moved to the IO dispatcher.
        lifecycleScope.launch(Dispatchers.Default) {
            val params = JSONObject().apply {
                put("oldPassword", bindingView.oldPwd.text.toString())
                // confirmPwd is sent as the new password; onSubmit already required it to equal
                // newPwd, so both hold the same text.
                put("password", bindingView.confirmPwd.text.toString())
            }
            val result = withContext(Dispatchers.IO) {
                requestApi(this@ChangePasswordActivity) {
                    ApiClient.getApi(this@ChangePasswordActivity).changePassword(params)
                }
            }
            // errorCode 0 means success; requestApi has already shown any failure message, so the
            // failure branch only hides the progress dialog.
            if (result.errorCode == 0) {
                withContext(Dispatchers.Main) {
                    // The stored password is only overwritten when remember-password is on.
                    if (AppPreferences.isRememberPassword()) {
                        AppPreferences.savePassword(bindingView.confirmPwd.text.toString())
                    }
                    val loginCacheList = AppPreferences.getLoginCacheList()
                    if (loginCacheList != null) {
                        // Updates, in place, the first cached entry whose address and name match
                        // the current login, and then saves the whole list. If no entry matches,
                        // the list is saved unchanged.
                        loginCacheList.firstOrNull {
                            it.loginAddress == AppPreferences.getLoginAddress() && it.loginName == AppPreferences.getLoginName()
                        }?.loginPassword = bindingView.confirmPwd.text.toString()
                        AppPreferences.saveLoginCacheList(loginCacheList)
                    }
                    dismissProgressDialog()
                    popWindow.showPopupWindow()
                }
            } else {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                }
            }
        }
    }

    private fun logout() {
        lifecycleScope.launch(Dispatchers.IO) {
            val result = withContext(Dispatchers.IO) {
                requestApi(this@ChangePasswordActivity) {
                    ApiClient.getApi(this@ChangePasswordActivity).logout()
                }
            }
            // The log entry is built before AppPreferences.clear() is called, so the user's login
            // name and account key are read first.
            if (result.errorCode == 0) {
                //增加交易日志
                val logBean = TradeLogBean.LogBean(0)
                logBean.account = AppPreferences.getUser()?.loginName ?: ""
                logBean.content = "退出登录"
                logBean.time = DateUtils.getTime()
                val logItemBean = TradeLogBean(DateUtils.getDate(), logBean)
                TradeLogCache.addLog(AppPreferences.getAccountKey(), logItemBean)
                //清空保存记录
                AppPreferences.clear()
                // Fingerprint login opens when it is enabled and the login cache list is null or
                // non-empty. An empty list, or fingerprint login being off, leads to the password
                // login screen.
                if (AppSettings.isFingerprintLoginEnabled()) {
                    val loginCacheList = AppPreferences.getLoginCacheList()
                    if (loginCacheList == null || loginCacheList.size != 0) {
                        baseStartActivity(FingerprintLoginActivity::class.java, true)
                    } else {
                        baseStartActivity(LoginActivity::class.java, true)
                    }
                } else {
                    baseStartActivity(LoginActivity::class.java, true)
                }
            } else {
                withContext(Dispatchers.Main) {
                    ToastUtils.showToast(result.message)
                }
            }
        }
    }

    // Runs the request, turns a thrown error into a result and handles the common error codes.
    private suspend fun requestApi(
        context: Context?,
        request: suspend () -> HttpResult<Any>
    ): HttpResult<Any> {
        // A thrown exception never escapes: ExceptionConverter maps it to an HttpResult, so
        // callers can always branch on errorCode.
        val result: HttpResult<Any> = try {
            request()
        } catch (e: Throwable) {
            val converted: HttpResult<Any> = ExceptionConverter.convert(context, e)
            LogUtils.logWithTag("ApiCaller", e.message)
            converted
        }
        if (result.errorCode != 0) {
            when (result.errorCode) {
                -1 -> withContext(Dispatchers.Main) {
                    if (AppSettings.isFingerprintLoginEnabled()) {
                        val loginCacheList = AppPreferences.getLoginCacheList()
                        if (loginCacheList == null || loginCacheList.size != 0) {
                            context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
                            return@withContext
                        }
                    }
                    context?.startActivity(Intent(context, LoginActivity::class.java))
                }
                400 -> withContext(Dispatchers.Main) {
                    ToastUtils.showToast("param error")
                }
                500 -> withContext(Dispatchers.Main) {
                    ToastUtils.showToast("server error")
                }
                504 -> LogUtils.logInfo("断网中，没有网络缓存")
                4000 -> {
                    // The toast for 4000 appears only when the stored networkStatus is 1, and 1 is
                    // also the default when nothing is stored.
                    val networkStatus: Int? = Hawk.get("networkStatus", 1)
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main) {
                            ToastUtils.showToast(result.message)
                        }
                    }
                }
                4001 -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
                4002 -> LogUtils.logError("IO异常")
                else -> {
                    val message = result.message
                    if (message != null) {
                        withContext(Dispatchers.Main) {
                            ToastUtils.showToast(message)
                        }
                    }
                }
            }
        }
        return result
    }

    /**
     * The checks run in order and stop at the first failure, each showing its own toast; only
     * input that passes all five reaches submitPasswordChange.
     */
    private fun onSubmit(view: View) {
        if (bindingView.oldPwd.text.isEmpty() || bindingView.newPwd.text.isEmpty()) {
            ToastUtils.showToast(getString(R.string.password_format_hint))
            return
        }
        if (!isPasswordValid(bindingView.newPwd.text.toString())) {
            ToastUtils.showToast(getString(R.string.password_format_hint))
            return
        }
        if (bindingView.newPwd.text.toString() == bindingView.oldPwd.text.toString()) {
            ToastUtils.showToast("新密码不能与旧密码一致")
            return
        }
        if (bindingView.confirmPwd.text.isEmpty()) {
            ToastUtils.showToast(getString(R.string.confirm_password_hint))
            return
        }
        if (bindingView.newPwd.text.toString() != bindingView.confirmPwd.text.toString()) {
            ToastUtils.showToast(ToastUtils.getResString(this, R.string.password_mismatch))
            return
        }
        submitPasswordChange()
    }

    /**
     * Requires at least one lowercase letter, one uppercase letter and one digit, a length of 8 to
     * 50, and only characters from the listed set. For example, "Abcdefg1" passes, "abcdefg1"
     * fails for lack of an uppercase letter, and "Ab1" is too short.
     */
    private fun isPasswordValid(pass: String): Boolean {
        if (TextUtils.isEmpty(pass)) {
            return false
        }
        val pattern = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[0-9a-zA-Z\\\\`~!@#\$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？]{8,50}\$"
        return pass.matches(pattern.toRegex())
    }
}
