/*
 * Reads the locally cached fingerprint from FingerPrintManager and passes it to the callback while
 * the named feature toggle is on.
 */
package com.dalveren.app.network.request.login.util

import android.content.Context
import com.ixtefen.devalert.library.DevAlert
import com.dalveren.app.util.FeatureToggleManager
import com.dalveren.security.FingerPrintManager

class FingerprintCacheLoader(private val fingerPrintManager: FingerPrintManager, private val featureToggleManager: FeatureToggleManager) : FingerprintSource {

    override fun loadFingerprint(context: Context, callback: FingerprintSource.FingerprintCallback) {
        if (featureToggleManager.isEnabled("794f0c23037ab3517836ee0b0eab14fc346c3b62b5eedc1bae9b9bb34d09ea1d")) {
            try {
                val fingerprint = fingerPrintManager.getLocalCacheDf(context)
                // A missing cache yields no callback at all, even though the callback accepts
                // null.
                if (fingerprint != null) {
                    callback.onFingerprint(fingerprint)
                }
            } catch (e: Exception) {
                // Errors are reported through DevAlert and also skip the callback.
                DevAlert.alert("DF FingerPrint SDK", "Getting cached finger print failed: " + e.message)
            }
        }
    }
}
