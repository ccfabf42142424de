/*
 * Turns the saved capture File into a file URI string and hands it to the listener's onStatus. A
 * null listener is skipped.
 */
package com.dalveren.multifunctionalcamera.usecase

import android.net.Uri
import com.dalveren.multifunctionalcamera.function.ColorLivenessFunction
import java.io.File

class CaptureImageEvent(private val file: File) : AuroraLivenessUseCase.AuroraCallback {
    override fun deliver(listener: ColorLivenessFunction.ColorListener?) {
        listener?.onStatus(Uri.fromFile(file).toString())
    }
}
