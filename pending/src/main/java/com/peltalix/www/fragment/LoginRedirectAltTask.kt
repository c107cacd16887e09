/*
 * Performs the same redirect as the -1 branch of fetchTimeLineTask without needing a fragment; a
 * null context opens nothing.
 */
package com.peltalix.www.fragment

import android.content.Context
import android.content.Intent
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings

/**
 * 跳转登录页：开启指纹登录且登录缓存不为空列表时进入指纹登录页，否则进入普通登录页。
 */
internal suspend fun loginRedirectAltTask(context: Context?) {
    if (AppSettings.isFingerprintLogin) {
        val loginCache = AppPreferences.getLoginCache()
        // A null cache also passes here, because null != 0.
        if (loginCache?.size != 0) {
            if (context != null) {
                context.startActivity(Intent(context, FingerprintLoginActivity::class.java))
            }
            // Returning here keeps the ordinary login page from opening as well.
            return
        }
    }
    if (context != null) {
        context.startActivity(Intent(context, LoginActivity::class.java))
    }
}
