/*
 * Starts a login screen: the fingerprint login activity when fingerprint login is enabled and the
 * cache isn't empty, else LoginActivity.
 */
package com.peltalix.www.fragment

import android.content.Context
import android.content.Intent

import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings

suspend fun LoginRedirect(context: Context?) {
    // Fingerprint login unless the login cache is known to be empty
    if (AppSettings.isFingerprintLogin() && AppPreferences.getLoginCache()?.size != 0) {
        // A null cache also reaches here, since null != 0 holds; a null context starts nothing.
        context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
    } else {
        context?.startActivity(Intent(context, LoginActivity::class.java))
    }
}
