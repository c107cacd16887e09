/*
 * Chooses a login screen for this fragment. When fingerprint login is enabled and the cached login
 * data is missing or non-empty, the fingerprint screen opens and the method returns; otherwise,
 * including an empty cache, the password login screen opens. A null context starts neither screen.
 */
package com.peltalix.www.fragment

import android.content.Context
import android.content.Intent

import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings

internal fun AddStopProfitLossFragment.RedirectToLoginFallback(context: Context?) {
    if (AppSettings.isFingerprintLogin()) {
        val cache = AppPreferences.getLoginCache()
        if (cache == null || cache.size != 0) {
            context?.startActivity(
                Intent(
                    context,
                    FingerprintLoginActivity::class.java
                )
            )
            return
        }
    }
    context?.startActivity(Intent(context, LoginActivity::class.java))
}
