/*
 * Opens a login screen: the fingerprint login activity when settings enable fingerprint login and
 * the cached login list's size is not zero, otherwise the plain login activity.
 */
package com.peltalix.www.fragment

import android.content.Context
import android.content.Intent
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings

class LoginRedirectCoroutine(private val context: Context?) {

    suspend fun run() {
        val isFingerprintLogin = AppSettings.isFingerprintLogin
        val accountCache = AppPreferences.loginCache
        // Both values are read fresh on every run, so a settings change takes effect on the next
        // call.
        if (isFingerprintLogin && accountCache?.size != 0) {
            // Nothing is started when the context is null, because startActivity is reached
            // through a safe call.
            context?.startActivity(
                Intent(
                    context,
                    FingerprintLoginActivity::class.java
                )
            )
        } else {
            context?.startActivity(
                Intent(
                    context,
                    LoginActivity::class.java
                )
            )
        }
    }
}
