package com.peltalix.www.fragment

import android.content.Context
import android.content.Intent
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings

/**
 * With a null context invoke starts nothing.
 */
class NavigateToLoginCoroutine(private val context: Context?) {

    suspend fun invoke() {
        // Fingerprint login unless it is turned off or the login cache is known to be empty
        context?.startActivity(
            if (AppSettings.isFingerprintLogin && AppPreferences.loginCache?.isEmpty() != true) {
                Intent(context, FingerprintLoginActivity::class.java)
            } else {
                Intent(context, LoginActivity::class.java)
            }
        )
    }
}
