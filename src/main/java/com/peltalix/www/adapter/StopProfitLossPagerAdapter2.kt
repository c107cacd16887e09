/*
 * Supplies ViewPager2 pages for an activity, one StopProfitLossFragment per title, each created
 * through FragmentFactory.
 */
package com.peltalix.www.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.peltalix.www.base.FragmentFactory
import com.peltalix.www.fragment.StopProfitLossFragment

class StopProfitLossPagerAdapter2(fragment: FragmentActivity,title :List<String>):
    FragmentStateAdapter(fragment){


    var titles  =  title

    override fun getItemCount(): Int {
        return titles.size
    }

    override fun createFragment(position: Int): Fragment {
        // A new Bundle per call carries the position as "index", so two titles yield two separate
        // fragments with index 0 and 1.
        var bundle = Bundle()
        bundle.putInt("index",position)
       val  fragment = FragmentFactory.newClassInstance(StopProfitLossFragment::class.java)
        fragment.arguments = bundle
        return fragment
    }
}
