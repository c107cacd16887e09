/*
 * Chooses a login screen. It opens FingerprintLoginActivity when fingerprint login is on and the
 * login cache is not an empty collection, and LoginActivity otherwise. A null context makes every
 * branch do nothing.
 */
package com.peltalix.www.activity

import android.content.Context
import android.content.Intent
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings

class OpenLoginScreenAction (private val context: Context?) {

    suspend fun run() {
        var fp = AppSettings.isFingerprintLogin()
        if (fp) {
            var loginCache = AppPreferences.getLoginCache()
            // A null cache goes to the fingerprint screen; only a non-null empty cache opens
            // LoginActivity.
            if (loginCache != null && loginCache.size == 0) {
                context?.startActivity(
                    Intent(
                        context,
                        LoginActivity::class.java
                    )
                )
            } else {
                context?.startActivity(
                    Intent(
                        context,
                        FingerprintLoginActivity::class.java
                    )
                )
            }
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
