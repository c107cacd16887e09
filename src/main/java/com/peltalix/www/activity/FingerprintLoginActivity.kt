/*
 * Presents a fingerprint sign-in screen that reuses the last saved account, lets the user pick
 * another remembered account from a popup list, and sends those credentials to the login API after
 * biometric authentication succeeds. initView clears the stored user and disconnects the trade
 * socket, while initData fills the fields and the adapter from preferences. A popup item click
 * replaces the loginName/password pair that doLogin sends. doLogin runs the request off the main
 * thread, maps error codes to toasts or redirects, writes a success or failure trade-log entry,
 * and on success saves the credentials and opens MainActivity.
 */
package com.peltalix.www.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.annotation.LayoutRes
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.peltalix.www.R
import com.peltalix.www.adapter.AccountListAdapter
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings
import com.peltalix.www.app.TradeLogCache
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.TradeLogBean
import com.peltalix.www.bean.UserBean
import com.peltalix.www.databinding.AFingerprintLoginBinding
import com.peltalix.www.popwindow.LoginPopWindow
import com.peltalix.www.utils.DateUtils
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.SecurityUtils
import com.peltalix.www.utils.ToastUtils
import com.peltalix.www.view.IPOMaxHeightLinearLayoutManager
import com.peltalix.www.webSocket.TradeWebSocketClient
import http.ApiClient
import http.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import razerdp.basepopup.BasePopupWindow

class FingerprintLoginActivity(@LayoutRes private val layoutRes: Int = R.layout.activity_fingerprint_login) :
    BaseActivity<AFingerprintLoginBinding>() {

    /**
     * Created on first use and reused; its RecyclerView is reconfigured on every click of
     * layoutAccount.
     */
    private val mFingerLoginPopWindow: LoginPopWindow by lazy {
        LoginPopWindow(this)
    }

    /**
     * An item click copies the chosen account's name and password into the fields doLogin sends,
     * shows the name in tvAccount, and closes the popup. The lambda can refer to accountAdapter
     * because it only runs on a click, after the lazy value exists.
     */
    private val accountAdapter: AccountListAdapter by lazy {
        val adapter = AccountListAdapter(null)
        adapter.setOnItemClickListener { _, _, position ->
            accountAdapter.getItem(position).let { accountBean ->
                loginName = accountBean.loginName
                password = accountBean.loginPassword
                bindingView.tvAccount.setText(loginName)
                mFingerLoginPopWindow.dismiss()
            }
        }
        adapter
    }

    /**
     * Both start empty and are filled by initData from preferences; a later popup selection
     * overwrites them.
     */
    private var loginName = ""
    private var password = ""

    override fun initData() {
        loginName= AppPreferences.loginAccount
        password = AppPreferences.loginPassword
        bindingView.tvAddress.setText(AppPreferences.loginAddress)
        bindingView.tvAccount.setText(AppPreferences.loginAccount)
        // Only cached accounts with isRememberPwd set are listed; if loginCache is null, setList
        // is never called.
        AppPreferences.loginCache?.filter {
            it.isRememberPwd
        }?.let { accountAdapter.setList(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Entering this screen clears the stored user and disconnects the trade WebSocket;
        // userInfo is set again only by a successful doLogin.
        AppPreferences.clearUser()
        TradeWebSocketClient.getInstance().disconnect()

        bindingView.layoutAccount.setOnClickListener {
            mFingerLoginPopWindow.setOverlayNavigationBar(false)
            val rv: RecyclerView = mFingerLoginPopWindow.contentView.findViewById(R.id.rv)
            rv.apply {
                layoutManager = IPOMaxHeightLinearLayoutManager(this@FingerprintLoginActivity)
                adapter = accountAdapter
            }
            mFingerLoginPopWindow.linkTo(bindingView.layoutAccount)
                .setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM)
                .setBackgroundColor(android.R.color.transparent)
                .showPopupWindow(bindingView.layoutAccount)
        }
        bindingView.tvFingerprintLogin.setOnClickListener {
            SecurityUtils.showBiometricPrompt(
                this,
                "使用密码",
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        LogUtils.info("BiometricPrompt====>", "生物认证成功")
                        // An empty password opens LoginActivity with true instead of calling the
                        // server, whereas an authentication error and the password button pass
                        // false.
                        if (password.isEmpty()) {
                            ToastUtils.showToast("密码不能为空")
                            baseStartActivity(LoginActivity::class.java, true)
                        } else {
                            doLogin()
                        }
                    }

                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        LogUtils.error(
                            "BiometricPrompt====>",
                            "生物认证错误 「$errorCode $errString」"
                        )
                        baseStartActivity(
                            LoginActivity::class.java,
                            false
                        )
                    }

                    // BiometricPrompt reports an unrecognised fingerprint here without closing the
                    // prompt, so the user can retry; this only logs.
                    override fun onAuthenticationFailed() {
                        LogUtils.error("BiometricPrompt====>", "生物认证失败")
                    }
                }
            )
        }
        bindingView.tvPasswordLogin.setOnClickListener {
            baseStartActivity(LoginActivity::class.java, false)
        }

    }

    private fun doLogin() {
        showProgressDialog()
        val params = JSONObject()
        params["loginName"] = loginName
        params["password"] = password
        params["loginSource"] = "APP"
        // The "mac" field takes Hawk's "deviceToken" value, or an empty string if none is stored.
        params["mac"] = Hawk.get("deviceToken", "")
        // The coroutine already runs on IO, so the inner withContext(IO) keeps the same
        // dispatcher; UI work switches to Main explicitly.
        lifecycleScope.launch(Dispatchers.IO) {
            val result: HttpResult<UserBean> = withContext(Dispatchers.IO) {
                val response: HttpResult<UserBean> = try {
                    ApiClient.getService(this@FingerprintLoginActivity).login(params)
                } catch (e: Throwable) {
                    val errorResult: HttpResult<UserBean> =
                        ApiException.handleException(this@FingerprintLoginActivity, e)
                    LogUtils.error("ApiCaller", e.message)
                    errorResult
                }
                // Common handling of request error codes
                if (response.errorCode != 0) {
                    // Example: errorCode -1 reopens this screen when fingerprint login is enabled
                    // and loginCache size is not 0, otherwise LoginActivity. A code of 4000 toasts
                    // only when Hawk "networkStatus" is 1, which is also its default. Codes 504,
                    // 4001 and 4002 only log.
                    when (response.errorCode) {
                        -1 -> withContext(Dispatchers.Main) {
                            if (AppSettings.isFingerprintEnabled() && AppPreferences.loginCache?.size != 0) {
                                startActivity(Intent(this@FingerprintLoginActivity, FingerprintLoginActivity::class.java))
                            } else {
                                startActivity(Intent(this@FingerprintLoginActivity, LoginActivity::class.java))
                            }
                        }
                        400 -> withContext(Dispatchers.Main) {
                            ToastUtils.showToast("param error")
                        }
                        500 -> withContext(Dispatchers.Main) {
                            ToastUtils.showToast("server error")
                        }
                        504 -> LogUtils.warn("断网中，没有网络缓存")
                        4000 -> if (Hawk.get("networkStatus", 1) == 1) {
                            withContext(Dispatchers.Main) {
                                ToastUtils.showToast(response.message)
                            }
                        }
                        4001 -> LogUtils.warn("网络连接超时或者网络连接不可达")
                        4002 -> LogUtils.printError("IO异常")
                        else -> if (response.errorCode != 0) {
                            response.message?.let { message ->
                                withContext(Dispatchers.Main) {
                                    ToastUtils.showToast(message)
                                }
                            }
                        }
                    }
                }
                response
            }
            // An errorCode of 0 means success. Any other code, including ones already handled
            // above, adds a failure entry and toasts result.message before the progress dialog
            // closes.
            if (result.errorCode != 0) {
                // Unlike the success entry, this one sets no time, only the date passed to
                // TradeLogBean.
                val logBean = TradeLogBean.LogBean(0)
                logBean.account = loginName
                logBean.content = "登录失败"
                val tradeLogBean = TradeLogBean(DateUtils.currentDate(), logBean)
                // The entry is stored under AppPreferences.loginName, not the local loginName
                // field.
                TradeLogCache.addLog(
                    AppPreferences.loginName,
                    tradeLogBean
                )
                withContext(Dispatchers.Main) {
                    ToastUtils.showToast(result.message)
                    dismissProgressDialog()
                }
            } else {
                AppPreferences.userInfo = result.data
                val logBean = TradeLogBean.LogBean(0)
                logBean.account = loginName
                logBean.content = "登录成功"
                logBean.time = DateUtils.currentTime()
                val tradeLogBean = TradeLogBean(DateUtils.currentDate(), logBean)
                TradeLogCache.addLog(
                    AppPreferences.loginName,
                    tradeLogBean
                )
                // The credentials are saved only after a successful login, so the next initData
                // pre-fills this account and password.
                AppPreferences.loginAccount = loginName
                AppPreferences.loginPassword = password
                AppPreferences.loginAddress = bindingView.tvAddress.text.toString()
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                }
                // Runs after the progress dialog has been dismissed, and passes true as the
                // empty-password path does.
                baseStartActivity(MainActivity::class.java, true)
            }
        }
    }

    override fun network(status: Int) {

    }

    /**
     * Returns the constructor's layoutRes, which defaults to activity_fingerprint_login.
     */
    override fun getLayoutRes(): Int = layoutRes
}
