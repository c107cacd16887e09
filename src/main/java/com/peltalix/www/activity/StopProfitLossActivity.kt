/*
 * Hosts a two-tab screen in which a ViewPager2 backed by StopProfitLossPagerAdapter2 is paired
 * with a tab layout. Swiping is turned off, so pages change only through tab selection.
 */
package com.peltalix.www.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.peltalix.www.R
import com.peltalix.www.adapter.StopProfitLossPagerAdapter2
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.databinding.AStopProfitLossBinding
import com.peltalix.www.utils.ToastUtils
import tablayout.OnTabSelectListener

class StopProfitLossActivity(private val layoutRes: Int = R.layout.O)
    : BaseActivity<AStopProfitLossBinding>() {
    override fun getLayoutRes() = layoutRes


    override fun initView(savedInstanceState: Bundle?) {
        // ViewPager2 keeps its pages in an internal RecyclerView child; if the cast fails, the
        // overscroll setting is left alone.
        val pager = bindingView.viewPager.getChildAt(0) as? RecyclerView
        pager?.overScrollMode =View.OVER_SCROLL_NEVER
        bindingView.viewPager.isUserInputEnabled = false
        // The same list feeds both the adapter and the tabs, so the tab count matches the page
        // count.
        val titleList = ArrayList<String>()
        titleList.add(ToastUtils.getString(this, R.string.B2))
        titleList.add(ToastUtils.getString(this, R.string.p3))
        val pagerAdapter = StopProfitLossPagerAdapter2(this, titleList)
        bindingView.viewPager.adapter = pagerAdapter
        bindingView.tabLayout.setViewPager(bindingView.viewPager, titleList)
        bindingView.viewPager.setCurrentItem(0)
        // With the limit equal to the page count (2), both pages stay alive after their first
        // creation.
        bindingView.viewPager.offscreenPageLimit=titleList.size
        bindingView.tabLayout.setOnTabSelectListener(object :OnTabSelectListener{
            override fun onTabSelect(position: Int) {
                bindingView.viewPager.setCurrentItem(position)
            }

            // Reselecting the current tab is deliberately ignored.
            override fun onTabReselect(position: Int) {

            }

        })
    }

    override fun initData() {

    }

    override fun network(status: Int) {


    }
}
