/*
 * Supplies a fresh MarketBottomListAdapter with no initial data on each call.
 */
package com.peltalix.www.fragment

import com.peltalix.www.adapter.MarketBottomListAdapter

internal object BottomListAdapterFactory : () -> MarketBottomListAdapter {
    override fun invoke(): MarketBottomListAdapter {
        return MarketBottomListAdapter(null)
    }
}
