/*
 * Lets the user pick one of three order-price options, stored as 0, 1 or 2 in
 * AppSettings.chooseOrderPriceSetting. The chosen option gets the solid color R.color.O and the
 * other two get drawable t. This happens both when the screen opens and on every click. A single
 * activity-level click listener serves all three options and tells them apart by view id.
 */
package com.peltalix.www.activity

import android.os.Bundle
import android.view.View
import com.peltalix.www.R
import com.peltalix.www.app.AppSettings
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.databinding.AChoosePriceSettingBinding

class ChoosePriceSettingActivity(private val layoutRes: Int = R.layout.o) :
    BaseActivity<AChoosePriceSettingBinding>(), View.OnClickListener {
    override fun getLayoutRes() = layoutRes

    override fun initView(savedInstanceState: Bundle?) {
        val s: Int = AppSettings.chooseOrderPriceSetting
        // A stored value outside 0 to 2 matches no branch, so all three backgrounds stay as the
        // layout defines them.
        when (s) {
            0 -> {
                bindingView.option0.setBackgroundColor(getColor(R.color.O))
                bindingView.option1.setBackgroundResource(R.drawable.t)
                bindingView.option2.setBackgroundResource(R.drawable.t)

            }
            1 -> {
                bindingView.option1.setBackgroundColor(getColor(R.color.O))
                bindingView.option0.setBackgroundResource(R.drawable.t)
                bindingView.option2.setBackgroundResource(R.drawable.t)
            }
            2 -> {
                bindingView.option2.setBackgroundColor(getColor(R.color.O))
                bindingView.option1.setBackgroundResource(R.drawable.t)
                bindingView.option0.setBackgroundResource(R.drawable.t)
            }
        }
        bindingView.option1.setOnClickListener(this)
        bindingView.option0.setOnClickListener(this)
        bindingView.option2.setOnClickListener(this)

    }

    override fun initData() = Unit

    override fun network(status: Int) = Unit

    /**
     * Each branch repaints all three options before storing the new value, so exactly one is
     * highlighted afterwards. For example, a click on the view with id W6 highlights option0 and
     * stores 0, id A0 gives option1 and 1, and id O0 gives option2 and 2. An id matching none of
     * the three changes nothing.
     */
    override fun onClick(v: View) {
        val id: Int = v.id
        if (id == R.id.A0) {
            bindingView.option1.setBackgroundColor(getColor(R.color.O))
            bindingView.option0.setBackgroundResource(R.drawable.t)
            bindingView.option2.setBackgroundResource(R.drawable.t)
            AppSettings.chooseOrderPriceSetting = 1
        } else if (id == R.id.W6) {
            bindingView.option0.setBackgroundColor(getColor(R.color.O))
            bindingView.option1.setBackgroundResource(R.drawable.t)
            bindingView.option2.setBackgroundResource(R.drawable.t)
            AppSettings.chooseOrderPriceSetting = 0

        } else if (id == R.id.O0) {
            bindingView.option2.setBackgroundColor(getColor(R.color.O))
            bindingView.option1.setBackgroundResource(R.drawable.t)
            bindingView.option0.setBackgroundResource(R.drawable.t)
            AppSettings.chooseOrderPriceSetting = 2

        }
    }
}
