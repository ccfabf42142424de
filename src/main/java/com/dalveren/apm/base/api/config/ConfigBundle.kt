/*
 * Holds key material and metadata for one configuration. Every field is transient, so Gson's
 * reflective serialization skips them all. Each instance generates its own 256-bit AES key when it
 * is constructed.
 */
package com.dalveren.apm.base.api.config

import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

class ConfigBundle {
    @Transient
    val secretKey: SecretKey = generateSecretKey()

    @Transient
    var keyAlias: String = ""

    @Transient
    var keyVersion: String = ""

    @Transient
    var enabled: Boolean = false

    @Transient
    var timestamp: Long = 0

    private fun generateSecretKey(): SecretKey {
        val keyGenerator = KeyGenerator.getInstance("AES")
        keyGenerator.init(256)
        return keyGenerator.generateKey()
    }
}
