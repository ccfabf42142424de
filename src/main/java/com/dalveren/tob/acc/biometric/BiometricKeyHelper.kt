package com.dalveren.tob.acc.biometric

import android.util.Base64
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec

/** The RSA key pair of biometric login and its PEM and session forms. */
object BiometricKeyHelper {
    private const val PUBLIC = "PUBLIC KEY"
    private const val PRIVATE = "PRIVATE KEY"

    /** A new 2048-bit RSA pair, or null when the provider fails. */
    @JvmStatic
    fun generateKeyPair(): KeyPair? = runCatching {
        KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    }.getOrNull()

    @JvmStatic
    fun encodePublic(keyPair: KeyPair): String = pem(PUBLIC, keyPair.public.encoded)

    @JvmStatic
    fun encodePrivate(keyPair: KeyPair): String = pem(PRIVATE, keyPair.private.encoded)

    /** The modulus of a PEM public key, in hex, as the login session takes it. */
    @JvmStatic
    fun wrapForSession(publicPem: String): String {
        val body = publicPem.lines().filterNot { it.startsWith("-----") }.joinToString("")
        val key = KeyFactory.getInstance("RSA")
            .generatePublic(X509EncodedKeySpec(Base64.decode(body, Base64.DEFAULT))) as RSAPublicKey
        return key.modulus.toString(16)
    }

    private fun pem(type: String, der: ByteArray): String =
        "-----BEGIN $type-----\n" + Base64.encodeToString(der, Base64.DEFAULT) + "-----END $type-----\n"
}
