package com.dalveren.tob.acc.biometric

import android.content.Context
import com.dalveren.tob.acc.AppServices

/** The public login key registered for each user, kept in private preferences. */
object KeyStoreSecret {
    private const val PREFS = "tob_acc_biometric_public"

    @JvmStatic
    fun storePublicKey(userId: Long, publicKey: String) {
        AppServices.application().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .edit()
            .putString("public_key_$userId", publicKey)
            .apply()
    }
}
