/*
 * Passes a state change integer to the color listener's onStateChanged. A null listener is
 * skipped.
 */
package com.dalveren.multifunctionalcamera.usecase

import com.dalveren.multifunctionalcamera.function.ColorLivenessFunction

class StateChangedEvent(private val state: Int) : AuroraLivenessUseCase.AuroraCallback {
    override fun deliver(listener: ColorLivenessFunction.ColorListener?) {
        listener?.onStateChanged(state)
    }
}
