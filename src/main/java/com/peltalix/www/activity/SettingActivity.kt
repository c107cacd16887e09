/*
 * Builds the settings screen, where each row either opens another settings activity, flips a
 * boolean preference in AppSettings, or asks before clearing a local chart cache. initView loads
 * every switch from its AppSettings getter and attaches a callback that writes the matching setter
 * back. Clickable rows all route to onClick, which dispatches on the view id. The two cache rows
 * share one lazily built confirmation window, and clearTarget records which cache the next confirm
 * should clear, so it must be set before the window is shown.
 */
package com.peltalix.www.activity

import android.os.Bundle
import android.view.View
import com.peltalix.www.R
import com.peltalix.www.app.AppSettings
import com.peltalix.www.app.TimelineCache
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.databinding.SettingsContentBinding
import com.peltalix.www.popwindow.DefaultPopWindow
import com.peltalix.www.utils.BiometricUtils
import com.peltalix.www.view.SettingTextView
import http.ApiClient

/**
 * 设置
 */
class SettingActivity(
    private val layoutRes: Int = R.layout.M,
) : BaseActivity<SettingsContentBinding>(), View.OnClickListener {
    /**
     * The layout comes from the constructor parameter, which defaults to R.layout.M.
     */
    override fun getLayoutRes() = layoutRes

    /**
     * Stays 0 until a cache row is tapped; then 1 selects the K-line cache and 2 selects the
     * timeline cache for the next confirm.
     */
    private var clearTarget = 0

    /**
     * Created only when a cache row is first tapped, then reused for both cache rows with only its
     * title and content swapped.
     */
    private val popWindow: DefaultPopWindow by lazy {
        DefaultPopWindow(this).apply {
            setButtonTexts(
                this@SettingActivity.getString(R.string.l),
                this@SettingActivity.getString(R.string.D)
            )
            // Inside apply, `this` is the DefaultPopWindow, so the listener can dismiss the same
            // window it is attached to.
            setConfirmListener(CacheDialogListener(this, this@SettingActivity))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Each switch starts from the value stored in AppSettings, so the screen shows the saved
        // preferences on every launch.
        bindingView.settingText13.checkRadio(AppSettings.isKlineRemainderTime())
        bindingView.settingText14.checkRadio(AppSettings.isKlineXTime())
        bindingView.settingText15.checkRadio(AppSettings.isOrderCancelReverse())
        bindingView.settingText9.checkRadio(AppSettings.isFingerprintLogin())
        bindingView.settingText18.checkRadio(AppSettings.isPositionListFastSell())
        bindingView.settingText24.checkRadio(AppSettings.isMain())

        // Every callback writes one AppSettings flag: open stores true and close stores false.
        bindingView.settingText13.setSwitchClickRun(FirstSwitchCallback())
        bindingView.settingText14.setSwitchClickRun(SecondSwitchCallback())
        bindingView.settingText15.setSwitchClickRun(ThirdSwitchCallback())
        bindingView.settingText18.setSwitchClickRun(FourthSwitchCallback())
        bindingView.settingText24.setSwitchClickRun(FifthSwitchCallback())

        // All these rows share this activity as listener, and onClick tells them apart by view id.
        bindingView.settingText12.setOnClickListener(this)
        bindingView.settingText11.setOnClickListener(this)
        bindingView.settingText5.setOnClickListener(this)
        bindingView.settingText20.setOnClickListener(this)
        bindingView.settingText1.setOnClickListener(this)
        bindingView.settingText26.setOnClickListener(this)
        bindingView.settingText3.setOnClickListener(this)
        bindingView.settingText4.setOnClickListener(this)
        bindingView.settingText22.setOnClickListener(this)
        bindingView.settingText16.setOnClickListener(this)
        bindingView.settingText6.setOnClickListener(this)
        bindingView.settingText27.setOnClickListener(this)
        bindingView.settingText17.setOnClickListener(this)
        bindingView.settingText19.setOnClickListener(this)
        bindingView.settingText7.setOnClickListener(this)
        bindingView.settingText25.setOnClickListener(this)
        bindingView.settingText23.setOnClickListener(this)
        bindingView.settingText21.setOnClickListener(this)
        bindingView.settingText10.setOnClickListener(this)
        bindingView.settingText8.setOnClickListener(this)
        bindingView.settingText28.setOnClickListener(this)
        bindingView.settingText2.setOnClickListener(this)
        // settingText9 is a switch rather than a clickable row; its availability is adjusted again
        // in onResume.
        bindingView.settingText9.setSwitchClickRun(FingerprintSwitchCallback())
    }

    override fun initData() = Unit

    /**
     * Ids with no matching branch fall through and do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.I3 -> baseStartActivity(KlinePeriodActivity::class.java, false)
            R.id.g3 -> baseStartActivity(IndexParameterActivity::class.java, false)
            R.id.n1 -> baseStartActivity(CommonIndexActivity::class.java, false)
            R.id.T5 -> baseStartActivity(QuoteLoopUpSettingActivity::class.java, false)
            R.id.H0 -> baseStartActivity(ChartShowLineSettingActivity::class.java, false)
            R.id.w7 -> baseStartActivity(TimeLoadDaySettingActivity::class.java, false)
            // clearTarget is written before the window is shown because confirm reads it only when
            // the user presses the button.
            R.id.Z0 -> {
                clearTarget = 1
                popWindow.setTitleAndContent("", "确定清除全部K线本地缓存吗？")
                popWindow.showPopupWindow()
            }

            R.id.b1 -> {
                clearTarget = 2
                popWindow.setTitleAndContent("", "确定清除全部分时本地缓存吗？")
                popWindow.showPopupWindow()
            }

            R.id.m6 -> baseStartActivity(BackHandOrderActivity::class.java, false)
            R.id.p5 -> baseStartActivity(OrderPriceSettingActivity::class.java, false)
            R.id.q1 -> baseStartActivity(ChoosePriceSettingActivity::class.java, false)
            R.id.I7 -> baseStartActivity(TradeLogActivity::class.java, false)
            R.id.q5 -> baseStartActivity(OverPriceIndexSettingActivity::class.java, false)
            R.id.N5 -> baseStartActivity(StopProfitLossSettingActivity::class.java, false)
            R.id.E1 -> baseStartActivity(OrderLotsSettingActivity::class.java, false)
            R.id.V6 -> baseStartActivity(RateActivity::class.java, false)
            R.id.t6 -> baseStartActivity(RiskNoticeSetting::class.java, false)
            R.id.j6 -> baseStartActivity(ReminderMethodSettingActivity::class.java, false)
            R.id.G2 -> baseStartActivity(ChangePasswordActivity::class.java, false)
            R.id.z2 -> {

            }

            R.id.j8 -> baseStartActivity(UploadLogActivity::class.java, false)
        }
    }

    /**
     * Runs on every resume, so fingerprint availability is checked again whenever the user comes
     * back to this screen. When it is unavailable, setFinger receives false and the divider is
     * removed from layout with GONE.
     */
    override fun onResume() {
        super.onResume()
        if (BiometricUtils.isFingerprintUnavailable(this)) {
            bindingView.settingText9.setFinger(false)
            bindingView.divider.visibility = View.GONE
        } else {
            bindingView.settingText9.setFinger(true)
            bindingView.divider.visibility = View.VISIBLE
        }
    }

    /**
     * Network status changes are ignored on this screen.
     */
    override fun network(status: Int) = Unit

    /**
     * A nested, not inner, class, so it takes the activity explicitly in order to read
     * clearTarget.
     */
    private class CacheDialogListener(
        private val window: DefaultPopWindow,
        private val activity: SettingActivity,
    ) : DefaultPopWindow.CancelConfirmListener {
        override fun cancel() {
            window.dismissWindow()
        }

        /**
         * The window is dismissed before clearing. Any value other than 1 clears the timeline
         * cache. For example, after the second cache row sets clearTarget to 2, confirm calls
         * TimelineCache.clearAll().
         */
        override fun confirm() {
            window.dismissWindow()
            if (activity.clearTarget == 1) ApiClient.clearKlineCache()
            else TimelineCache.clearAll()
        }
    }

    /**
     * Like the other switch callbacks below, it holds no reference to the activity and only
     * forwards the switch state to a single AppSettings setter.
     */
    private class FirstSwitchCallback : SettingTextView.OnSwitchCallback {
        override fun open() {
            AppSettings.setKlineRemainderTime(true)
        }

        override fun close() {
            AppSettings.setKlineRemainderTime(false)
        }
    }

    private class SecondSwitchCallback : SettingTextView.OnSwitchCallback {
        override fun open() {
            AppSettings.setKlineXTime(true)
        }

        override fun close() {
            AppSettings.setKlineXTime(false)
        }
    }

    private class ThirdSwitchCallback : SettingTextView.OnSwitchCallback {
        override fun open() {
            AppSettings.setOrderCancelReverse(true)
        }

        override fun close() {
            AppSettings.setOrderCancelReverse(false)
        }
    }

    private class FourthSwitchCallback : SettingTextView.OnSwitchCallback {
        override fun open() {
            AppSettings.setPositionListFastSell(true)
        }

        override fun close() {
            AppSettings.setPositionListFastSell(false)
        }
    }

    private class FifthSwitchCallback : SettingTextView.OnSwitchCallback {
        override fun open() {
            AppSettings.setMain(true)
        }

        override fun close() {
            AppSettings.setMain(false)
        }
    }

    /**
     * Only stores the fingerprint-login preference; it does no biometric check here.
     */
    private class FingerprintSwitchCallback : SettingTextView.OnSwitchCallback {
        override fun open() {
            AppSettings.setFingerprintLogin(true)
        }

        override fun close() {
            AppSettings.setFingerprintLogin(false)
        }
    }
}
