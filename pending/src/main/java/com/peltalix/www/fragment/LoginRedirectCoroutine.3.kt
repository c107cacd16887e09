/*
 * Opens a login screen from the given context: the fingerprint login when that setting is on and
 * the login cache is not empty, otherwise the plain login.
 */
package com.peltalix.www.fragment

import android.content.Context
import android.content.Intent

import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings

suspend fun loginRedirectCoroutine(context: Context?) {
    // A null login cache gives null != 0, which is true, so only size 0 or the setting being off
    // picks the plain login.
    if (AppSettings.isFingerprintLogin && AppPreferences.getLoginCache()?.size != 0) {
        if (context != null) {
            context.startActivity(Intent(context, FingerprintLoginActivity::class.java))
        }
    } else {
        if (context != null) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
