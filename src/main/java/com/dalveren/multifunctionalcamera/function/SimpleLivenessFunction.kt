/*
 * Specializes the liveness function with a listener that adds nothing to the base callbacks, so
 * its builder only changes which function type build returns.
 */
package com.dalveren.multifunctionalcamera.function

import com.dalveren.multifunctionalcamera.CameraSettings

class SimpleLivenessFunction constructor(
    config: CameraSettings,
    override val livenessCheckConfig: String
) : LivenessFunction<SimpleLivenessFunction.SimpleLivenessListener>(config,livenessCheckConfig) {

    class SimpleLivenessBuilder : LivenessBuilder<SimpleLivenessListener>() {
        override fun build() = SimpleLivenessFunction(camera, getConfig())
    }

    interface SimpleLivenessListener : LivenessListener
}
