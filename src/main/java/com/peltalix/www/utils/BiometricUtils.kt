package com.peltalix.www.utils

import android.content.Context
import androidx.biometric.BiometricManager

object BiometricUtils {

    /** True when the device has no enrolled fingerprint (or no sensor) to sign in with. */
    fun isFingerprintUnavailable(context: Context): Boolean =
        BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) !=
            BiometricManager.BIOMETRIC_SUCCESS
}
