/*
 * Shows six mutually exclusive order price options as tappable views, highlighting the one
 * matching the integer code stored in AppSettings and saving a new code whenever another view is
 * tapped. initView reads the stored code once to paint the initial highlight and then registers
 * the activity as the shared click listener. onClick repaints the same six views and writes the
 * matching code straight away. The view-to-code pairing (true3 0, false3 1, cust3 3, privat3 4,
 * proPrice3 5, lossPrice3 6) appears in both methods and must stay identical in each.
 */
package com.peltalix.www.activity

import android.os.Bundle
import android.view.View
import com.peltalix.www.R
import com.peltalix.www.app.AppSettings
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.databinding.AOrderPriceSettingBinding

/**
 * Lets the user pick the default order price type; the chosen option is highlighted
 * and stored in [AppSettings].
 */
class OrderPriceSettingActivity(private val layoutRes: Int = R.layout.order_price_setting) : BaseActivity<AOrderPriceSettingBinding>(),
    View.OnClickListener {
    /**
     * Returns the layout id given to the constructor, which defaults to order_price_setting.
     */
    override fun getLayoutRes(): Int = layoutRes


    /**
     * Paints the highlight from the saved code first, then wires the click listener, so an opened
     * screen reflects the current setting before any tap.
     */
    override fun initView(savedInstanceState: Bundle?) {
        bindingView.run {
            // There is no branch for code 2 and no else branch. A stored value outside 0, 1, 3, 4,
            // 5 and 6 leaves all six views with their layout backgrounds and nothing highlighted.
            when (AppSettings.getOrderPriceSetting()) {
                0 -> {
                    // The selected view gets a plain colour fill that replaces its drawable, so
                    // every other option must get the unselected drawable back in the same branch.
                    // Adding a seventh option means adding one line to every branch here and in
                    // onClick.
                    true3.setBackgroundColor(getColor(R.color.option_selected))
                    false3.setBackgroundResource(R.drawable.option_unselected)
                    cust3.setBackgroundResource(R.drawable.option_unselected)
                    privat3.setBackgroundResource(R.drawable.option_unselected)
                    proPrice3.setBackgroundResource(R.drawable.option_unselected)
                    lossPrice3.setBackgroundResource(R.drawable.option_unselected)
                }

                1 -> {
                    false3.setBackgroundColor(getColor(R.color.option_selected))
                    true3.setBackgroundResource(R.drawable.option_unselected)
                    cust3.setBackgroundResource(R.drawable.option_unselected)
                    privat3.setBackgroundResource(R.drawable.option_unselected)
                    proPrice3.setBackgroundResource(R.drawable.option_unselected)
                    lossPrice3.setBackgroundResource(R.drawable.option_unselected)
                }

                3 -> {
                    cust3.setBackgroundColor(getColor(R.color.option_selected))
                    false3.setBackgroundResource(R.drawable.option_unselected)
                    true3.setBackgroundResource(R.drawable.option_unselected)
                    privat3.setBackgroundResource(R.drawable.option_unselected)
                    proPrice3.setBackgroundResource(R.drawable.option_unselected)
                    lossPrice3.setBackgroundResource(R.drawable.option_unselected)
                }

                4 -> {
                    privat3.setBackgroundColor(getColor(R.color.option_selected))
                    false3.setBackgroundResource(R.drawable.option_unselected)
                    true3.setBackgroundResource(R.drawable.option_unselected)
                    cust3.setBackgroundResource(R.drawable.option_unselected)
                    proPrice3.setBackgroundResource(R.drawable.option_unselected)
                    lossPrice3.setBackgroundResource(R.drawable.option_unselected)
                }

                5 -> {
                    proPrice3.setBackgroundColor(getColor(R.color.option_selected))
                    false3.setBackgroundResource(R.drawable.option_unselected)
                    true3.setBackgroundResource(R.drawable.option_unselected)
                    privat3.setBackgroundResource(R.drawable.option_unselected)
                    cust3.setBackgroundResource(R.drawable.option_unselected)
                    lossPrice3.setBackgroundResource(R.drawable.option_unselected)
                }

                6 -> {
                    lossPrice3.setBackgroundColor(getColor(R.color.option_selected))
                    false3.setBackgroundResource(R.drawable.option_unselected)
                    true3.setBackgroundResource(R.drawable.option_unselected)
                    privat3.setBackgroundResource(R.drawable.option_unselected)
                    cust3.setBackgroundResource(R.drawable.option_unselected)
                    proPrice3.setBackgroundResource(R.drawable.option_unselected)
                }
            }
        }
        // One listener serves all six views, and onClick tells them apart by view id.
        bindingView.run {
            cust3.setOnClickListener(this@OrderPriceSettingActivity)
            true3.setOnClickListener(this@OrderPriceSettingActivity)
            false3.setOnClickListener(this@OrderPriceSettingActivity)
            lossPrice3.setOnClickListener(this@OrderPriceSettingActivity)
            proPrice3.setOnClickListener(this@OrderPriceSettingActivity)
            privat3.setOnClickListener(this@OrderPriceSettingActivity)

        }
    }

    /**
     * Status is ignored, so this screen does nothing when the network state changes.
     */
    override fun network(status: Int) {

    }

    /**
     * Nothing is loaded here because initView reads the setting directly from AppSettings.
     */
    override fun initData() {
    }

    /**
     * Each branch repaints all six views and then persists the code, so a tap takes effect without
     * any confirm step. The stored code must equal the initView branch for the same view. For
     * example, tapping cust3 stores 3, and on the next open branch 3 highlights cust3 again.
     */
    override fun onClick(v: View) {

        when (v.id) {
            R.id.cust3 -> {
                bindingView.run {
                    cust3.setBackgroundColor(getColor(R.color.option_selected))
                    true3.setBackgroundResource(R.drawable.option_unselected)
                    false3.setBackgroundResource(R.drawable.option_unselected)
                    privat3.setBackgroundResource(R.drawable.option_unselected)
                    lossPrice3.setBackgroundResource(R.drawable.option_unselected)
                    proPrice3.setBackgroundResource(R.drawable.option_unselected)
                    // No click branch ever writes 2, so 2 can only be stored by code outside this
                    // screen.
                    AppSettings.setOrderPriceSetting(3)
                }
            }

            R.id.true3 -> {
                bindingView.run {
                    true3.setBackgroundColor(getColor(R.color.option_selected))
                    false3.setBackgroundResource(R.drawable.option_unselected)
                    cust3.setBackgroundResource(R.drawable.option_unselected)
                    privat3.setBackgroundResource(R.drawable.option_unselected)
                    lossPrice3.setBackgroundResource(R.drawable.option_unselected)
                    proPrice3.setBackgroundResource(R.drawable.option_unselected)
                    // Stores 0, which is the branch in initView that highlights true3.
                    AppSettings.setOrderPriceSetting(0)
                }
            }

            R.id.false3 -> {
                bindingView.run {
                    false3.setBackgroundColor(getColor(R.color.option_selected))
                    true3.setBackgroundResource(R.drawable.option_unselected)
                    cust3.setBackgroundResource(R.drawable.option_unselected)
                    privat3.setBackgroundResource(R.drawable.option_unselected)
                    lossPrice3.setBackgroundResource(R.drawable.option_unselected)
                    proPrice3.setBackgroundResource(R.drawable.option_unselected)
                    // Stores 1, so branch 1 highlights false3 the next time the screen opens.
                    AppSettings.setOrderPriceSetting(1)
                }
            }

            R.id.lossPrice3 -> {
                bindingView.run {
                    lossPrice3.setBackgroundColor(getColor(R.color.option_selected))
                    false3.setBackgroundResource(R.drawable.option_unselected)
                    true3.setBackgroundResource(R.drawable.option_unselected)
                    privat3.setBackgroundResource(R.drawable.option_unselected)
                    cust3.setBackgroundResource(R.drawable.option_unselected)
                    proPrice3.setBackgroundResource(R.drawable.option_unselected)
                    // Stores 6, which initView maps back to lossPrice3.
                    AppSettings.setOrderPriceSetting(6)
                }
            }

            R.id.proPrice3 -> {
                bindingView.run {
                    proPrice3.setBackgroundColor(getColor(R.color.option_selected))
                    false3.setBackgroundResource(R.drawable.option_unselected)
                    true3.setBackgroundResource(R.drawable.option_unselected)
                    privat3.setBackgroundResource(R.drawable.option_unselected)
                    cust3.setBackgroundResource(R.drawable.option_unselected)
                    lossPrice3.setBackgroundResource(R.drawable.option_unselected)
                    // Stores 5, which initView maps back to proPrice3.
                    AppSettings.setOrderPriceSetting(5)
                }
            }

            R.id.privat3 -> {
                bindingView.run {
                    privat3.setBackgroundColor(getColor(R.color.option_selected))
                    false3.setBackgroundResource(R.drawable.option_unselected)
                    true3.setBackgroundResource(R.drawable.option_unselected)
                    proPrice3.setBackgroundResource(R.drawable.option_unselected)
                    cust3.setBackgroundResource(R.drawable.option_unselected)
                    lossPrice3.setBackgroundResource(R.drawable.option_unselected)
                    // Stores 4, which initView maps back to privat3.
                    AppSettings.setOrderPriceSetting(4)
                }
            }
        }

    }
}
