/*
 * Reads a local image file named by a request URI and returns its bytes to the web page as a
 * Base64 data URL. The file is checked on the calling thread, and a missing, non-regular or
 * undecodable file gets error code 1 at once. Reading and encoding then run on a background
 * executor and answer through a callback captured beforehand. Failures there, or while parsing,
 * give code 2.
 */
package com.dalveren.app.web2.bridge.imageuriconverter

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import com.dalveren.app.web2.protocol.ImageConverterRequest
import com.dalveren.app.web2.protocol.ImageConverterResponse
import com.dalveren.web.sdk.bridge.internal.BridgeModule
import com.dalveren.web.sdk.bridge.internal.BridgeResponse
import org.androidannotations.api.BackgroundExecutor
import java.io.File

class Base64ImageConverterBridge(context: Context) :
    BridgeModule<ImageConverterRequest, BridgeResponse<ImageConverterResponse>>(
            context,
            ImageConverterRequest::class.java,
            BridgeResponse::class.java as Class<BridgeResponse<ImageConverterResponse>>
        ) {

    override fun getModuleName(): String {
        return "convertToBase64"
    }

    override fun onBridgeCalled(request: ImageConverterRequest?) {
        // A null request gets no response at all.
        request ?: return

        try {
            val uri = Uri.parse(request.uri)

            // Only the path part of the URI is used, so the scheme is ignored. A URI with no path
            // becomes an empty path, which fails the isFile check below.
            val file = File(uri.path.orEmpty())

            if (!file.isFile || !isImageFile(file)) {
                sendResponse(BridgeResponse.errorWithCode(1, "Image file not found"))
                return
            }
            // The callback is fetched before leaving the calling thread. The background task
            // completes it only while both the callback and the WebView are still present.
            val callback = getCallback()
            BackgroundExecutor.execute {
                try {
                    val bytes = file.readBytes()
                    val base64String = "data:image/jpeg;base64," + Base64.encodeToString(bytes, Base64.DEFAULT)
                    if (getWebView() != null && callback != null) {
                        callback.complete(BridgeResponse.success(ImageConverterResponse(base64String)))
                    }
                } catch (e: Throwable) {
                    if (getWebView() != null && callback != null) {
                        callback.complete(BridgeResponse.errorWithCode(2, "Failed to convert image"))
                    }
                }
            }
        } catch (e: Exception) {
            sendResponse(BridgeResponse.errorWithCode(2, "Failed to convert image"))
        }
    }

    /**
     * Decoding bounds only allocates no pixel memory. A positive width and height means
     * BitmapFactory recognised the file as an image.
     */
    private fun isImageFile(file: File): Boolean {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, options)
        return options.outWidth > 0 && options.outHeight > 0
    }
}
