/*
 * Forwards one native log message to the color listener's onNativeLog, or does nothing when there
 * is no listener.
 */
package com.dalveren.multifunctionalcamera.usecase

import com.dalveren.multifunctionalcamera.function.ColorLivenessFunction

class NativeLogEvent(private val log: String) : AuroraLivenessUseCase.AuroraCallback {
    override fun deliver(listener: ColorLivenessFunction.ColorListener?) {
        listener?.onNativeLog(log)
    }
}
