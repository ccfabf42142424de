package com.dalveren.tob.acc.bridge.module.biometric

/** Web bridge of fingerprint login: its in-flight request and the result it answers with. */
class FingerprintBridge {

    /** status 0 is success with the login token, 1 an error with its code. */
    class FingerprintResult(val status: Int, val token: String = "", val code: Int)

    companion object {
        @JvmStatic
        val callbackHolder = CallbackHolder<FingerprintResult>()
    }
}
