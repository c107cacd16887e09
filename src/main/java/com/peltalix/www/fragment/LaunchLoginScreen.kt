/*
 * Starts the login activity for FetchTimeLinePage's errorCode -1 branch. It chooses fingerprint
 * login when that setting is on and the cached login list is null or non-empty.
 */
package com.peltalix.www.fragment

import android.content.Context
import android.content.Intent
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings

internal suspend fun LaunchLoginScreen(context: Context?) {
    if (AppSettings.isFingerprintLogin()) {
        // 登录缓存为 null 或非空时走指纹登录
        if (AppPreferences.getLoginCache()?.size != 0) {
            context?.startActivity(Intent(context,FingerprintLoginActivity::class.java))
            return
        }
    }
    // This line is reached when fingerprint login is off or the cache size is 0. A null context
    // makes it do nothing.
    context?.startActivity(Intent(context, LoginActivity::class.java))
}
