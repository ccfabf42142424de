/*
 * Specializes the liveness function with a listener that also receives color changes on the UI
 * thread; its builder reuses the base camera setup and stored config string.
 */
package com.dalveren.multifunctionalcamera.function

import androidx.annotation.UiThread
import com.dalveren.multifunctionalcamera.CameraSettings

class ColorLivenessFunction constructor(
    config: CameraSettings,
    override val livenessCheckConfig: String
) : LivenessFunction<ColorLivenessFunction.ColorListener>(config,livenessCheckConfig) {

    class ColorLivenessBuilder : LivenessBuilder<ColorListener>() {
        override fun build() = ColorLivenessFunction(camera, getConfig())
    }

    interface ColorListener : LivenessListener {
        @UiThread
        fun onColorChange(color: Int)
    }
}
