/*
 * Starts fingerprint login when that setting is on and the login cache is null or non-empty,
 * otherwise account login. A null context starts nothing; ExchangeFetchCoroutine calls this on
 * error code -1.
 */
package com.peltalix.www.activity

import android.content.Context
import android.content.Intent
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings

suspend fun NavigateAfterSplash(context: Context?) {
    val bFingerprintLogin = AppSettings.isFingerprintLogin()
    if (bFingerprintLogin) {
        val loginCaches = AppPreferences.getLoginCache()
        if (loginCaches == null || loginCaches.size != 0) {
            context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
            return
        }
    }
    context?.startActivity(Intent(context, LoginActivity::class.java))
}
