/*
 * Reads the server base address from Hawk on every call, so a newly saved value applies at the
 * next call.
 */
package com.peltalix.www.utils

import com.orhanobut.hawk.Hawk
import com.peltalix.www.BuildConfig

//
//  基础接口地址
//  /App/config.json 所在的地址是一项设置（Hawk 键 baseApiUrl），未设置时用 BuildConfig.BASE_URL
//

object ApiUrls {

    const val BASE_API_URL_KEY = "baseApiUrl"

    @JvmStatic
    fun getBaseApiUrl(): String = Hawk.get(BASE_API_URL_KEY, BuildConfig.BASE_URL)
}
