/*
 * Supplies a fixed string as the secret key when invoked.
 */
package com.dalveren.splogger.data

object DefaultSecretKeyInitializer : Function0<String> {

    override fun invoke(): String {
        return "PLACEHOLDER_KEY_"
    }
}
