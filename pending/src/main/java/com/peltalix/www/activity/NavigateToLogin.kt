package com.peltalix.www.activity

import android.content.Context
import android.content.Intent
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings

/**
 * 导航到登录页面
 *
 * @param context Activity 上下文
 */
internal fun NavigateToLogin(context: Context?) {
    val shouldUseFingerprint = AppSettings.isFingerprintLogin
    // A missing cache list counts as present; only an empty list forces the password login
    val hasLoginCache = AppPreferences.loginCache?.isEmpty() != true
    
    // Fingerprint login needs both the setting and a cache that is not empty; otherwise the
    // password login screen opens.
    if (shouldUseFingerprint && hasLoginCache) {
        // With a null context, neither screen is started.
        context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
    } else {
        context?.startActivity(Intent(context, LoginActivity::class.java))
    }
}
