package com.dalveren.multifunctionalcamera.usecase

import com.dalveren.multifunctionalcamera.function.ColorLivenessFunction

/**
 * Forwards the screen colour from onColorChange unchanged. With a null listener nothing is called.
 */
class ColorChangeEvent(private val color: Int) : AuroraLivenessUseCase.AuroraCallback {
    override fun deliver(listener: ColorLivenessFunction.ColorListener?) {
        listener?.onColorChange(color)
    }
}
