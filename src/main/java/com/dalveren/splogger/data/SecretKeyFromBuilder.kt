/*
 * Yields the key by calling the builder's secretKeyInitializer on every invoke.
 */
package com.dalveren.splogger.data

class SecretKeyFromBuilder(private val builder: Config.Builder) : Function0<String> {

    override fun invoke(): String {
        return builder.secretKeyInitializer()
    }
}
