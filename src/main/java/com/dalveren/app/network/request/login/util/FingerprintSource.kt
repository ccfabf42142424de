/*
 * Contract for delivering a possibly null fingerprint string through a callback.
 */
package com.dalveren.app.network.request.login.util

import android.content.Context

interface FingerprintSource {
    fun loadFingerprint(context: Context, callback: FingerprintCallback)

    interface FingerprintCallback {
        fun onFingerprint(fingerprint: String?)
    }
}
