/*
 * Builds an HTTP request body from a string by gzip-compressing its UTF-8 bytes, and returns
 * "gzip" as the content encoding to send with it.
 */
package com.dalveren.shopeetracker.utils

import com.dalveren.shopeetracker.ShopeeTracker
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream
import okhttp3.MediaType
import okhttp3.RequestBody

internal object GzipUtil {
    fun createGzip(mediaType: MediaType?, body: String): Pair<RequestBody, String?> {
        var error: Exception? = null
        try{
            val obj = ByteArrayOutputStream()
            // use closes the gzip stream, which writes the gzip trailer before obj is read.
            GZIPOutputStream(obj).use { gzip ->
                gzip.write(body.toByteArray(Charsets.UTF_8))
            }
            return Pair(RequestBody.create(mediaType, obj.toByteArray()), "gzip")
        } catch (e: Exception) {
            error = e
        }
        // This is reached only when compression throws: the error and body are logged, and the
        // body is sent uncompressed with a null encoding.
        ShopeeTracker.getInstance().handler?.info("TrackingSDK createGzip: stack:${error?.stackTraceToString()}\nbody:${body}")
        return Pair(RequestBody.create(mediaType, body), null)
    }
}
