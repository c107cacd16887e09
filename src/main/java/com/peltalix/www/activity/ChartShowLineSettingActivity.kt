/*
 * Shows six on/off switches for chart line options, each mirroring one boolean in AppSettings.
 * When the view is built, every switch is first set from its current flag and then given a
 * callback whose open and close write true or false straight back to that same flag. The screen
 * keeps no state of its own, and the flags are read only once, when the view is built.
 */
package com.peltalix.www.activity

import android.os.Bundle
import com.peltalix.www.R
import com.peltalix.www.app.AppSettings
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.databinding.AChartShowLineBinding
import com.peltalix.www.view.SettingTextView

/**
 * getLayoutRes returns whatever layout is passed to the constructor, defaulting to R.layout.m.
 */
class ChartShowLineSettingActivity(private val layoutRes: Int = R.layout.m) :
    BaseActivity<AChartShowLineBinding>() {
    override fun getLayoutRes() = layoutRes

    override fun initView(savedInstanceState: Bundle?) {

        // Initial states are applied before any callback is attached, so setting them here cannot
        // fire a callback that writes back to AppSettings.
        bindingView.chooseLineSwitch.checkRadio(AppSettings.isChooseLine)
        bindingView.stopProfitLossLineSwitch.checkRadio(AppSettings.isStopProfitLossLine)
        bindingView.positionLineSwitch.checkRadio(AppSettings.isPositionLine)
        bindingView.chartLineSwitch.checkRadio(AppSettings.isChartLine)
        bindingView.chartWarningLineSwitch.checkRadio(AppSettings.isChartWarningLine)
        bindingView.regisLineSwitch.checkRadio(AppSettings.isRegisLine)

        // Each switch is tied to exactly one flag, so a new line option needs both an initial
        // checkRadio above and its own callback pair here.
        bindingView.chooseLineSwitch.setSwitchClickRun(object :
            SettingTextView.OnSwitchCallback {
            override fun open() {
                AppSettings.isChooseLine = true
            }

            override fun close() {
                AppSettings.isChooseLine = false
            }
        })
        bindingView.stopProfitLossLineSwitch.setSwitchClickRun(object :
            SettingTextView.OnSwitchCallback {
            override fun open() {
                AppSettings.isStopProfitLossLine = true
            }

            override fun close() {
                AppSettings.isStopProfitLossLine = false
            }
        })
        bindingView.positionLineSwitch.setSwitchClickRun(object :
            SettingTextView.OnSwitchCallback {
            override fun open() {
                AppSettings.isPositionLine = true
            }

            override fun close() {
                AppSettings.isPositionLine = false
            }
        })
        bindingView.chartLineSwitch.setSwitchClickRun(object : SettingTextView.OnSwitchCallback {
            override fun open() {
                AppSettings.isChartLine = true
            }

            override fun close() {
                AppSettings.isChartLine = false
            }
        })
        bindingView.chartWarningLineSwitch.setSwitchClickRun(object :
            SettingTextView.OnSwitchCallback {
            override fun open() {
                AppSettings.isChartWarningLine = true
            }

            override fun close() {
                AppSettings.isChartWarningLine = false
            }
        })
        bindingView.regisLineSwitch.setSwitchClickRun(object : SettingTextView.OnSwitchCallback {
            override fun open() {
                AppSettings.isRegisLine = true
            }

            override fun close() {
                AppSettings.isRegisLine = false
            }

        })
    }

    /**
     * Nothing is loaded or refreshed, and network status changes are ignored, because all state
     * lives in AppSettings.
     */
    override fun initData() = Unit

    override fun network(status: Int) = Unit
}
