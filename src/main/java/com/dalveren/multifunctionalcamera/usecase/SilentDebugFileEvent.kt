/*
 * Hands a saved debug file to the simple liveness listener's onError, as a file URI string
 * together with fileName. Nothing happens without a listener.
 */
package com.dalveren.multifunctionalcamera.usecase

import android.net.Uri
import com.dalveren.multifunctionalcamera.function.SimpleLivenessFunction
import java.io.File

class SilentDebugFileEvent(private val file: File, private val fileName: String) :
        SilentLivenessUseCase.SilentCallback {
    override fun deliver(listener: SimpleLivenessFunction.SimpleLivenessListener?) {
        listener?.onError(Uri.fromFile(file).toString(), fileName)
    }
}
