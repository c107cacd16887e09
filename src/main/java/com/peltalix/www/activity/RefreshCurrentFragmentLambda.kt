/*
 * Asks the market list page to reload its exchanges, but only while the view pager is showing page
 * 0.
 */
package com.peltalix.www.activity

import com.peltalix.www.fragment.MarketListFragment

internal suspend fun MainActivity.refreshCurrentFragment() {
        //当前视图类型 0: 表示切换到 MarketListFragment

        if (binding.viewPager.currentItem == 0) {
            val fragmentIndex = binding.viewPager.currentItem
            // The lookup depends on the page fragment being tagged "f" plus its index, so page 0
            // becomes "f0".
            val fragmentTag = "f$fragmentIndex"

            val fragment = supportFragmentManager.findFragmentByTag(fragmentTag)
            // Nothing happens if no fragment has that tag yet or if it is another type.
            if (fragment is MarketListFragment) {
                fragment.refreshExchangeList()
            }
        }

    }
