/*
 * Edits the sound and vibrate settings for one reminder kind, chosen by the "type" extra. The type
 * is 1 for entrust, 2 for deal, 3 for cancel and 4 for price warning. initView reads the type,
 * sets the title and loads the two stored flags into two radio groups. Only after that does it
 * attach the change listeners, which write each new choice back to AppSettings. The listeners are
 * companion functions, so they receive the activity to read its reminderType.
 */
package com.peltalix.www.activity

import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import com.peltalix.www.R
import com.peltalix.www.app.AppSettings
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.databinding.AReminderSettingBinding

class ReminderSettingActivity(private val layoutResID: Int = R.layout.J): BaseActivity<AReminderSettingBinding>() {

    /**
     * Holds 0 until initView runs. Values 1 to 4 select which AppSettings pair both handlers
     * write. Any other value makes the handlers change the buttons but store nothing.
     */
    private var reminderType  = 0

    override fun getLayoutRes(): Int {
        return layoutResID
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Bundle.getInt gives 0 when the "type" key is missing, and 0 matches no branch below.
        reminderType = getIntentExtras().getInt("type")

        // Each branch sets the title and shows the stored flags. A type outside 1 to 4 leaves the
        // title and both groups as they are in the layout.
        when(reminderType){
            1->{//委托回报
                bindingView.titleText.text = "委托回报"
                updateSoundSwitch(AppSettings.isRemindEntrustSound(),bindingView.soundSwitchLayout)
                updateVibrateSwitch(AppSettings.isRemindEntrustVibrate(),bindingView.vibrateSwitchLayout)
            }
            2->{
                bindingView.titleText.text = "成交回报"
                updateSoundSwitch(AppSettings.isRemindDealSound(),bindingView.soundSwitchLayout)
                updateVibrateSwitch(AppSettings.isRemindDealVibrate(),bindingView.vibrateSwitchLayout)
            }
            3->{
                bindingView.titleText.text = "撤单回报"
                updateSoundSwitch(AppSettings.isRemindCancelSound(),bindingView.soundSwitchLayout)
                updateVibrateSwitch(AppSettings.isRemindCancelVibrate(),bindingView.vibrateSwitchLayout)
            }
            4->{
                bindingView.titleText.text = "价格预警触发"
                updateSoundSwitch(AppSettings.isRemindWarningSound(),bindingView.soundSwitchLayout)
                updateVibrateSwitch(AppSettings.isRemindWarningVibrate(),bindingView.vibrateSwitchLayout)
            }
        }

        // The listeners are attached after the initial update calls. Checking a child of a
        // RadioGroup in code fires its OnCheckedChangeListener, so attaching them earlier would
        // write the loaded values straight back to AppSettings.
        bindingView.soundSwitchLayout.setOnCheckedChangeListener { group, checkedId ->
            onSoundOptionChecked(this,group, checkedId)
        }

        bindingView.vibrateSwitchLayout.setOnCheckedChangeListener { group, checkedId ->
            onVibrateOptionChecked(this,group, checkedId)
        }
    }

    override fun initData() {

    }

    /**
     * The companion has no activity instance, so each handler takes the activity as a parameter to
     * read reminderType.
     */
    companion object{

        /**
         * In the sound group, checking a7 stores true and checking Z6 stores false. The checked
         * button gets background P and the other gets Q before the flag is saved. For example,
         * type 3 with Z6 checked calls setRemindCancelSound(false). Any other checkedId does
         * nothing.
         */
        private fun onSoundOptionChecked(
            activity: ReminderSettingActivity,
            radioGroup: RadioGroup,
            checkedId: Int,
        ) {
            if (checkedId == R.id.a7){
                // Both buttons are set explicitly, so the checked state and the P/Q backgrounds
                // stay paired, with exactly one button showing P.
                radioGroup.findViewById<RadioButton>(checkedId).isChecked = true
                radioGroup.findViewById<RadioButton>(checkedId).setBackgroundResource(R.drawable.P)

                radioGroup.findViewById<RadioButton>(R.id.Z6).isChecked = false
                radioGroup.findViewById<RadioButton>(R.id.Z6).setBackgroundResource(R.drawable.Q)

                when(activity.reminderType){
                    1->{
                        AppSettings.setRemindEntrustSound(true)
                    }
                    2->{
                        AppSettings.setRemindDealSound(true)
                    }
                    3->{
                        AppSettings.setRemindCancelSound(true)
                    }
                    4->{
                        AppSettings.setRemindWarningSound(true)
                    }
                }

            }else if (checkedId == R.id.Z6){
                radioGroup.findViewById<RadioButton>(checkedId).isChecked = true
                radioGroup.findViewById<RadioButton>(checkedId).setBackgroundResource(R.drawable.P)

                radioGroup.findViewById<RadioButton>(R.id.a7).isChecked = false
                radioGroup.findViewById<RadioButton>(R.id.a7).setBackgroundResource(R.drawable.Q)

                when(activity.reminderType){
                    1->{
                        AppSettings.setRemindEntrustSound(false)
                    }
                    2->{
                        AppSettings.setRemindDealSound(false)
                    }
                    3->{
                        AppSettings.setRemindCancelSound(false)
                    }
                    4->{
                        AppSettings.setRemindWarningSound(false)
                    }
                }

            }
        }

        /**
         * Works like the sound handler but for vibrate: p8 stores true, o8 stores false, and the
         * same P/Q background rule applies. For example, type 1 with p8 checked calls
         * setRemindEntrustVibrate(true). An unknown id leaves everything unchanged.
         */
        private fun onVibrateOptionChecked(
            activity: ReminderSettingActivity,
            radioGroup: RadioGroup,
            checkedId: Int,
        ) {
            if (checkedId == R.id.p8){
                radioGroup.findViewById<RadioButton>(checkedId).isChecked = true
                radioGroup.findViewById<RadioButton>(checkedId).setBackgroundResource(R.drawable.P)

                radioGroup.findViewById<RadioButton>(R.id.o8).isChecked = false
                radioGroup.findViewById<RadioButton>(R.id.o8).setBackgroundResource(R.drawable.Q)

                when(activity.reminderType){
                    1->{
                        AppSettings.setRemindEntrustVibrate(true)
                    }
                    2->{
                        AppSettings.setRemindDealVibrate(true)
                    }
                    3->{
                        AppSettings.setRemindCancelVibrate(true)
                    }
                    4->{
                        AppSettings.setRemindWarningVibrate(true)
                    }
                }

            }else if (checkedId == R.id.o8){
                radioGroup.findViewById<RadioButton>(checkedId).isChecked = true
                radioGroup.findViewById<RadioButton>(checkedId).setBackgroundResource(R.drawable.P)

                radioGroup.findViewById<RadioButton>(R.id.p8).isChecked = false
                radioGroup.findViewById<RadioButton>(R.id.p8).setBackgroundResource(R.drawable.Q)

                when(activity.reminderType){
                    1->{
                        AppSettings.setRemindEntrustVibrate(false)
                    }
                    2->{
                        AppSettings.setRemindDealVibrate(false)
                    }
                    3->{
                        AppSettings.setRemindCancelVibrate(false)
                    }
                    4->{
                        AppSettings.setRemindWarningVibrate(false)
                    }
                }
            }
        }
    }

    /**
     * Uses the same pairing as onSoundOptionChecked: a7 checked with P when the flag is on, Z6
     * checked with P when it is off. The screen therefore opens looking as it would after the user
     * made that choice.
     */
    private fun updateSoundSwitch(isOpen:Boolean,radioGroup: RadioGroup){
        if (isOpen){
            radioGroup.findViewById<RadioButton>(R.id.a7).isChecked = true
            radioGroup.findViewById<RadioButton>(R.id.a7).setBackgroundResource(R.drawable.P)
            radioGroup.findViewById<RadioButton>(R.id.Z6).isChecked = false
            radioGroup.findViewById<RadioButton>(R.id.Z6).setBackgroundResource(R.drawable.Q)
        }else{
            radioGroup.findViewById<RadioButton>(R.id.a7).isChecked = false
            radioGroup.findViewById<RadioButton>(R.id.a7).setBackgroundResource(R.drawable.Q)
            radioGroup.findViewById<RadioButton>(R.id.Z6).isChecked = true
            radioGroup.findViewById<RadioButton>(R.id.Z6).setBackgroundResource(R.drawable.P)
        }
    }

    /**
     * Shows the stored vibrate flag with the handler's mapping: p8 is checked with P when on, and
     * o8 is checked with P when off.
     */
    private fun updateVibrateSwitch(isOpen:Boolean,radioGroup: RadioGroup){
        if (isOpen){
            radioGroup.findViewById<RadioButton>(R.id.p8).isChecked = true
            radioGroup.findViewById<RadioButton>(R.id.p8).setBackgroundResource(R.drawable.P)
            radioGroup.findViewById<RadioButton>(R.id.o8).isChecked = false
            radioGroup.findViewById<RadioButton>(R.id.o8).setBackgroundResource(R.drawable.Q)
        }else{
            radioGroup.findViewById<RadioButton>(R.id.p8).isChecked = false
            radioGroup.findViewById<RadioButton>(R.id.p8).setBackgroundResource(R.drawable.Q)
            radioGroup.findViewById<RadioButton>(R.id.o8).isChecked = true
            radioGroup.findViewById<RadioButton>(R.id.o8).setBackgroundResource(R.drawable.P)
        }
    }

    override fun network(status: Int) {

    }

}
