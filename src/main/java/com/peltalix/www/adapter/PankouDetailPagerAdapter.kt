/*
 * Supplies ViewPager2 pages inside a host fragment, one page per title, where position 0 gets a
 * QuoteFragment and every other position a TradeDetailsFragment, each built through
 * FragmentFactory and handed its position as the "index" argument.
 */
package com.peltalix.www.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.peltalix.www.base.FragmentFactory
import com.peltalix.www.fragment.QuoteFragment
import com.peltalix.www.fragment.TradeDetailsFragment

class PankouDetailPagerAdapter(fragment: Fragment, title: List<String>) :
    FragmentStateAdapter(fragment) {


    var titles: List<String> = title

    override fun getItemCount(): Int {
        return titles.size
    }

    override fun createFragment(position: Int): Fragment {


        var fragment: Fragment

        // Only position 0 is special: three titles give one quote page at 0 and trade-details
        // pages at 1 and 2.
        if (position == 0) {

            var bundle = Bundle()
            bundle.putInt("index", position)
            fragment =
                FragmentFactory.newClassInstance(QuoteFragment::class.java)


            fragment.arguments = bundle
        } else {
            var bundle = Bundle()
            bundle.putInt("index", position)
            fragment = FragmentFactory.newClassInstance(TradeDetailsFragment::class.java)

            fragment.arguments = bundle
        }
        return fragment
    }
}
