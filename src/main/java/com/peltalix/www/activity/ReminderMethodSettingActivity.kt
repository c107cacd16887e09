/*
 * Shows the on/off state of the sound and vibrate settings for four reminder kinds, and opens the
 * detail screen for one kind when it is tapped. Each row click picks a type number from 1 to 4 and
 * passes it to ReminderSettingActivity. That screen edits the AppSettings flags. The icons here
 * are read from AppSettings in onResume, so after returning from the detail screen they show the
 * values stored there.
 */
package com.peltalix.www.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.peltalix.www.R
import com.peltalix.www.app.AppSettings
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.databinding.ARemindeMethodSettingBinding

class ReminderMethodSettingActivity(private val layoutResID: Int = R.layout.I):
    BaseActivity<ARemindeMethodSettingBinding>(),View.OnClickListener {

    override fun getLayoutRes(): Int {
        return layoutResID
    }

    /**
     * The activity is the one click listener for all four rows, and onClick tells them apart by
     * view id.
     */
    override fun initView(savedInstanceState: Bundle?) {

        bindingView.wthbLayout.setOnClickListener(this)

        bindingView.cjhbLayout.setOnClickListener(this)

        bindingView.cdhbLayout.setOnClickListener(this)

        bindingView.jgyjLayout.setOnClickListener(this)

    }

    override fun initData() {

    }

    /**
     * Maps the clicked id to a type number (L8→1, R0→2, u0→3, q3→4) and passes it under the "type"
     * key. ReminderSettingActivity uses that key to pick which pair of flags to edit. For example,
     * R0 sends 2, which that screen shows as "成交回报" and binds to the deal sound and vibrate
     * settings. Any other id opens nothing.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.L8 ->{
                val bundle =  Bundle()
                bundle.putInt("type",1)
                baseStartActivity(ReminderSettingActivity::class.java,bundle,false)
            }
            R.id.R0 ->{
                val bundle = Bundle()
                bundle.putInt("type",2)
                baseStartActivity(ReminderSettingActivity::class.java,bundle,false)
            }
            R.id.u0 ->{
                val bundle =  Bundle()
                bundle.putInt("type",3)
                baseStartActivity(ReminderSettingActivity::class.java,bundle,false)
            }
            R.id.q3 ->{
                val bundle = Bundle()
                bundle.putInt("type",4)
                baseStartActivity(ReminderSettingActivity::class.java,bundle,false)
            }
        }
    }

    /**
     * Shows p0 when the sound flag is true and m0 otherwise.
     */
    private fun updateSoundIcon(isOpen:Boolean,view: ImageView){
        if (isOpen){
            view.setImageResource(R.mipmap.p0)
        }else{
            view.setImageResource(R.mipmap.m0)
        }
    }

    /**
     * Takes a vibrate flag from AppSettings and shows o0 for true and n0 for false.
     */
    private fun updateFlashIcon(isOpen:Boolean,view: ImageView){
        if (isOpen){
            view.setImageResource(R.mipmap.o0)
        }else{
            view.setImageResource(R.mipmap.n0)
        }
    }

    /**
     * The icons are refreshed here and not in initView, so a change made on the detail screen
     * shows once this activity comes back to the foreground. Each of the four kinds gets one sound
     * icon and one vibrate icon.
     */
    override fun onResume() {
        super.onResume()
        val isEntrustSoundOpen = AppSettings.isRemindEntrustSound()
        updateSoundIcon(isEntrustSoundOpen,bindingView.wthbLaba)

        val isDealSoundOpen = AppSettings.isRemindDealSound()
        updateSoundIcon(isDealSoundOpen,bindingView.cjhbLaba)

        val isCancelSoundOpen = AppSettings.isRemindCancelSound()
        updateSoundIcon(isCancelSoundOpen,bindingView.cdhbLaba)

        val isWarningSoundOpen = AppSettings.isRemindWarningSound()
        updateSoundIcon(isWarningSoundOpen,bindingView.jgyjLaba)


        val isEntrustFlashOpen = AppSettings.isRemindEntrustVibrate()
        updateFlashIcon(isEntrustFlashOpen,bindingView.wthbFlash)

        val isDealFlashOpen = AppSettings.isRemindDealVibrate()
        updateFlashIcon(isDealFlashOpen,bindingView.cjhbFlash)

        val isCancelFlashOpen = AppSettings.isRemindCancelVibrate()
        updateFlashIcon(isCancelFlashOpen,bindingView.cdhbFlash)

        val isWarningFlashOpen = AppSettings.isRemindWarningVibrate()
        updateFlashIcon(isWarningFlashOpen,bindingView.jgyjFlash)
    }

    override fun network(status: Int) {

    }

}
