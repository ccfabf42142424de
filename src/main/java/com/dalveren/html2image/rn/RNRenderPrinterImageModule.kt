/*
 * Exposes a React Native method that parses a JSON parameter string into a picture width, HTML
 * text and optional file name. It passes them to Html2Image, then settles the given promise with
 * either a JSON string holding the picture URL or an E_UNABLE_TO_RENDER_IMAGE rejection.
 */
package com.dalveren.html2image.rn

import android.util.JsonReader
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.dalveren.html2image.Html2Image
import com.dalveren.html2image.Logger
import java.io.StringReader
import kotlin.properties.Delegates

class RNRenderPrinterImageModule(context: ReactApplicationContext) :
    ReactContextBaseJavaModule(context) {
    companion object {
        private const val TAG = "RenderPrinterImage"
        private const val DEFAULT_FILE_NAME = "default_tmp_file.png"
    }

    override fun getName(): String {
        return TAG
    }

    @ReactMethod
    fun renderHtml2Image(params: String, promise: Promise) {
        val reader = JsonReader(StringReader(params))
        try {
            // Without a picWidth key, reading this delegate at the render call throws
            // IllegalStateException, which the catch below turns into a rejection.
            var picWidth by Delegates.notNull<Int>()
            // A missing html key likewise makes the later read throw and ends in the same
            // rejection.
            lateinit var html: String
            // Stays default_tmp_file.png unless the params carry a filename key.
            var fileName = DEFAULT_FILE_NAME

            reader.beginObject()
            while (reader.hasNext()) {
                // Keys match exactly. Values of unknown keys are skipped so parsing continues, and
                // a repeated key keeps its last value.
                when (reader.nextName()) {
                    "picWidth" -> {
                        picWidth = reader.nextInt()
                    }
                    "filename" -> {
                        fileName = reader.nextString()
                    }
                    "html" -> {
                        html = reader.nextString()
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()

            Html2Image.renderHtml2Image(reactApplicationContext, html, fileName, picWidth) {
                if (it.isSuccess) {
                    // The success value is placed unescaped inside a one-field JSON object string.
                    promise.resolve("{\"pictureUrl\":\"${it.getOrNull()}\"}")
                } else {
                    val message = "Failed to render html to image: $params"
                    val throwable = it.exceptionOrNull()
                    Logger.logger.error(TAG, message, throwable)
                    promise.reject("E_UNABLE_TO_RENDER_IMAGE", message, throwable)
                }
            }
        } catch (e: Exception) {
            // Catches malformed JSON, missing fields and anything thrown by the render call
            // itself. The whole params string goes into both the log and the rejection message.
            val message = "Failed to render html to image: $params"
            Logger.logger.error(TAG, message, e)
            promise.reject("E_UNABLE_TO_RENDER_IMAGE", message, e)
        } finally {
            // Closes the reader on every exit path, after the render call has returned.
            reader.close()
        }
    }
}
