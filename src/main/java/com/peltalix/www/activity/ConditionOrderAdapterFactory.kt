/*
 * Supplies a new ConditionOrderAdapter, built with a null argument, on each invoke.
 */
package com.peltalix.www.activity

import com.peltalix.www.adapter.ConditionOrderAdapter

internal object ConditionOrderAdapterFactory : () -> ConditionOrderAdapter {

    override fun invoke(): ConditionOrderAdapter {
        return ConditionOrderAdapter(null)
    }

}
