/*
 * Runs RSA PKCS#1 encryption and decryption with a key pair held in the Android key store. All
 * work runs on one lazily created single-thread executor, and results come back through callbacks
 * on that thread. encrypt creates the master key pair on first use and encrypts with its public
 * key. decrypt only looks the pair up and uses the private key, so decrypting before any encrypt
 * reports an error. Each task builds a fresh CipherWrapper, so no cipher state is shared between
 * tasks.
 */
package com.dalveren.addon.biometricauth.impl.store.cipher

import android.content.Context
import androidx.annotation.RequiresApi
import java.util.concurrent.Executor
import java.util.concurrent.Executors

internal const val MASTER_KEY_ALIAS = "biometric_auth_master_key_alias"

private const val RSA_ECB_PKCS1PADDING = "RSA/ECB/PKCS1Padding"

internal class EncryptionHelper(context: Context) {

    private val keyStoreWrapper = KeyStoreWrapper(context)
    /**
     * A single thread keeps key creation and lookups in order, so two concurrent encrypts cannot
     * both generate the pair.
     */
    private val handler: Executor by lazy { Executors.newSingleThreadExecutor() }

    @RequiresApi(18)
    private fun createKeyIfAbsent(alias: String) {
        if (keyStoreWrapper.getKeyPair(alias) == null) {
            keyStoreWrapper.createKeyPair(alias)
        }
    }

    fun decrypt(alias: String, encryptedInput: String, onFinish: (result: String?, error: String?) -> Unit) {
        handler.execute {
            try {
                val keyPair = keyStoreWrapper.getKeyPair(alias)

                if (keyPair != null) {
                    val decryptedInput = CipherWrapper(RSA_ECB_PKCS1PADDING)
                        .decrypt(encryptedInput, keyPair.private)
                    // CipherWrapper swallows its own exceptions, so a cipher failure arrives here
                    // as a null result with a null error.
                    onFinish(decryptedInput, null)
                } else {
                    throw IllegalStateException("No master key found for alias. Trying to get master key before creating it.")
                }
            } catch (e: Exception) {
                // The error is the exception message, which may itself be null.
                onFinish(null, e.message)
            }
        }
    }

    @RequiresApi(18)
    fun encrypt(alias: String, decryptedInput: String, onFinish: (result: String?, error: String?) -> Unit) {
        handler.execute {
            try {
                // Generating the pair here lets the first put succeed without any setup call.
                createKeyIfAbsent(MASTER_KEY_ALIAS)
                val keyPair = keyStoreWrapper.getKeyPair(alias)
                if (keyPair != null) {
                    val encryptedInput = CipherWrapper(RSA_ECB_PKCS1PADDING)
                        .encrypt(decryptedInput, keyPair.public)
                    onFinish(encryptedInput, null)
                } else {
                    throw IllegalStateException("No master key found for alias. Trying to get master key before creating it.")
                }
            } catch (e: Exception) {
                onFinish(null, e.message)
            }
        }
    }
}
