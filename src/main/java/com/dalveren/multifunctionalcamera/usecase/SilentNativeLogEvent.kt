/*
 * Passes one native log line to the simple liveness listener's onNativeLog. A null listener is
 * skipped.
 */
package com.dalveren.multifunctionalcamera.usecase

import com.dalveren.multifunctionalcamera.function.SimpleLivenessFunction

class SilentNativeLogEvent(private val log: String) : SilentLivenessUseCase.SilentCallback {
    override fun deliver(listener: SimpleLivenessFunction.SimpleLivenessListener?) {
        listener?.onNativeLog(log)
    }
}
