/*
 * Hosts a two-tab pager whose titles come from string resources and whose pages are built by
 * CompanyPagerAdapter. The tab strip receives the pager and the same title list, and its select
 * listener moves the pager whenever a tab is tapped.
 */
package com.peltalix.www.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.peltalix.www.R
import com.peltalix.www.adapter.CompanyPagerAdapter
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.databinding.TabPagerLayoutBinding
import com.peltalix.www.utils.ToastUtils
import tablayout.OnTabSelectListener

class ChooseCompanyActivity(private val layoutRes: Int = R.layout.n) :
    BaseActivity<TabPagerLayoutBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.textView.text = getString(R.string.n3)
        // When the pager's first child is a RecyclerView, its overscroll effect is turned off; any
        // other child is left untouched.
        val child: View? = bindingView.viewPager.getChildAt(0)
        if (child is RecyclerView) {
            child.overScrollMode = View.OVER_SCROLL_NEVER
        }
        val list = ArrayList<String>()
        list.add(ToastUtils.getResString(this,R.string.b2))
        list.add(ToastUtils.getResString(this,R.string.X0))
        val adapter = CompanyPagerAdapter(this, list)

        bindingView.viewPager.adapter = adapter
        bindingView.tabLayout.setViewPager(bindingView.viewPager, list)
        bindingView.viewPager.currentItem = 0
        // The limit equals the tab count, here 2, so both pages stay built while the user switches
        // tabs.
        bindingView.viewPager.offscreenPageLimit = list.size
        bindingView.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                bindingView.viewPager.currentItem = position
            }

            // Reselecting the current tab does nothing.
            override fun onTabReselect(position: Int) {

            }
        })
    }

    override fun initData() {


    }

    override fun network(status: Int) {

    }

    override fun getLayoutRes(): Int = layoutRes
}
