package com.peltalix.www.activity

import com.peltalix.www.adapter.MainDrawerAdapter

internal object MainDrawerAdapterProvider : () -> MainDrawerAdapter {
    override fun invoke(): MainDrawerAdapter = MainDrawerAdapter(null)
}
