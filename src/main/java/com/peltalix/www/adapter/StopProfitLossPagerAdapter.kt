/*
 * Builds one AddStopProfitLossFragment page per title for a ViewPager2, giving each page its
 * position under "index". The same fragment class serves every tab, so the index is the only thing
 * that tells pages apart, and the page count follows the stored title list's size.
 */
package com.peltalix.www.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.peltalix.www.base.FragmentFactory
import com.peltalix.www.fragment.AddStopProfitLossFragment

class StopProfitLossPagerAdapter(fragment: FragmentActivity, title: MutableList<String>) :
    FragmentStateAdapter(fragment) {
    private var titles: MutableList<String> = title
    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle()
        // Two titles give two pages of the same class, with index 0 and index 1.
        bundle.putInt("index", position)
        val fragment = FragmentFactory.newClassInstance(AddStopProfitLossFragment::class.java)
        fragment.arguments = bundle
        return fragment
    }

    override fun getItemCount(): Int {
        return titles.size
    }

    fun getTitles(): MutableList<String> {
        return titles
    }

    /**
     * Only the reference is replaced; pages already created keep the index they were built with.
     */
    fun setTitles(titles: MutableList<String>) {
        this.titles = titles
    }
}
