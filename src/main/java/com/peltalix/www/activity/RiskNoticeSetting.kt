/*
 * Lets the user set a risk reminder percentage with a seek bar. The value is loaded from
 * AppSettings, shown in two texts and saved back on every change. The first load happens before
 * the listener is attached, so opening the screen does not save anything.
 */
package com.peltalix.www.activity

import android.os.Bundle
import android.widget.SeekBar
import com.peltalix.www.R
import com.peltalix.www.app.AppSettings
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.databinding.ARiskNoticeBinding

class RiskNoticeSetting(private val layoutResID: Int = R.layout.K):BaseActivity<ARiskNoticeBinding>() {


    override fun getLayoutRes(): Int {
        return layoutResID
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Sets the stored value before the change listener exists, so this first progress update
        // is not written back.
        bindingView.riskSeekBar.progress = AppSettings.getRiskSetting()

        bindingView.riskText.text = "风险提醒："+AppSettings.getRiskSetting()+"%"

        // Formats R.string.S with the value plus a percent sign. For example, a stored 25 passes
        // "25%".
        bindingView.riskDescText.text = getString(R.string.S,AppSettings.getRiskSetting().toString()+"%")

        bindingView.riskSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            // Each change updates both texts and saves right away, whether or not fromUser is
            // true. The tracking callbacks do nothing, so nothing else needs saving when the drag
            // ends.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                bindingView.riskSeekBar.progress = progress
                bindingView.riskText.text = "风险提醒："+progress+"%"
                bindingView.riskDescText.text = getString(R.string.S,progress.toString()+"%")
                AppSettings.setRiskSetting(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })

    }

    override fun initData() {

    }

    override fun network(status: Int) {

    }

}
