/*
 * Converts the silent check's saved capture File into a file URI string and passes it to the
 * listener's onStatus. A null listener is ignored.
 */
package com.dalveren.multifunctionalcamera.usecase

import android.net.Uri
import com.dalveren.multifunctionalcamera.function.SimpleLivenessFunction
import java.io.File

class SilentCaptureImageEvent(private val file: File) : SilentLivenessUseCase.SilentCallback {
    override fun deliver(listener: SimpleLivenessFunction.SimpleLivenessListener?) {
        listener?.onStatus(Uri.fromFile(file).toString())
    }
}
