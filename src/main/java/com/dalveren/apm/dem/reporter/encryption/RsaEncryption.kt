/*
 * Encrypts a byte array with an RSA public key supplied as PEM or bare Base64 text and returns the
 * result as one Base64 string. The key text is stripped of its PEM markers and newlines, decoded
 * as an X.509 key, and used with OAEP SHA-256 padding.
 */
package com.dalveren.apm.dem.reporter.encryption

import android.util.Base64
import com.dalveren.apm.base.log.ApmLog
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * 非对称加密
 */
internal object RsaEncryption {

    @JvmStatic
    val instance: RsaEncryption
        get() = this
    fun encrypt(data: ByteArray, publicKey: String): String? {
        return try {
            val publicKeyData = Base64.decode(
                publicKey.replace("-----BEGIN PUBLIC KEY-----", "")
                    .replace("-----END PUBLIC KEY-----", "").replace("\n", ""),
                Base64.DEFAULT
            )
            val encodedKeySpec = X509EncodedKeySpec(publicKeyData)
            val key = KeyFactory.getInstance("RSA").generatePublic(encodedKeySpec)
            val cipher =
                Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, key)
            // OAEP with SHA-256 limits input to the key size minus 66 bytes, which is 190 bytes
            // for a 2048-bit key, enough for a 44-byte key and IV.
            val ciphertext = cipher.doFinal(data)
            // NO_WRAP keeps the Base64 output on a single line without newlines.
            Base64.encodeToString(ciphertext, Base64.NO_WRAP)
        } catch (e: Exception) {
            // Any failure, including a malformed key or oversized input, is logged and returns
            // null.
            ApmLog.warn("RSAEncryption", "Encryption failed and will be reported in plaintext")
            null
        }
    }
}
