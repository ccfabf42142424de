/*
 * Delivers the silent check's integer result and uuid to the listener's onResult. Nothing happens
 * when the listener is null.
 */
package com.dalveren.multifunctionalcamera.usecase

import com.dalveren.multifunctionalcamera.function.SimpleLivenessFunction

class SilentResultEvent(private val result: Int, private val uuid: String) :
        SilentLivenessUseCase.SilentCallback {
    override fun deliver(listener: SimpleLivenessFunction.SimpleLivenessListener?) {
        listener?.onResult(result, uuid)
    }
}
