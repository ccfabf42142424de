/*
 * Stand-in for the biometric login session of the ToB account SDK, which registers the public key
 * with the ToB login server (encrypt) and logs in with the unwrapped private key (decrypt). That
 * server is not part of this build: both steps end the prompt with the SDK's general error code.
 */
package com.dalveren.tob.acc.biometric.ui

import com.dalveren.tob.acc.AppServices

class BiometricSession {
    private var activity: BiometricPromptActivity? = null
    private var userId: Long = 0

    fun bind(activity: BiometricPromptActivity) {
        this.activity = activity
    }

    fun prepare(userId: Long) {
        this.userId = userId
    }

    fun encrypt(
        privatePem: String,
        publicKeyModulus: String,
        entryPoint: Int,
        tocNonce: String,
        userId: Long,
        authType: Int
    ) {
        AppServices.logger()?.log(message = "biometric registration for user $userId: no login server in this build")
        activity?.finishWithError(ERROR_GENERAL)
    }

    fun decrypt(privatePem: String, invalidate: Boolean, userId: Long) {
        AppServices.logger()?.log(message = "biometric login for user $userId: no login server in this build")
        activity?.finishWithError(ERROR_GENERAL)
    }

    private companion object {
        const val ERROR_GENERAL = -10000
    }
}
