package com.peltalix.www.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

//
//  全局共用的 Gson 实例（网络解析与 Hawk 存储共用）
//

object GsonUtil {

    @get:JvmName("gsonInstance")
    val gson: Gson by lazy {
        GsonBuilder()
            .disableHtmlEscaping()
            .create()
    }

    @JvmStatic
    fun getGson(): Gson = gson
}
