package com.peltalix.www.fragment

import android.content.Context
import android.content.Intent
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings
import com.peltalix.www.bean.LoginCacheBean

internal suspend fun openLoginScreen(context: Context?) {
    // Prefer fingerprint login if it is enabled and the login cache is not empty.
    if (AppSettings.isFingerprintLogin()) {
        val caches: List<LoginCacheBean>? = AppPreferences.getLoginCache()
        // A null cache counts as non-empty, so only an empty list falls through to LoginActivity.
        if (caches == null || caches.size != 0) {
            // With a null context nothing is started, but the method still returns here.
            context?.startActivity(
                Intent(context, FingerprintLoginActivity::class.java)
            )
            return
        }
    }
    // Otherwise open the normal login screen.
    context?.startActivity(Intent(context, LoginActivity::class.java))
}
