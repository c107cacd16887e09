/*
 * Picks the login screen to open from the splash flow. Fingerprint login opens when that setting
 * is on and the login-cache check passes; otherwise the normal login activity opens. A null
 * context starts nothing.
 */
package com.peltalix.www.activity

import android.content.Context
import android.content.Intent
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings
import com.peltalix.www.bean.LoginCacheBean

internal class SplashGateNavigateLogin(private val context: Context?) {
    suspend operator fun invoke() {
        if (AppSettings.isFingerprintLogin) {
            val loginCacheList: List<LoginCacheBean>? = AppPreferences.loginCache
            // With fingerprint login on, a null or non-empty cache opens fingerprint login; only
            // an empty list falls through to the normal login.
            if (loginCacheList == null || loginCacheList.size != 0) {
                if (context != null) {
                    context.startActivity(Intent(context, FingerprintLoginActivity::class.java))
                }
                return
            }
        }
        if (context != null) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
