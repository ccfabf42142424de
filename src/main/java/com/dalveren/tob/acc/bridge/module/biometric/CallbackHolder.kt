package com.dalveren.tob.acc.bridge.module.biometric

/**
 * The web request a biometric bridge has in flight and the callback that answers it; the prompt
 * answers only the request whose id it was started with.
 */
class CallbackHolder<R> {
    var request: Request? = null
    var callback: ((R) -> Unit)? = null

    class Request(val requestId: String?)
}
