/*
 * Extracts QR code contents from an image given by URL and resolves the promise with a
 * DataResponse. extractQRCode first calls init, then on a background executor loads the URL into a
 * Bitmap through Picasso. It scans the bitmap with Google Mobile Vision, falls back to ZBar only
 * when that finds nothing, recycles the bitmap, and resolves success with the decoded strings or
 * an error message. Loader and scanner exceptions are logged and turned into null or empty lists,
 * so failures end as error responses rather than thrown exceptions.
 */
package com.dalveren.app.react.modules.app.qrcode

import android.graphics.Bitmap
import android.net.Uri
import com.facebook.react.bridge.ReactApplicationContext
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.dalveren.log.LogUtil
import com.dalveren.react.sdk.bridge.modules.app.qrcode.IQRCodeModuleProvider
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver
import com.dalveren.react.sdk.bridge.protocol.DataResponse
import com.dalveren.react.sdk.bridge.protocol.QRCodeExtractorRequest
import com.dalveren.react.sdk.bridge.protocol.QRCodeExtractorResponse
import com.squareup.picasso.Picasso
import com.yanzhenjie.zbar.Image
import com.yanzhenjie.zbar.ImageScanner
import org.androidannotations.api.BackgroundExecutor

private const val TAG = "QRCodeModuleProvider"

class QRCodeModuleProvider(val context: ReactApplicationContext) : IQRCodeModuleProvider {

    /**
     * Set by init so that its background detector task is queued at most once per provider
     * instance.
     */
    private var hasInitialized = false

    /**
     * Picasso's synchronous get blocks until the image loads, so this is called only inside the
     * background task. Any exception is logged and yields null, which extractQRCode reports as a
     * bitmap decode error for that URL.
     */
    private fun decodeBitmap(url: String): Bitmap? {
        return try {
            Picasso.with(context)
                .load(Uri.parse(url))
                .get()
        } catch (e: Exception) {
            LogUtil.logException(TAG, e)
            null
        }
    }

    /**
     * Builds a QR-only detector on a background thread and reads isOperational, discarding the
     * value. The flag is set before the task is queued, so later calls return at once even if that
     * task throws.
     */
    private fun init() {
        if (hasInitialized) {
            return
        }
        hasInitialized = true
        BackgroundExecutor.execute {
            try {
                BarcodeDetector.Builder(context)
                    .setBarcodeFormats(Barcode.QR_CODE)
                    .build()
                    .isOperational
            } catch (e: Exception) {
                LogUtil.logException(TAG, e)
            }
        }
    }

    /**
     * An empty Mobile Vision result triggers the ZBar pass, whether nothing was found, the
     * detector was not operational or it threw. A non-empty result is returned without running
     * ZBar.
     */
    private fun scanQRCode(bitmap: Bitmap): List<String> {
        val scanResult = scanQRCodeWithGoogleMobileVision(bitmap)
        return (
            if (scanResult.isEmpty()) {
                scanQRCodeWithZbar(
                    bitmap
                )
            } else {
                scanResult
            }
            ).toList()
    }

    private fun scanQRCodeWithGoogleMobileVision(bitmap: Bitmap): List<String> {
        val data = mutableListOf<String>()

        try {
            val detector = BarcodeDetector.Builder(context)
                .setBarcodeFormats(Barcode.QR_CODE)
                .build()

            try {
                // A detector that is not operational yields an empty list, and the finally block
                // still releases it.
                if (!detector.isOperational) {
                    return data
                }

                val frame = Frame.Builder().setBitmap(bitmap).build()
                val barcodes = detector.detect(frame)

                for (i in 0 until barcodes.size()) {
                    val index = barcodes.keyAt(i)
                    val code = barcodes.valueAt(i)
                    data.add(code.rawValue)
                }
            } finally {
                detector.release()
            }
        } catch (e: Exception) {
            LogUtil.logException(TAG, e)
        }
        return data
    }

    private fun scanQRCodeWithZbar(bitmap: Bitmap): List<String> {
        val data = mutableListOf<String>()
        try {
            // The array holds one int per pixel, filled row by row with a stride equal to the
            // width, so a 640x480 bitmap fills 307200 entries.
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)

            // Restrict the scanner to QR codes
            val scanner = ImageScanner()
            scanner.setConfig(0, 0, 0)
            scanner.setConfig(64, 0, 1)

            val source = Image(bitmap.width, bitmap.height, "RGB4")
            source.setData(pixels)

            val grayScale = source.convert("Y800")
            val result = scanner.scanImage(grayScale)
            // Results are read only when scanImage returns nonzero; otherwise the list stays
            // empty.
            if (result != 0) {
                val it = scanner.results.iterator()
                while (it.hasNext()) {
                    data.add(it.next().data)
                }
            }
        } catch (e: Exception) {
            LogUtil.logException(TAG, e)
        }
        return data
    }

    override fun extractQRCode(
        request: QRCodeExtractorRequest,
        promise: PromiseResolver<DataResponse<QRCodeExtractorResponse>>
    ) {
        init()

        BackgroundExecutor.execute {
            val bitmap = decodeBitmap(request.url)

            if (bitmap != null) {
                val scanResult = scanQRCode(bitmap)
                // The bitmap is recycled right after scanning and before resolving, because the
                // scan result holds only strings and the bitmap is not used again.
                bitmap.recycle()
                if (scanResult.isEmpty()) {
                    promise.resolve(DataResponse.error("QR code decode failed"))
                } else {
                    promise.resolve(DataResponse.success(QRCodeExtractorResponse(scanResult)))
                }
            } else {
                promise.resolve(DataResponse.error("Bitmap decode with ${request.url} failed"))
            }
        }
    }
}
