package com.peltalix.www.activity

import android.content.Context
import android.content.Intent
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings

internal suspend fun LoginRedirectCoroutine(context: Context?) {
    val activity = context
    val isLogin = AppSettings.isFingerprintLogin() &&
            (AppPreferences.getLoginCache()?.size != 0)

    if (isLogin) {
        activity?.startActivity(Intent(activity, FingerprintLoginActivity::class.java))
    } else {
        activity?.startActivity(Intent(activity, LoginActivity::class.java))
    }
}
