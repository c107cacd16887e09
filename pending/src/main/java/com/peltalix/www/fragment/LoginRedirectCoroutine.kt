/*
 * Opens the fingerprint login screen when that setting is on and the cached login list does not
 * report size zero, otherwise the plain login screen; a null context opens nothing.
 */
package com.peltalix.www.fragment

import android.content.Context
import android.content.Intent
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings

suspend fun LoginRedirectCoroutine(context: Context?) {
    if (AppSettings.isFingerprintLogin() && AppPreferences.getLoginCache()?.size != 0) {
        context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
    } else {
        context?.startActivity(Intent(context, LoginActivity::class.java))
    }
}
