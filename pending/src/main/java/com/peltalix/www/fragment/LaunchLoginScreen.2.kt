/*
 * Chooses and starts a login screen. If fingerprint login is enabled in AppSettings, the cached
 * login list from AppPreferences decides between LoginActivity and FingerprintLoginActivity;
 * otherwise LoginActivity is used. A null context starts nothing.
 */
package com.peltalix.www.fragment

import android.content.Context
import android.content.Intent
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.app.AppSettings

/**
 * 打开登录页面
 */
internal fun openLoginScreen(context: Context?) {
    // 启用了指纹登录
    if (AppSettings.isFingerprintLogin()) {
        val cacheList = AppPreferences.getLoginCache()
        // Only a non-null list of size zero leads to LoginActivity. A null list, or one with
        // entries, falls to the else branch and opens FingerprintLoginActivity.
        if (cacheList != null && cacheList.size == 0) {
            // 之前没有启用指纹功能
            val storedContext = context
            if (storedContext != null) {
                val intent = Intent(storedContext, LoginActivity::class.java)
                storedContext.startActivity(intent)
            }
        } else {
            val storedContext = context
            if (storedContext != null) {
                val intent = Intent(storedContext, FingerprintLoginActivity::class.java)
                storedContext.startActivity(intent)
            }
        }
    } else {
        val storedContext = context
        if (storedContext != null) {
            val intent = Intent(storedContext, LoginActivity::class.java)
            storedContext.startActivity(intent)
        }
    }
}
