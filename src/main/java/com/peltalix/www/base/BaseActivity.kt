/*
 * Supplies the shared base for data-bound screens: it inflates the subclass layout through data
 * binding, styles the system bars, lays a hidden banner over the content, and registers with the
 * event bus and the navigation helper. Subclasses provide getLayoutRes, initView, initData and
 * network. onCreate calls initView once, and onResume calls initData until a resume finds the
 * network available. Bus events from the socket layer drive the overlay, the warning, message and
 * risk popups, and the delayed network callback. The popups show only while isShow is true, which
 * is between onResume and onPause.
 */
package com.peltalix.www.base

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.orhanobut.hawk.Hawk
import com.peltalix.www.R
import com.peltalix.www.activity.MessageCenterActivity
import com.peltalix.www.activity.SplashActivity
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings
import com.peltalix.www.app.WarningCache
import com.peltalix.www.event.MessageWsEvent
import com.peltalix.www.event.NetWorkStatusEvent
import com.peltalix.www.event.Trade2001WsEvent
import com.peltalix.www.event.WarnedEvent
import com.peltalix.www.event.WsStatusEvent
import com.peltalix.www.popwindow.DefaultPopWindow
import com.peltalix.www.popwindow.MessagePopWindow
import com.peltalix.www.popwindow.ProgressPopWindow
import com.peltalix.www.popwindow.WarningPopWindow
import com.peltalix.www.utils.EventBusUtils
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.NavigationUtils
import com.peltalix.www.utils.NetworkStatusMonitor
import com.peltalix.www.utils.ToastUtils
import java.util.Calendar
import java.util.Date
import kotlin.jvm.JvmField
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import razerdp.basepopup.BasePopupWindow

/**
 * SV is the generated binding type; bindingView is assigned in setContentView, so it must not be
 * read before onCreate reaches setContentView.
 */
abstract class BaseActivity<SV : ViewDataBinding> : FragmentActivity() {
    protected lateinit var bindingView: SV
    @JvmField
    protected var isDataInitiated = false
    protected val mImmersionBar: ImmersionBar by lazy { ImmersionBar.with(this) }
    var mDialogView: ProgressPopWindow? = null
    var isShow = false
    var mNetworkStatus = 0
    private lateinit var overlayView: View
    /**
     * The value under the Hawk key oldRiskNotice is what actionTrade2001 reads; this field is
     * never read here.
     */
    private var oldRiskNotice = 0
    /**
     * Holds the token seen at creation or at the last isSwiftAccount check, so a later account
     * change can be detected.
     */
    private var mToken = ""
    private var mJob: Job? = null

    /**
     * Built on first use and reused afterwards. The first button stores today's date to mute the
     * notice for the day, the second only dismisses. Either way, dismissal sets
     * AppSettings.isLoaded, which actionTrade2001 checks before showing the notice again.
     */
    private val mRiskNoticePop: DefaultPopWindow by lazy {
        DefaultPopWindow(this).apply {
            setButtonTexts("今天不再提示", "知道了")
            setConfirmListener(object : DefaultPopWindow.ConfirmListener {
                override fun confirm() {
                    dismiss()
                }

                override fun cancel() {
                    // Suppress the notice for the rest of today
                    Hawk.put("popupShownDate", getDateString(Date()))
                    dismiss()
                }
            })
            setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    AppSettings.isLoaded = true
                }
            })
        }
    }

    /**
     * Month is zero-based in Calendar, hence the +1. Parts are not zero-padded, so month index 2
     * with day 7 gives year-3-7; the string is only compared for equality with the stored
     * popupShownDate.
     */
    fun getDateString(date: Date): String {
        val calendar = Calendar.getInstance().apply { time = date }
        return "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}-${calendar.get(Calendar.DAY_OF_MONTH)}"
    }

    open fun hideKeyboard() {
        val im: InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (im.isActive && currentFocus != null) {
            if (currentFocus?.windowToken != null) {
                im.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    /**
     * A non-null bundle means the activity is being recreated by the system. The app is then
     * restarted at SplashActivity in a cleared task, but this onCreate still runs to the end.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            LogUtils.log("----------说明被系统重置清理了")
            startClearLastTask()
        }
        super.onCreate(savedInstanceState)
        // The overlay is 80dp tall and added on top of android.R.id.content after the layout is
        // set, so it draws above the subclass content. It starts hidden and is toggled by
        // eventWsStatus.
        overlayView = View(this)
        overlayView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ToastUtils.dp2px(80f)
        )
        overlayView.setBackgroundColor(Color.parseColor("#7ACC1615"))
        setContentView(getLayoutRes())
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        rootView.addView(overlayView)
        hideOverlay()
        mImmersionBar.autoDarkModeEnable(true)
        mImmersionBar.barColorInt(getColor(R.color.a))
        mImmersionBar.init()
        // Both registrations are undone in onDestroy.
        NavigationUtils.register(this)
        EventBusUtils.getInstance().register(this)
        // Snapshot used by isSwiftAccount.
        mToken = AppPreferences.userToken
        initView(savedInstanceState)
    }

    open fun startClearLastTask() {
        val intent = Intent(this, SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    protected abstract fun initView(savedInstanceState: Bundle?)

    protected abstract fun initData()

    override fun onDestroy() {
        EventBusUtils.getInstance().unregister(this)
        if (lifecycleScope.isActive) {
            lifecycleScope.cancel()
        }
        NavigationUtils.unregister(this)
        super.onDestroy()
    }

    protected abstract fun getLayoutRes(): Int

    /**
     * Inflates with a null parent and then calls the View overload of setContentView, so this
     * override is not re-entered.
     */
    override fun setContentView(resId: Int) {
        bindingView = DataBindingUtil.inflate(
            layoutInflater,
            resId,
            null,
            false
        )
        // Lets LiveData bound in the layout follow this activity's lifecycle.
        bindingView.setLifecycleOwner(this)
        setContentView(bindingView.root)
        mImmersionBar.statusBarDarkFont(true)
        mImmersionBar.transparentStatusBar()
        mImmersionBar.init()
    }

    override fun onResume() {
        super.onResume()
        isShow = true
        // initData runs on every resume until the network is available at the end of a call; an
        // offline resume leaves the flag false so loading is retried next time.
        if (!isDataInitiated) {
            initData()
            if (NetworkStatusMonitor.isNetworkAvailable()) {
                isDataInitiated = true
            }
        }
        // Posts the current state through netConnect so network() fires about 1.5s after each
        // resume.
        netConnect(NetWorkStatusEvent( if (!NetworkStatusMonitor.isNetworkAvailable()) -1 else 1 ))
    }

    override fun onPause() {
        super.onPause()
        isShow = false
        // Prevents the progress popup from staying up over a paused screen.
        mDialogView?.run {
            if (this.isShowing) {
                dismiss()
            }
        }
    }

    /**
     * Only ACTION_DOWN is checked; the event is always passed on, so hiding the keyboard never
     * consumes the touch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (isShouldHideInput(view, ev)) {
                hideKeyboard()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Reports true only when the focused view is an EditText and the touch lies outside its
     * bounds. Example: an EditText at window position (100, 200) sized 300x50 hides the keyboard
     * for x <= 100, x >= 400, y <= 200 or y >= 250. Edge pixels count as outside.
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            return event.x <= left || event.x >= right || event.y <= top || event.y >= bottom
        }
        return false
    }

    /**
     * Creates the popup lazily, like showProgressDialog, and shows the text in view I1.
     */
    fun progressDialogText(text: String) {
        if (mDialogView == null) {
            mDialogView = ProgressPopWindow(this)
        }
        mDialogView?.showText(text, R.id.I1)
    }

    fun showProgressDialog() {
        if (mDialogView == null) {
            mDialogView = ProgressPopWindow(this)
        }
        // The isFinishing check stops a popup from being attached to a closing window.
        if (mDialogView?.isShowing == false && !isFinishing) {
            mDialogView?.setBackgroundColor(getColor(R.color.e0))
            mDialogView?.showPopupWindow()
        }
    }

    /**
     * Dismissal waits 500ms, so a very short load still shows the spinner briefly. The coroutine
     * belongs to lifecycleScope and is cancelled with the activity.
     */
    fun dismissProgressDialog() {
        lifecycleScope.launch {
            delay(500)
            withContext(Dispatchers.Main) {
                if (mDialogView?.isShowing == true) {
                    mDialogView?.dismiss()
                }
            }
        }
    }

    /**
     * A false status shows the overlay banner, and a true one hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventWsStatus(event: WsStatusEvent) {
        if (event.status) {
            hideOverlay()
        } else {
            showOverlay()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventWsWarned(event: WarnedEvent) {
        // Warnings that arrive while the activity is not in the foreground are dropped. The single
        // window's bean is updated even if it is already showing.
        if (isShow) {
            mWarningPopWindow.setBean(event.bean)
            if (!mWarningPopWindow.isShowing) {
                mWarningPopWindow.showPopupWindow()
            }
        }
    }

    /**
     * A change of the risk setting since the last stored one resets isLoaded so the notice can
     * appear again. The notice needs riskDegree above the setting, isLoaded false, and either a
     * new setting or a current date different from the stored mute date. Showing it stores the
     * setting and clears the mute date.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionTrade2001(event: Trade2001WsEvent?) {
        if (event?.webSocketBean != null) {
            val riskSetting = AppSettings.riskSetting
            val oldRisk = Hawk.get<Int>("oldRiskNotice", 0)
            if (oldRisk == null || riskSetting != oldRisk) {
                AppSettings.isLoaded = false
            }
            if (event.webSocketBean!!.riskDegree.toDouble() > AppSettings.riskSetting && !AppSettings.isLoaded) {
                val curDateStr = getDateString(Date())
                val riskSetting = AppSettings.riskSetting
                val oldRisk = Hawk.get<Int>("oldRiskNotice", 0)
                val oldDateStr =
                    Hawk.get<String>("popupShownDate", "")
                if (oldRisk == null || riskSetting != oldRisk || curDateStr != oldDateStr) {
                    Hawk.put("oldRiskNotice", AppSettings.riskSetting)
                    Hawk.put("popupShownDate", "")
                    if (!mRiskNoticePop.isShowing) {
                        mRiskNoticePop.setContent(
                            "",
                            "当前风险度已达到风控值的${AppSettings.riskSetting}%，当风险度达到风控值的${event.webSocketBean!!.riskStrongLine}%时，将禁止开仓，并进行强平"
                        )
                        mRiskNoticePop.showPopupWindow()
                    }
                }
            }
        }
    }

    /**
     * The message content is not used; the event only triggers the popup while the activity is
     * shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMessage(event: MessageWsEvent) {
        if (isShow) {
            if (!mMessagePopWindow.isShowing) {
                mMessagePopWindow.showPopupWindow()
            }
        }
    }

    protected fun baseStartActivity(cla: Class<out Activity>?, finishAble: Boolean) {
        baseStartActivity(cla, null, finishAble)
    }

    /**
     * With finishAble true this activity finishes after starting the target, so it is removed from
     * the back stack.
     */
    protected fun baseStartActivity(cla: Class<*>?, bundle: Bundle? = null, finishAble: Boolean) {
        val intent = Intent(this, cla)
        if (bundle != null) intent.putExtras(bundle)
        startActivity(intent)
        if (finishAble) finish()
    }

    /**
     * The flags replace any flags on the intent rather than being combined with them.
     */
    protected open fun baseStartActivity(cla: Class<out Activity>?, bundle: Bundle?, flags: Int, finishAble: Boolean) {
        val intent = Intent(this, cla)
        if (bundle != null) intent.putExtras(bundle)
        intent.flags = flags
        startActivity(intent)
        if (finishAble) finish()
    }

    protected fun baseStartActivityForResult(cls: Class<*>?, requestCode: Int) {
        baseStartActivityForResult(cls, null, requestCode)
    }

    protected fun baseStartActivityForResult(cls: Class<*>?, bundle: Bundle?, requestCode: Int) {
        val intent = Intent(this, cls)
        if (bundle != null) intent.putExtras(bundle)
        startActivityForResult(intent, requestCode)
    }

    fun hideOverlay() {
        overlayView.visibility = View.GONE
    }

    fun showOverlay() {
        overlayView.visibility = View.VISIBLE
    }

    /**
     * Logged in means the stored token contains a non-whitespace character.
     */
    protected fun isLogin(): Boolean {
        return AppPreferences.userToken.isNotBlank()
    }

    /**
     * Never returns null; with no extras an empty Bundle is returned.
     */
    protected fun getIntentExtras(): Bundle {
        return intent?.extras ?: Bundle()
    }

    /**
     * Returns true only on the first call after the stored token differs from the snapshot, and
     * updates the snapshot. Repeated calls without a further token change return false.
     */
    protected fun isSwiftAccount(): Boolean {
        return if (mToken != AppPreferences.userToken) {
            mToken = AppPreferences.userToken
            true
        } else {
            false
        }
    }

    protected abstract fun network(status: Int)

    /**
     * Debounced: each event cancels a pending job, so only the last status within 1.5s updates
     * mNetworkStatus and reaches network().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun netConnect(event: NetWorkStatusEvent?) {
        event?.let {
            if (mJob != null && mJob!!.isActive) {
                mJob?.cancel()
            }
            mJob = lifecycleScope.launch(Dispatchers.IO) {
                delay(1500)
                withContext(Dispatchers.Main) {
                    mNetworkStatus = it.status
                    network(it.status)
                }
            }
        }
    }

    /**
     * Confirm opens the message center and finishes this activity; cancel does nothing.
     */
    val mMessagePopWindow: MessagePopWindow by lazy {
        val window = MessagePopWindow(this)
        window.setConfirmListener(object : MessagePopWindow.ConfirmListener {
            override fun confirm() {
                // 跳转到消息通知页
                baseStartActivity(MessageCenterActivity::class.java, true)
            }

            override fun cancel() {}
        })
        window
    }

    private val mWarningPopWindow: WarningPopWindow by lazy {
        WarningPopWindow(this)
    }

    /**
     * WarningCache is saved on a new thread each time the activity stops, so the save does not
     * block the main thread.
     */
    override fun onStop() {
        super.onStop()
        val t: Thread = object : Thread() {
            override fun run() {
                WarningCache.save()
            }
        }
        t.start()
    }
}
