/*
 * Chooses and starts the login screen from the fingerprint setting and the cached login data.
 */
package com.peltalix.www.activity

import android.content.Context
import android.content.Intent

import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings

/**
 * A null context starts nothing, because each start call is a safe call; when fingerprint login is
 * on, a null cache or a non-empty cache opens the fingerprint screen.
 */
fun loginRedirectTask(context: Context?){
    if (AppSettings.isFingerprintLogin()) {val loginCache = AppPreferences.getLoginCache()
        // only an empty (not a missing) cache falls back to the password login
        if (loginCache != null && loginCache.size == 0) {
            context?.startActivity(Intent(context, LoginActivity::class.java))
        } else {
            context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
        }
    } else {
        context?.startActivity(Intent(context, LoginActivity::class.java))
    }
}
