package com.peltalix.www.activity

import android.content.Context
import android.content.Intent
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings

internal fun CheckLoginNavigation(context: Context?) {
    val shouldUseFingerprint = AppSettings.isFingerprintLogin
    // A missing cache list counts as present; only an empty list forces the password login
    val hasLoginCache = AppPreferences.loginCache?.isEmpty() != true
    
    // Fingerprint login opens only when it is enabled and the cache is not empty; otherwise
    // password login opens. A null context opens nothing.
    if (shouldUseFingerprint && hasLoginCache) {
        context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
    } else {
        context?.startActivity(Intent(context, LoginActivity::class.java))
    }
}
