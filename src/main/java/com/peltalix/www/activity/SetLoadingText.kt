/*
 * Sets the splash screen's loading label to the localized loading string.
 */
package com.peltalix.www.activity

import com.peltalix.www.R

suspend fun SetLoadingText(activity: SplashActivity) {
    activity.bindingOf.tvLoading.text = activity.getString(R.string.loading)
}
