/*
 * A login screen that restores the saved address, account and password, offers cached accounts in
 * a popup, and sends the typed credentials to the login API. Each login attempt adds a start entry
 * to TradeLogCache, then a failure or success entry. On success it stores the user, saves or
 * updates the account in the cached account list, and opens MainActivity. Every resume also
 * fetches the server time, and if the local clock is off by more than a minute, a toast warning
 * repeats through the main-thread handler up to three times. Most methods share state through
 * bindingView fields and AppPreferences.
 */
package com.peltalix.www.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton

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
import com.peltalix.www.bean.LoginCacheBean
import com.peltalix.www.bean.TradeLogBean
import com.peltalix.www.bean.UserBean
import com.peltalix.www.databinding.ALoginBinding
import com.peltalix.www.popwindow.LoginPopWindow
import com.peltalix.www.utils.DateUtils
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.NavigationUtils
import com.peltalix.www.utils.ToastUtils
import com.peltalix.www.view.IPOMaxHeightLinearLayoutManager
import com.peltalix.www.webSocket.TradeWebSocketClient

import http.ApiClient
import http.ApiException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import razerdp.basepopup.BasePopupWindow

import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * The layout comes from the constructor's layoutRes, which defaults to activity_login;
 * getLayoutRes returns it to BaseActivity.
 */
class LoginActivity(private val layoutRes: Int = R.layout.activity_login) : BaseActivity<ALoginBinding>(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    /**
     * Counts how many clock warnings have been shown; onResume resets it to 0 so each resume can
     * show a fresh series of up to three.
     */
    var checkCount = 0
    /**
     * Bound to the main looper, so timeCheckTask shows its toast on the UI thread even though
     * checkTimeOffset posts it from a Dispatchers.Default coroutine.
     */
    val handler = Handler(Looper.getMainLooper())

    // Warns up to three times that the local clock is out of sync with the server
    private val timeCheckTask = object : Runnable {
        // Each run shows one toast, then increments checkCount and reposts itself after 2500 ms
        // while the count is below 3; starting from 0, toasts appear at about 0, 2.5 and 5
        // seconds, and the third run stops at a count of 3.
        override fun run() {
            ToastUtils.showToast("${getString(R.string.app_name)}:检测到本地时间与服务器时间不同步，请在设置中校准本地时间。")
            checkCount++
            if (checkCount < 3) {
                handler.postDelayed(this, 2500)
            }
        }
    }

    /**
     * Built on first use, from either showAccountPopup or an adapter item click.
     */
    private val mLoginPopWindow by lazy { LoginPopWindow(this) }

    /**
     * Created with a null list; initData fills it from AppPreferences.loginCache.
     */
    private val accountAdapter by lazy {
        AccountListAdapter(null).apply {
            // Picking an entry fills the account, and fills the password only when that entry
            // remembered it. The password is set before isChecked because changing the checkbox
            // calls onCheckedChanged, which copies etPwd into AppPreferences.loginPassword.
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                bindingView.etAccount.setText(item.loginName)
                if (item.isRememberPwd) {
                    bindingView.etPwd.setText(item.loginPassword)
                    bindingView.cbRememberPassword.isChecked = true
                } else {
                    bindingView.etPwd.setText("")
                    bindingView.cbRememberPassword.isChecked = false
                }
                mLoginPopWindow.dismiss()
            }
        }
    }

    /**
     * Fetches the server time, stores it in AppSettings.serverTime and compares it with the local
     * clock; the network call runs on IO and UI work switches to Main.
     */
    @SuppressLint("SimpleDateFormat")
    private fun checkTimeOffset() {
        lifecycleScope.launch(Dispatchers.Default) {
            val result: HttpResult<String> = withContext(Dispatchers.IO) {
                val response: HttpResult<String> = try {
                    // Any thrown error is turned into an HttpResult by ApiException.toHttpResult,
                    // so the code below always gets a result object.
                    ApiClient.getApiService(this@LoginActivity).getServerTime()
                } catch (e: Throwable) {
                    ApiException.toHttpResult(this@LoginActivity, e).also {
                        LogUtils.logTag("ApiCaller", e.message)
                    }
                }
                // This error dispatch is the same one login uses: some codes show a toast, some
                // only log, and -1 reopens a login screen.
                if (response.errorCode != 0) {
                    when (response.errorCode) {
                        // -1: open the login screen again, by fingerprint when enabled and accounts are cached
                        -1 -> withContext(Dispatchers.Main) {
                            // A null loginCache also passes this test, since null compared with 0
                            // is "not equal".
                            if (AppSettings.fingerprintEnabled && AppPreferences.loginCache?.size != 0) {
                                startActivity(Intent(this@LoginActivity, FingerprintLoginActivity::class.java))
                            } else {
                                startActivity(Intent(this@LoginActivity, LoginActivity::class.java))
                            }
                        }
                        400 -> withContext(Dispatchers.Main) {
                            ToastUtils.showToast("param error")
                        }
                        500 -> withContext(Dispatchers.Main) {
                            ToastUtils.showToast("server error")
                        }
                        504 -> LogUtils.logInfo("断网中，没有网络缓存")
                        // The 4000 message is shown only when Hawk's networkStatus is 1; an unset
                        // key counts as 1.
                        4000 -> if (Hawk.get("networkStatus", 1) == 1) {
                            withContext(Dispatchers.Main) {
                                ToastUtils.showToast(response.message)
                            }
                        }
                        4001 -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
                        4002 -> LogUtils.logError("IO异常")
                        else -> if (response.errorCode != 0) {
                            response.message?.let {
                                withContext(Dispatchers.Main) {
                                    ToastUtils.showToast(it)
                                }
                            }
                        }
                    }
                }
                // The response is returned whether it failed or succeeded; only the retCode check
                // below decides whether the time is used.
                response
            }

            // Runs only when retCode is 0 and data is non-null.
            result.takeIf { it.retCode == 0 }?.data?.let {
                AppSettings.serverTime = it
                // The local time is formatted and then parsed with the same pattern as the server
                // string, so both sides are compared in one format.
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS")
                val currentTime = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS")
                try {
                    val d1 = sdf.parse(currentTime)

                    val d2 = sdf.parse(AppSettings.serverTime)
                    // The difference is truncated to whole minutes, and a null parse counts as 0
                    // ms. For example, 90,000 ms gives 1 (no warning) and 120,000 ms gives 2
                    // (warning).
                    val diff = TimeUnit.MILLISECONDS.toMinutes(abs((d1?.time ?: 0L) - (d2?.time ?: 0L)))

                    if (diff > 1) {
                        // A parse failure falls into the empty catch below, so no warning is
                        // shown.
                        handler.post(timeCheckTask)
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Sends the credentials and handles the result. The progress dialog shown here is dismissed on
     * both paths.
     */
    private fun login() {
        showProgressDialog()
        val params = JSONObject().apply {
            put("loginName", bindingView.etAccount.text.toString())
            put("password", bindingView.etPwd.text.toString())
            put("loginSource", "APP")
            // The mac field takes Hawk's deviceToken, or "" if none is stored.
            put("mac", Hawk.get("deviceToken", ""))
        }

        lifecycleScope.launch(Dispatchers.IO) {
            val result: HttpResult<UserBean> = withContext(Dispatchers.IO) {
                val response: HttpResult<UserBean> = try {
                    ApiClient.getApiService(this@LoginActivity).login(params)
                } catch (e: Throwable) {
                    ApiException.toHttpResult(this@LoginActivity, e).also {
                        LogUtils.logTag("ApiCaller", e.message)
                    }
                }
                if (response.errorCode != 0) {
                    when (response.errorCode) {
                        // -1: open the login screen again, by fingerprint when enabled and accounts are cached
                        -1 -> withContext(Dispatchers.Main) {
                            if (AppSettings.fingerprintEnabled && AppPreferences.loginCache?.size != 0) {
                                startActivity(Intent(this@LoginActivity, FingerprintLoginActivity::class.java))
                            } else {
                                startActivity(Intent(this@LoginActivity, LoginActivity::class.java))
                            }
                        }
                        400 -> withContext(Dispatchers.Main) {
                            ToastUtils.showToast("param error")
                        }
                        500 -> withContext(Dispatchers.Main) {
                            ToastUtils.showToast("server error")
                        }
                        504 -> LogUtils.logInfo("断网中，没有网络缓存")
                        4000 -> if (Hawk.get("networkStatus", 1) == 1) {
                            withContext(Dispatchers.Main) {
                                ToastUtils.showToast(response.message)
                            }
                        }
                        4001 -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
                        4002 -> LogUtils.logError("IO异常")
                        else -> if (response.errorCode != 0) {
                            response.message?.let {
                                withContext(Dispatchers.Main) {
                                    ToastUtils.showToast(it)
                                }
                            }
                        }
                    }
                }
                response
            }
            // On failure, the log entry gets no time, unlike the start and success entries, and it
            // is keyed by AppPreferences.loginName rather than the typed account.
            if (result.errorCode != 0) {
                val logBean = TradeLogBean.LogBean().apply {
                    account = bindingView.etAccount.text.toString()
                    content = "登录失败"
                }
                TradeLogBean(DateUtils.getCurrentDay(), logBean).run {
                    TradeLogCache.addLog(AppPreferences.loginName, this)
                }
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                    ToastUtils.showToast(result.message)
                }
            } else {
                // On success, the user data is stored before the log entry and the account
                // bookkeeping below.
                AppPreferences.userInfo = result.data

                val logBean = TradeLogBean.LogBean().apply {
                    account = bindingView.etAccount.text.toString()
                    content = "登录成功"
                    time = DateUtils.getCurrentTime()
                }
                TradeLogBean(DateUtils.getCurrentDay(), logBean).run {
                    TradeLogCache.addLog(AppPreferences.loginName, this)
                }
                AppPreferences.loginAccount = bindingView.etAccount.text.toString()
                // The password is kept only while rememberPassword is on; otherwise it is stored
                // as "".
                AppPreferences.loginPassword =
                    if (!AppPreferences.rememberPassword) "" else bindingView.etPwd.text.toString()

                // Updates the cache by login name: an entry whose loginName equals the typed
                // account is replaced, otherwise the new entry is appended. If the cache is null,
                // nothing is added and null is written back.
                val loginCacheList = AppPreferences.loginCache
                val index = loginCacheList?.indexOfFirst {
                    it.loginName == bindingView.etAccount.text.toString()
                }
                loginCacheList?.run {
                    with(LoginCacheBean(
                        loginAddress = bindingView.address.text.toString(),
                        loginName = bindingView.etAccount.text.toString(),
                        loginPassword = if (AppPreferences.rememberPassword) bindingView.etPwd.text.toString() else "",
                        isRememberPwd = AppPreferences.rememberPassword
                    )) {
                        when {
                            index != null && index >= 0 -> {
                                loginCacheList[index] = this
                            }
                            else -> {
                                loginCacheList.add(this)
                            }
                        }

                    }
                }
                AppPreferences.loginCache = loginCacheList

                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                }
                AppPreferences.loginAddress = bindingView.address.text.toString()
                // The MainActivity launch is the last step, after the cache, address and dialog
                // are handled.
                baseStartActivity(MainActivity::class.java, true)

            }
        }
    }

    override fun getLayoutRes(): Int = layoutRes

    /**
     * Loads the company list in the background; failures are only printed, and
     * AppSettings.openCompany stays unchanged. The account popup adapter is filled from the cache
     * at once.
     */
    override fun initData() {
        lifecycleScope.launch(Dispatchers.Default) {
            try {
                ApiClient.getBaseService(this@LoginActivity, 1).getOpenCompanyList()?.run {
                    AppSettings.openCompany = this
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        AppPreferences.loginCache?.run {
            accountAdapter.setList(this)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The stored user is cleared and the trade subscriber socket is disconnected before the
        // form is set up.
        AppPreferences.clearUser()
        TradeWebSocketClient.Subscriber.getInstance().disconnect()
        bindingView.tvTitle.text = getString(R.string.login_title)
        bindingView.btnChooseCompany.setOnClickListener(this)
        bindingView.btnRegister.setOnClickListener(this)
        bindingView.btnContactAdmin.setOnClickListener(this)
        bindingView.btnPayment.setOnClickListener(this)
        bindingView.cbRememberPassword.setOnCheckedChangeListener(this)

        // Restores the last address and account; the password and checkbox are restored only when
        // rememberPassword is on.
        bindingView.address.setText(AppPreferences.loginAddress)
        bindingView.etAccount.setText(AppPreferences.loginAccount)
        if (AppPreferences.rememberPassword) {
            bindingView.etPwd.setText(AppPreferences.loginPassword)
            bindingView.cbRememberPassword.isChecked = true
        }
        bindingView.btnHelp.setOnClickListener(::onHelpClick)
        bindingView.ivArrow.setOnClickListener(::showAccountPopup)
    }

    /**
     * Result code 111 comes back from ChooseCompanyActivity, which is started with request code
     * 111 in onClick; its "name" extra becomes the address.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 111 && data != null) {
            bindingView.address.setText(data.getStringExtra("name"))
        }
    }

    /**
     * Saves the password as typed at the moment of toggling; login later saves the current text
     * again if rememberPassword is still on.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            AppPreferences.rememberPassword = true
            AppPreferences.loginPassword = bindingView.etPwd.text.toString()
        } else {
            AppPreferences.rememberPassword = false
            AppPreferences.loginPassword = ""
        }
    }

    /**
     * Validation checks the address first, then the account and password, and each check returns
     * before anything is logged.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.choose_company -> baseStartActivityForResult(ChooseCompanyActivity::class.java, 111)
            R.id.login -> {
                when {
                    bindingView.address.text.isBlank() -> {
                        ToastUtils.showToast(getString(R.string.tip_address_empty))
                        return
                    }

                    bindingView.etAccount.text.isBlank() || bindingView.etPwd.text.isBlank() -> {
                        ToastUtils.showToast(getString(R.string.tip_account_password_empty))
                        return
                    }
                }
                val logBean = TradeLogBean.LogBean().apply {
                    account = bindingView.etAccount.text.toString()
                    content = "开始登录"
                    time = DateUtils.getCurrentTime()
                }
                TradeLogBean(DateUtils.getCurrentDay(), logBean).run {
                    // The start entry is keyed by the typed account, unlike the result entries in
                    // login.
                    TradeLogCache.addLog(bindingView.etAccount.text.toString(), this)
                }
                login()
            }
            R.id.register -> {
                val registerUrl: String = AppSettings.linksRegister

                // Opens the configured registration link with a generic VIEW intent, leaving the
                // choice of handling app to the system.
                startActivity(Intent("android.intent.action.VIEW", Uri.parse(registerUrl)))
            }
            R.id.contact_admin -> {
                ToastUtils.showToast("请联系管理员")
            }
        }
    }

    /**
     * Runs the clock check on every resume, so returning from settings rechecks the time and
     * restarts the warning count.
     */
    override fun onResume() {
        super.onResume()
        checkCount = 0
        checkTimeOffset()
    }

    /**
     * Network status changes are ignored on this screen.
     */
    override fun network(status: Int) {}

    private fun onHelpClick(view: View) {
        NavigationUtils.openHelp()
    }

    /**
     * Sets the layout manager and adapter on the popup's list each time it opens, then anchors the
     * popup below ivArrow with a transparent background and without covering the navigation bar.
     */
    private fun showAccountPopup(view: View) {
        mLoginPopWindow.apply {
            setOverlayNavigationBar(false)
            mLoginPopWindow.contentView.findViewById<RecyclerView>(R.id.rv).apply {
                layoutManager = IPOMaxHeightLinearLayoutManager(this@LoginActivity)
                adapter = accountAdapter
            }
            linkTo(bindingView.ivArrow)
                .setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM)
                .setBackgroundColor(android.R.color.transparent)
                .showPopupWindow(bindingView.ivArrow)
        }
    }
}
