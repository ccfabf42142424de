/*
 * Models a bitmap download outcome as either a bitmap, which may be null, or an error message,
 * which may be null.
 */
package com.dalveren.sharing.model

import android.graphics.Bitmap
import androidx.annotation.Keep

@Keep
sealed class DownloadBitmapResult {
    @Keep
    data class Success(val bitmap: Bitmap?) : DownloadBitmapResult()

    @Keep
    data class Failed(val errorMessage: String?) : DownloadBitmapResult()
}
