/*
 * Opens fingerprint login when that setting is on and the login cache is not empty; otherwise it
 * opens regular login.
 */
package com.peltalix.www.fragment

import android.content.Context
import android.content.Intent
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings

/**
 * 登录路由协程 — 根据指纹登录设置与登录缓存决定跳转指纹登录页或常规登录页
 */
suspend fun Context?.LoginRouteCoroutine() {
    // 仅当登录缓存为空列表时才走常规登录，缓存为 null 时仍进入指纹登录
    if (AppSettings.isFingerprintLogin() && AppPreferences.getLoginCache()?.size != 0) {
        // With a null receiver no activity is started and the call just returns.
        this?.startActivity(Intent(this, FingerprintLoginActivity::class.java))
    } else {
        this?.startActivity(Intent(this, LoginActivity::class.java))
    }
}
