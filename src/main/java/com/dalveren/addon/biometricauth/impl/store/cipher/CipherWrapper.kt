/*
 * Wraps one javax.crypto Cipher built from a transformation string and converts between text and
 * Base64 ciphertext. Each method re-initialises that same Cipher before use. Each method catches
 * every exception, reports it and returns null, so callers must treat null as failure. A Cipher
 * instance is not thread-safe, so one wrapper should stay on one thread.
 */
package com.dalveren.addon.biometricauth.impl.store.cipher

import android.annotation.SuppressLint
import android.util.Base64
import androidx.annotation.WorkerThread
import com.ixtefen.devalert.library.DevAlert
import java.security.Key
import javax.crypto.Cipher

private const val TAG = "CipherWrapper"

@SuppressLint("GetInstance")
internal class CipherWrapper(transform: String?) {

    private val cipher: Cipher = Cipher.getInstance(transform)

    @WorkerThread
    fun decrypt(encryptedDataB64: String, key: Key): String? {
        return try {
            cipher.init(Cipher.DECRYPT_MODE, key)
            // Base64.DEFAULT output contains line breaks, and decode accepts them.
            val encryptedInput = Base64.decode(encryptedDataB64, Base64.DEFAULT)
            val decryptedInput = cipher.doFinal(encryptedInput)
            // Kotlin's String(ByteArray) and toByteArray both use UTF-8, so text survives an
            // encrypt and decrypt round trip.
            String(decryptedInput)
        } catch (e: Exception) {
            DevAlert.logException(TAG, "Exception thrown while decrypting.", e)
            null
        }
    }

    @WorkerThread
    fun encrypt(decryptedDataB64: String, key: Key): String? {
        return try {
            cipher.init(Cipher.ENCRYPT_MODE, key)
            val decryptedInput = decryptedDataB64.toByteArray()
            val encryptedInput = cipher.doFinal(decryptedInput)
            Base64.encodeToString(encryptedInput, Base64.DEFAULT)
        } catch (e: Exception) {
            DevAlert.logException(TAG, "Exception thrown while encrypting.", e)
            null
        }
    }
}
