/*
 * Picks a login screen: fingerprint login when that setting is on, otherwise account login; a null
 * context starts nothing.
 */
package com.peltalix.www.activity

import android.content.Context
import android.content.Intent
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings

/**
 * 跳转到登录注册
 */
suspend fun NavigateToLogin(context: Context?) {
    //指纹登录
    val bFingerprintLogin = AppSettings.isFingerprintLogin()
    if (bFingerprintLogin == true) {
        val loginCaches = AppPreferences.getLoginCache()
        // A null cache still opens fingerprint login; only an empty list falls through to account
        // login.
        if (loginCaches == null || loginCaches.size != 0) {
            context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
            return
        }
    }
    //账号登录
    context?.startActivity(Intent(context, LoginActivity::class.java))
}
