/*
 * Opens the fingerprint login screen when that login is enabled and the cached login list isn't
 * size 0, otherwise the normal login screen; a null context starts nothing.
 */
package com.peltalix.www.activity

import android.content.Context
import android.content.Intent

import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings

suspend fun Context?.navigateToLoginScreen() {
    (if (AppSettings.isFingerprintLogin() && AppPreferences.getLoginCache()?.size != 0) {
        FingerprintLoginActivity::class.java
    } else {
        LoginActivity::class.java
    }).also {
        this?.startActivity(Intent(this, it))
    }
}
