package com.dalveren.tob.acc.bridge.module.biometric

/** Web bridge of biometric encrypt and decrypt: its in-flight request and the result it answers with. */
class BiometricBridge {

    /** status 0 is success, 1 an error with its code. */
    class CryptoResult(val status: Int, val code: Int)

    companion object {
        @JvmStatic
        val callbackHolder = CallbackHolder<CryptoResult>()
    }
}
