/*
 * Carries a UUID string from the silent liveness processor to the listener's onGeneratedUUID. A
 * null listener is skipped.
 */
package com.dalveren.multifunctionalcamera.usecase

import com.dalveren.multifunctionalcamera.function.SimpleLivenessFunction

class GeneratedUuidEvent(private val uniqueId: String) : SilentLivenessUseCase.SilentCallback {
    override fun deliver(listener: SimpleLivenessFunction.SimpleLivenessListener?) {
        listener?.onGeneratedUUID(uniqueId)
    }
}
