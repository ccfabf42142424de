/*
 * Takes the stages of a Glide load that happen below the request (the request builder's load, the
 * engine, the data disk cache, decoding and the parsed original size and mime type) and notes them
 * in the url's record of GlideImageMonitor, which reports the load when its request finishes.
 */
package com.dalveren.luban.module.image.business.glide

import android.os.SystemClock
import com.dalveren.luban.base.logger.LLog

object GlideImageReporter {

    private const val TAG = "GlideImageReporter"

    private fun now() = SystemClock.uptimeMillis()

    fun onLoadStart(url: String, key: String?, platform: String) {
        GlideImageMonitor.record(url).platform = platform
    }

    fun onEngineLoadStart(url: String, key: String?) {
        GlideImageMonitor.record(url).engineStart = now()
    }

    fun onDataCacheLoadStart(url: String, key: String?) {
        GlideImageMonitor.record(url).dataCacheStart = now()
    }

    fun onDataCacheLoadEnd(url: String, key: String?, failed: Boolean, e: Throwable?) {
        val record = GlideImageMonitor.record(url)
        record.dataCacheEnd = now()
        if (failed && e != null) record.error = e
    }

    fun onDecodeStart(url: String, key: String?) {
        GlideImageMonitor.record(url).decodeStart = now()
    }

    fun onDecodeEnd(url: String, key: String?, failed: Boolean, e: Throwable?) {
        val record = GlideImageMonitor.record(url)
        record.decodeEnd = now()
        if (failed && e != null) record.error = e
    }

    fun onDecodeFailed(url: String, exception: Throwable) {
        LLog.d(TAG, "decode failed: $url, ${exception.message}")
        val record = GlideImageMonitor.record(url)
        record.decodeEnd = now()
        record.error = exception
    }

    fun onImageSizeParsed(url: String, width: Int, height: Int, mimeType: String?) {
        val record = GlideImageMonitor.record(url)
        record.originWidth = width
        record.originHeight = height
        record.mimeType = mimeType ?: ""
    }
}
