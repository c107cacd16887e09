/*
 * Opens the fingerprint login screen when fingerprint login is enabled and the login cache is null
 * or non-empty, and otherwise the regular login screen; with a null context nothing opens.
 */
package com.peltalix.www.fragment

import android.content.Context
import android.content.Intent

import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings

class OpenLoginLambda(
  private val context: Context?
) {
  suspend operator fun invoke() {
    // A null cache gives null != 0, which is true, so the fingerprint screen is chosen.
    if (AppSettings.isFingerprintLogin && (AppPreferences.getLoginCache()?.size != 0)) {
      context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
    } else {
      context?.startActivity(Intent(context, LoginActivity::class.java))
    }
  }
}
