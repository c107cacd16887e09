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
class TimeLoadDaySettingActivity(override val layoutRes: Int = R.layout.E1) :
    BaseActivity<SearchBarBinding2>() {
    /**
     * The field shows the currently saved day count.
     */
    override fun initView(savedInstanceState: Bundle?) {
        bindingView.ts.setText(AppSettings.timeLoadDaySetting.toString())
        bindingView.rightButton.setOnClickListener { this.saveDays(it) }
        bindingView.leftButton.setOnClickListener { this.resetDays(it) }
    }

    private fun saveDays(view: View) {
        // An empty field is rejected and the saved value is left unchanged.
        if (bindingView.ts.text.isEmpty()) {
            ToastUtils.showToast("请输入天数")
            return
        }
        AppSettings.timeLoadDaySetting = bindingView.ts.text.toString().toInt()
        ToastUtils.showToast("保存成功")
    }

    /**
     * Discards unsaved edits by reloading the saved value.
     */
    private fun resetDays(view: View) {
        bindingView.ts.setText(AppSettings.timeLoadDaySetting.toString())
    }

    override fun initData() {
    }


    override fun network(status: Int) {
    }
}
