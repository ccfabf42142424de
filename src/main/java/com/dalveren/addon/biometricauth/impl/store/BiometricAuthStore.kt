/*
 * Persists string values in SharedPreferences as Base64 RSA ciphertext under the master key alias,
 * handing the cipher work to EncryptionHelper. Successful encryptions and all decryptions report
 * through onFinish on the helper's executor thread. A missing entry or a null value is reported
 * synchronously on the caller's thread. hasKey only checks that ciphertext is stored, not that it
 * can still be decrypted.
 */
package com.dalveren.addon.biometricauth.impl.store

import android.annotation.SuppressLint
import android.content.SharedPreferences
import androidx.annotation.RequiresApi
import com.dalveren.addon.biometricauth.impl.store.cipher.EncryptionHelper
import com.dalveren.addon.biometricauth.impl.store.cipher.MASTER_KEY_ALIAS

internal class BiometricAuthStore(
    private val prefs: SharedPreferences,
    private val encryptionHelper: EncryptionHelper
) {

    @RequiresApi(18)
    fun hasKey(key: String): Boolean {
        return prefs.getString(key, null) != null
    }

    @RequiresApi(18)
    fun get(key: String, onFinish: (value: String?, error: String?) -> Unit) {
        // Only stored ciphertext reaches decrypt; an absent key reports the fixed error without
        // touching the key store.
        prefs.getString(key, null)?.let {
            encryptionHelper.decrypt(
                MASTER_KEY_ALIAS,
                it
            ) { value, error ->
                onFinish(
                    value,
                    error
                )
            }
        } ?: onFinish(
            null,
            "No value for key."
        )
    }

    @SuppressLint("ApplySharedPref")
    @RequiresApi(18)
    fun put(key: String, value: String?, onFinish: (result: Boolean, error: String?) -> Unit) {
        if (value != null) {
            encryptionHelper.encrypt(
                MASTER_KEY_ALIAS,
                value
            ) { encryptedValue, error ->
                if (encryptedValue == null) {
                    // A failed encryption leaves any earlier ciphertext for this key in place.
                    onFinish(
                        false,
                        error
                    )
                } else {
                    // commit writes before onFinish runs, so a get issued from the callback
                    // already sees the new ciphertext.
                    prefs.edit().putString(key, encryptedValue).commit()
                    onFinish(
                        true,
                        error
                    )
                }
            }
        } else {
            // Putting null removes the key from SharedPreferences, so hasKey returns false
            // afterwards.
            prefs.edit().putString(key, null).commit()
            onFinish(
                true,
                null
            )
        }
    }
}
