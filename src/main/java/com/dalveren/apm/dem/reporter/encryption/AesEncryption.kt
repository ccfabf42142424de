/*
 * Encrypts text with AES-GCM under the caller's key, using a fresh random 12-byte IV on each call.
 * Every call also writes the key bytes and that IV into the shared keyIv field, so a caller must
 * read keyIv right after its own encrypt and before any other call.
 */
package com.dalveren.apm.dem.reporter.encryption

import com.dalveren.apm.base.log.ApmLog
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * 对称加密
 */
internal object AesEncryption {

    @JvmStatic
    val instance: AesEncryption
        get() = this
    // key bytes followed by the IV of the last encryption
    var keyIv = ByteArray(32 + 12)

    private val secureRandom = SecureRandom()

    fun encrypt(plainText: String, key: SecretKey): ByteArray? {
        return try {
            val cipher: Cipher = Cipher.getInstance("AES/GCM/NoPadding")
            val secretKeySpec = SecretKeySpec(key.encoded, "AES")
            val iv = ByteArray(12) //NEVER REUSE THIS IV WITH SAME KEY
            secureRandom.nextBytes(iv)
            val gcmParameterSpec = GCMParameterSpec(128, iv) // 128 bit auth tag length
            // Written before cipher.init, so a call that fails after this point still leaves its
            // key and IV here.
            keyIv = key.encoded + iv
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, gcmParameterSpec)
            // GCM appends the 128-bit tag, so "abc" encrypts to 3 + 16 = 19 bytes.
            cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
        } catch (e: Exception) {
            // On any exception this logs a warning and returns null instead of throwing.
            ApmLog.warn("AESEncryption", "Encryption failed and will be reported in plaintext")
            null
        }
    }
}
