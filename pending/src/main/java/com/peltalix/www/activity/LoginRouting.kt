/*
 * Opens a login screen: fingerprint login when fingerprint is enabled and the cached login list is
 * not known to be empty, otherwise the regular login activity.
 */
package com.peltalix.www.activity

import android.content.Context
import android.content.Intent
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings

/**
 * 跳转Login登录
 */
public suspend inline fun loginRouting(context: Context?) {
    if (AppSettings.isFingerprintEnabled()) {
        val loginCaches = AppPreferences.getLoginCacheList()
        // A null cache list counts as usable, so only an empty list skips fingerprint login.
        if (loginCaches == null || loginCaches.size != 0) {
            context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
            return
        }
    }
    context?.startActivity(Intent(context, LoginActivity::class.java))
}
