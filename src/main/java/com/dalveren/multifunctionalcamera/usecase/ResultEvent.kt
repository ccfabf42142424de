/*
 * Delivers the integer result code and its uuid to the color listener's onResult. Nothing happens
 * when the listener is null.
 */
package com.dalveren.multifunctionalcamera.usecase

import com.dalveren.multifunctionalcamera.function.ColorLivenessFunction

class ResultEvent(private val result: Int, private val uuid: String) : AuroraLivenessUseCase.AuroraCallback {
    override fun deliver(listener: ColorLivenessFunction.ColorListener?) {
        listener?.onResult(result, uuid)
    }
}
