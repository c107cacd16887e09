/*
 * Chooses the login screen and starts it: the fingerprint login screen when fingerprint login is
 * enabled and the login cache passes a size check, otherwise the regular login screen.
 */
package com.peltalix.www.fragment

import android.content.Context
import android.content.Intent
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings

internal suspend fun loginRedirectSuspend(context: Context?) {
    // A null cache also passes this check, because null != 0 is true, so only a cache of size zero
    // falls back to the regular login screen.
    if (AppSettings.isFingerprintLogin && AppPreferences.getLoginCache()?.size != 0) {
        // If context is null, neither branch starts anything.
        context?.startActivity(
            Intent(context, FingerprintLoginActivity::class.java)
        )
    } else {
        context?.startActivity(
            Intent(context, LoginActivity::class.java)
        )
    }
}
