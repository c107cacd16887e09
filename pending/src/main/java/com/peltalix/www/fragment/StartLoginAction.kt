/*
 * Opens a login screen chosen from the fingerprint setting and the cached login list. With the
 * setting off, LoginActivity always opens. With it on, FingerprintLoginActivity opens unless the
 * cache is an empty list. A null context starts nothing.
 */
package com.peltalix.www.fragment

import android.content.Context
import android.content.Intent
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings

class StartLoginAction(private val context: Context?) {
    suspend operator fun invoke() {
        if (AppSettings.isFingerprintLogin()) {
            val list = AppPreferences.getLoginCache()
            // A null cache counts like a non-empty one here, so only a list of size zero reaches
            // LoginActivity.
            if (list == null || list.size != 0) {
                context?.apply {
                    startActivity(Intent(context, FingerprintLoginActivity::class.java))
                }
            } else {
                context?.apply {
                    startActivity(Intent(context, LoginActivity::class.java))
                }
            }
        } else {
            context?.apply {
                startActivity(Intent(context, LoginActivity::class.java))
            }
        }
    }
}
