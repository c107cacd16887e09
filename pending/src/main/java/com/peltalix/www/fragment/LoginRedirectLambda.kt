/*
 * Opens a login screen from the given context, using the fingerprint screen when that setting is
 * on; nothing is started when the context is null.
 */
package com.peltalix.www.fragment

import android.content.Context
import android.content.Intent
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings

/**
 * 根据用户偏好跳转到指纹登录页或账号密码登录页
 */
internal suspend fun Context?.gotoLogin() {
    val isFingerprintLogin = AppSettings.isFingerprintLogin()
    // A null cache list counts as present, so only an empty list falls back to the password
    // screen.
    if (isFingerprintLogin && AppPreferences.getLoginCaches()?.isNotEmpty() != false) {
        this?.startActivity(Intent(this, FingerprintLoginActivity::class.java))
    } else {
        this?.startActivity(Intent(this, LoginActivity::class.java))
    }
}
