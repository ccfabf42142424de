package com.dalveren.tob.acc.biometric

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import javax.crypto.Cipher

/** Availability checks and prompts of androidx.biometric for the SDK's auth types. */
object BiometricSupport {

    /**
     * Both auth types unlock a keystore cipher, which only a strong (class 3) biometric can do;
     * they differ in how the key's invalidation is checked, not in the authenticators.
     */
    @JvmStatic
    fun allowedAuthenticators(authType: Int): Int = BiometricManager.Authenticators.BIOMETRIC_STRONG

    /** A BiometricManager status: BIOMETRIC_SUCCESS when a prompt can run now. */
    @JvmStatic
    fun canAuthenticate(context: Context, authType: Int): Int =
        BiometricManager.from(context).canAuthenticate(allowedAuthenticators(authType))

    @JvmStatic
    fun buildPromptInfo(
        title: String,
        description: String,
        subtitle: String,
        confirmationRequired: Boolean,
        negativeButton: String,
        authType: Int
    ): BiometricPrompt.PromptInfo = BiometricPrompt.PromptInfo.Builder()
        .setTitle(title)
        .setSubtitle(subtitle)
        .setDescription(description)
        .setConfirmationRequired(confirmationRequired)
        .setNegativeButtonText(negativeButton)
        .setAllowedAuthenticators(allowedAuthenticators(authType))
        .build()

    /** Shows the prompt; the cipher is unlocked for the callback's success result. */
    @JvmStatic
    fun authenticateWith(
        activity: FragmentActivity,
        promptInfo: BiometricPrompt.PromptInfo,
        cipher: Cipher,
        callback: BiometricPrompt.AuthenticationCallback
    ) {
        BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback)
            .authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
    }
}
