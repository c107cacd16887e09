/*
 * Shows two tabbed pages for a trade record read from the intent, with swiping turned off so only
 * tab taps change the page. A button opens a content popup, and each onStop saves the trade log
 * cache on a new background thread.
 */
package com.peltalix.www.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.peltalix.www.R
import com.peltalix.www.adapter.StopProfitLossPagerAdapter
import com.peltalix.www.app.TradeLogCache
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.Trade3001Bean
import com.peltalix.www.databinding.AAddStopProfitLossBinding
import com.peltalix.www.popwindow.ContentPopWindow
import com.peltalix.www.utils.ToastUtils
import tablayout.OnTabSelectListener

class AddStopProfitLossActivity(private val layoutRes: Int = R.layout.c) :
    BaseActivity<AAddStopProfitLossBinding>(), View.OnClickListener {

    private val popWindow: ContentPopWindow by lazy {
        ContentPopWindow(this)
    }
    var bean: Trade3001Bean? = null
    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The cast throws if the "bean" extra is missing or is of another type.
        bean = getIntentExtras().getSerializable("bean") as Trade3001Bean
        // ViewPager2 hosts its pages in an inner RecyclerView, which is its first child. Turning
        // off that view's overscroll removes the edge glow.
        val view = bindingView.viewPager.getChildAt(0)
        if (view is RecyclerView) {
            view.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }
        bindingView.viewPager.isUserInputEnabled = false
        val titles = ArrayList<String>()
        titles.add(ToastUtils.getString(this, R.string.j4))
        titles.add(ToastUtils.getString(this, R.string.V3))
        val pagerAdapter = StopProfitLossPagerAdapter(this, titles)

        bindingView.viewPager.adapter = pagerAdapter
        bindingView.tabLayout.setViewPager(bindingView.viewPager, titles)
        bindingView.viewPager.currentItem = 0
        // With a limit equal to the two titles, both pages stay created when switching tabs.
        bindingView.viewPager.offscreenPageLimit = titles.size
        bindingView.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {

            }

            override fun onTabSelect(position: Int) {

                bindingView.viewPager.currentItem = position
            }

        })
        bindingView.showButton.setOnClickListener(this)
    }

    override fun initData() {

    }

    override fun onClick(v: View) {
        // Only a click on the view with id d0 opens the popup.
        if (v.id == R.id.d0) {

            popWindow.showPopupWindow()
        }
    }

    override fun network(status: Int) {

    }

    override fun onStop() {
        super.onStop()
        // The save runs off the main thread, and onStop does not wait for it to finish.
        Thread {

            closeStopsLater()
        }.start()
    }

    private fun closeStopsLater() {

        TradeLogCache.save()
    }

}
