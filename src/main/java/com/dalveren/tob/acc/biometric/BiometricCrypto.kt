package com.dalveren.tob.acc.biometric

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.annotation.RequiresApi
import com.dalveren.tob.acc.AppServices
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * The keystore side of biometric login: an AES key that needs a biometric prompt for each use
 * wraps the login private key, and the wrapped key is kept per user in private preferences.
 */
object BiometricCrypto {
    private const val KEYSTORE = "AndroidKeyStore"
    private const val WRAP_KEY_ALIAS = "tob_acc_biometric_wrap_key"
    private const val DETECT_KEY_ALIAS = "tob_acc_biometric_detect_key"
    private const val TRANSFORMATION = "AES/GCM/NoPadding"
    private const val PREFS = "tob_acc_biometric"

    private fun prefs(): SharedPreferences =
        AppServices.application().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private fun keyStore(): KeyStore = KeyStore.getInstance(KEYSTORE).apply { load(null) }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun getOrCreateKey(alias: String): SecretKey {
        (keyStore().getKey(alias, null) as? SecretKey)?.let { return it }
        val spec = KeyGenParameterSpec.Builder(
            alias,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setUserAuthenticationRequired(true)
            .apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    setInvalidatedByBiometricEnrollment(true)
                }
            }
            .build()
        return KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE).run {
            init(spec)
            generateKey()
        }
    }

    /**
     * A cipher to wrap a new login key, or null when the keystore fails. A key invalidated by a
     * change of enrolled biometrics is replaced, since encrypting starts a new registration.
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.M)
    fun cipherForEncrypt(): Cipher? = runCatching {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        try {
            cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey(WRAP_KEY_ALIAS))
        } catch (e: KeyPermanentlyInvalidatedException) {
            keyStore().deleteEntry(WRAP_KEY_ALIAS)
            cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey(WRAP_KEY_ALIAS))
        }
        cipher
    }.getOrNull()

    /** A cipher to unwrap the stored login key with its IV, or null without a usable key. */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.M)
    fun cipherForDecrypt(iv: ByteArray): Cipher? = runCatching {
        val key = keyStore().getKey(WRAP_KEY_ALIAS, null) as? SecretKey ?: return null
        Cipher.getInstance(TRANSFORMATION).apply {
            init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, iv))
        }
    }.getOrNull()

    /** Encrypts the secret with the prompt-unlocked cipher; null when that fails. */
    @JvmStatic
    fun createWrapper(secret: String, cipher: Cipher): CiphertextWrapper? = runCatching {
        CiphertextWrapper(cipher.doFinal(secret.toByteArray(Charsets.UTF_8)), cipher.iv)
    }.getOrNull()

    /** Decrypts with the prompt-unlocked cipher; null when that fails. */
    @JvmStatic
    fun decryptString(ciphertext: ByteArray, cipher: Cipher): String? = runCatching {
        String(cipher.doFinal(ciphertext), Charsets.UTF_8)
    }.getOrNull()

    @JvmStatic
    fun saveWrapper(userId: Long, wrapper: CiphertextWrapper) {
        prefs().edit()
            .putString("ciphertext_$userId", Base64.encodeToString(wrapper.ciphertext, Base64.NO_WRAP))
            .putString("iv_$userId", Base64.encodeToString(wrapper.iv, Base64.NO_WRAP))
            .apply()
    }

    /** The wrapper saved for the user, or null when none was saved. */
    @JvmStatic
    fun findWrapper(userId: Long): CiphertextWrapper? {
        val prefs = prefs()
        val ciphertext = prefs.getString("ciphertext_$userId", null) ?: return null
        val iv = prefs.getString("iv_$userId", null) ?: return null
        return CiphertextWrapper(Base64.decode(ciphertext, Base64.NO_WRAP), Base64.decode(iv, Base64.NO_WRAP))
    }

    /**
     * Creates, or checks, the user's key that a change of enrolled biometrics invalidates: throws
     * KeyPermanentlyInvalidatedException once that has happened.
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.M)
    fun verifyKey(userId: Long, authType: Int) {
        Cipher.getInstance(TRANSFORMATION)
            .init(Cipher.ENCRYPT_MODE, getOrCreateKey("${DETECT_KEY_ALIAS}_${userId}_$authType"))
    }
}
