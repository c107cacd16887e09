/*
 * Starts the login screen: the fingerprint login screen when fingerprint login is enabled and the
 * login cache has entries, otherwise the regular login screen.
 */
package com.peltalix.www.activity

import android.content.Context
import android.content.Intent
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings

suspend fun LoginRedirectCoroutine(
    context: Context?
) {
    // With a null context no screen is started, because every branch calls startActivity through
    // ?.
    if(AppSettings.isFingerprintLogin()){
        val cacheUsers = AppPreferences.getLoginCache()
        if(cacheUsers?.size != 0){
            context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
        }else {
            context?.startActivity(Intent(context, LoginActivity::class.java))
        }
    }else{
        context?.startActivity(Intent(context, LoginActivity::class.java))
    }
}
