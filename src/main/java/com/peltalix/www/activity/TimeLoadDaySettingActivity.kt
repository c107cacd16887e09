/*
 * Shows the stored timed-load day count in a text field and writes it back to AppSettings. One
 * button saves the typed number once it parses as an Int. The other button puts the saved value
 * back into the field without changing the setting.
 */
package com.peltalix.www.activity

import android.os.Bundle
import android.view.View
import com.peltalix.www.R
import com.peltalix.www.app.AppSettings
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.databinding.SearchBarBinding2
import com.peltalix.www.utils.ToastUtils

/**
 * 定时加载天数设置
 * */
class TimeLoadDaySettingActivity(private val layoutRes: Int = R.layout.E1) :
    BaseActivity<SearchBarBinding2>() {
    override fun getLayoutRes() = layoutRes
    override fun initView(savedInstanceState: Bundle?) {
        bindingView.input.setText(AppSettings.timeLoadDaySetting.toString())
        bindingView.secondButton.setOnClickListener { this.saveDays(it) }
        bindingView.firstButton.setOnClickListener { this.resetDays(it) }
    }

    private fun saveDays(view: View) {
        // An empty field, or a number too long for an Int, is rejected and the saved value is
        // left unchanged.
        if (bindingView.input.text.toString().toIntOrNull() == null) {
            ToastUtils.showToast("请输入天数")
            return
        }
        // The text is parsed again here; the check above ensures this parse succeeds.
        AppSettings.timeLoadDaySetting = bindingView.input.text.toString().toInt()
        ToastUtils.showToast("保存成功")

    }

    private fun resetDays(view: View) {
        bindingView.input.setText(AppSettings.timeLoadDaySetting.toString())
    }

    override fun initData() {
    }


    override fun network(status: Int) {
    }
}
