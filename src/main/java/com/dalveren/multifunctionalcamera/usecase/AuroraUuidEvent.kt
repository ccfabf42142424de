package com.dalveren.multifunctionalcamera.usecase

import com.dalveren.multifunctionalcamera.function.ColorLivenessFunction

/**
 * Delivers the uuid8 value from onGeneratedUUID. With a null listener this does nothing.
 */
class AuroraUuidEvent(private val uniqueId: String) : AuroraLivenessUseCase.AuroraCallback {
    override fun deliver(listener: ColorLivenessFunction.ColorListener?) {
        listener?.onGeneratedUUID(uniqueId)
    }
}
