package com.dalveren.iv.icautocapture

import android.graphics.Bitmap

/**
 * Receives what the auto-capture engine reports while frames are fed: detected card corners, the
 * preview image, info texts, the flash state, QR code contents and the result code (1 and 4 are
 * final, 9 means the native library could not be loaded).
 */
interface AutoCaptureListener {
    fun onCornerChange(corner: IntArray)

    fun onPreviewImageChange(bitmap: Bitmap)

    fun onInfo(info: String)

    fun onResult(result: Int)

    fun onFlashStateChange(isFlashOn: Boolean)

    fun onDetectQRCodeInfo(qrCodeInfo: String)
}
