/*
 * Opens the login screen that fits the user's settings. The fingerprint login activity opens when
 * fingerprint login is on and the login cache is null or non-empty; otherwise the regular login
 * activity opens.
 */
package com.peltalix.www.activity

import android.content.Context
import android.content.Intent
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings

internal suspend fun navigateToLogin(context: Context?) {
        val isFingerprintLogin = AppSettings.isFingerprintLogin()
        if (isFingerprintLogin){
            val loginCache = AppPreferences.getLoginCache()
            // An empty cache falls through to the regular login, and the early return keeps both
            // activities from starting.
            if (loginCache == null || loginCache.size != 0) {
                if (context != null) {
                    context.startActivity(Intent(context, FingerprintLoginActivity::class.java))
                }
                return
            }
        }
        // With a null context, no activity is started at all.
        if (context != null) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
