package com.peltalix.www.activity

import com.peltalix.www.adapter.MainDrawerAdapter

internal object MainDrawerAdapterFactory : () -> MainDrawerAdapter {
    override fun invoke(): MainDrawerAdapter = MainDrawerAdapter(null)
}
