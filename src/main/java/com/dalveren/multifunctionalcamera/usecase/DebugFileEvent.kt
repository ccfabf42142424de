/*
 * Reports a saved debug file by passing its file URI string, plus the separate fileName, to the
 * listener's onError. Nothing happens when the listener is null.
 */
package com.dalveren.multifunctionalcamera.usecase

import android.net.Uri
import com.dalveren.multifunctionalcamera.function.ColorLivenessFunction
import java.io.File

class DebugFileEvent(private val file: File, private val fileName: String) : AuroraLivenessUseCase.AuroraCallback {
    override fun deliver(listener: ColorLivenessFunction.ColorListener?) {
        listener?.onError(Uri.fromFile(file).toString(), fileName)
    }
}
