/*
 * STAND-IN: the Free Fire identifiers (fingerprint and openId, raw and encrypted) come from the
 * game's own SDK, which is not in this tree and which no registry serves. Until it is there, every
 * value is "" (not available), as the report's freefire_* fields default to.
 */
package com.dalveren.app.util.datapoint

class FreefireInfoDelegate {
    fun encryptedFingerprint(): String = NOT_AVAILABLE

    fun rawFingerprint(): String = NOT_AVAILABLE

    fun encryptedOpenId(): String = NOT_AVAILABLE

    fun encryptedOpenIdRaw(): String = NOT_AVAILABLE

    private companion object {
        const val NOT_AVAILABLE = ""
    }
}
