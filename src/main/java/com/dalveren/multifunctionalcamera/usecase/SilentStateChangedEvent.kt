/*
 * Forwards a state change integer to the simple liveness listener's onStateChanged, or does
 * nothing without a listener.
 */
package com.dalveren.multifunctionalcamera.usecase

import com.dalveren.multifunctionalcamera.function.SimpleLivenessFunction

class SilentStateChangedEvent(
    private val state: Int
) : SilentLivenessUseCase.SilentCallback {
    override fun deliver(listener: SimpleLivenessFunction.SimpleLivenessListener?) {
        listener?.onStateChanged(state)
    }
}
