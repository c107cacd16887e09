package com.peltalix.www.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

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

    /**
     * [value] as a T: Hawk gives a stored map of lists back with each item as a plain map, so the
     * caches read it through here to get their beans back.
     */
    inline fun <reified T> convert(value: Any?): T = gson.fromJson(gson.toJsonTree(value), object : TypeToken<T>() {}.type)
}
