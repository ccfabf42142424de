/*
 * Generates and looks up RSA key pairs through the AndroidKeyStore provider. The key store is
 * loaded on first access through the lazy property. createKeyPair chooses a parameter spec by API
 * level: KeyGenParameterSpec on API 23 and later, and KeyPairGeneratorSpec with a self-signed
 * certificate below that. Generating through this provider also stores the pair under the alias.
 * getKeyPair rebuilds a KeyPair from the stored private key and the public key of the certificate.
 */
package com.dalveren.addon.biometricauth.impl.store.cipher

import android.content.Context
import android.os.Build
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.annotation.RequiresApi
import androidx.annotation.WorkerThread
import java.math.BigInteger
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.util.Calendar
import javax.security.auth.x500.X500Principal

private const val ANDROID_KEY_STORE = "AndroidKeyStore"
private const val KEY_ALGORITHM_RSA = "RSA"

internal class KeyStoreWrapper(private val context: Context) {

    private val keyStore: KeyStore by lazy { loadKeyStore() }

    private fun loadKeyStore(): KeyStore {
        val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE)
        // The key store must be loaded before use; AndroidKeyStore takes no stream, so null is
        // passed.
        keyStore.load(null)
        return keyStore
    }

    @RequiresApi(18)
    fun createKeyPair(alias: String): KeyPair {
        val generator = KeyPairGenerator.getInstance(KEY_ALGORITHM_RSA, ANDROID_KEY_STORE)
        if (Build.VERSION.SDK_INT >= 23) {
            initKeyGenParameterSpec(generator, alias)
        } else {
            initKeyPairGeneratorSpec(generator, alias)
        }
        // The returned pair is also persisted under the alias, which is why later getKeyPair calls
        // find it.
        return generator.generateKeyPair()
    }

    @WorkerThread
    fun getKeyPair(alias: String): KeyPair? {
        // AndroidKeyStore entries have no password, hence null. A missing alias gives null for
        // either key, and the method then returns null rather than half a pair.
        val privateKey = keyStore.getKey(alias, null) as PrivateKey?
        val publicKey = keyStore.getCertificate(alias)?.publicKey
        return if (privateKey != null && publicKey != null) {
            KeyPair(publicKey, privateKey)
        } else {
            null
        }
    }

    @RequiresApi(23)
    private fun initKeyGenParameterSpec(generator: KeyPairGenerator, alias: String) {
        // Allowing both purposes, ECB and PKCS1 padding matches the RSA/ECB/PKCS1Padding
        // transformation; otherwise the key store rejects cipher initialisation.
        generator.initialize(
            KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_ENCRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                .build()
        )
    }

    // Pre-M devices: self-signed certificate valid for 20 years from now
    @RequiresApi(18)
    private fun initKeyPairGeneratorSpec(generator: KeyPairGenerator, alias: String) {
        val start = Calendar.getInstance()
        val end = Calendar.getInstance()
        end.add(Calendar.YEAR, 20)

        generator.initialize(KeyPairGeneratorSpec.Builder(context)
            .setAlias(alias)
            .setSerialNumber(BigInteger.ONE)
            .setSubject(X500Principal("CN=$alias CA Certificate"))
            .setStartDate(start.time)
            .setEndDate(end.time).build()
        )
    }
}
