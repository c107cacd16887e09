/*
 * Shows the system biometric prompt over the activity with a fingerprint-login title. Success,
 * error and failure go to the caller's callback on the main thread.
 */
package com.peltalix.www.utils

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.peltalix.www.R

object SecurityUtils {

    /** Asks for the fingerprint; [negativeText] is the button that falls back to the password. */
    fun showBiometricPrompt(
        activity: FragmentActivity,
        negativeText: String,
        callback: BiometricPrompt.AuthenticationCallback
    ) {
        // build throws if negativeText is empty, because the negative button is required when
        // device credentials are not allowed.
        val info = BiometricPrompt.PromptInfo.Builder()
            .setTitle(activity.getString(R.string.fingerprint_login))
            .setNegativeButtonText(negativeText)
            .build()
        BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback).authenticate(info)
    }
}
