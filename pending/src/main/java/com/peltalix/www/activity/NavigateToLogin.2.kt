/*
 * Opens a login screen from the given context. It picks FingerprintLoginActivity when fingerprint
 * login is enabled and the stored login cache is null or non-empty, and LoginActivity otherwise. A
 * null context starts nothing.
 */
package com.peltalix.www.activity

import android.content.Context
import android.content.Intent
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings

class NavigateToLogin(private val context: Context?) {
    fun run() {
        var intent: Intent? = null
        val isFingerprintLogin = AppSettings.isFingerprintLogin
        if (isFingerprintLogin) {
            var loginCache = AppPreferences.loginCache
            // Example: fingerprint login is on but the cache has size 0, so this check fails and
            // LoginActivity opens.
            if (loginCache == null || loginCache.size != 0) {
                context?.apply {
                    intent = Intent(this, FingerprintLoginActivity::class.java)
                    startActivity(intent)
                }

            } else {
                context?.apply {
                    intent = Intent(this, LoginActivity::class.java)
                    startActivity(intent)
                }

            }
        } else {
            context?.apply {
                intent = Intent(this, LoginActivity::class.java)
                startActivity(intent)
            }
        }
    }
}
