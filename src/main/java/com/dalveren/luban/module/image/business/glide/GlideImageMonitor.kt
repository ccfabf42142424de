/*
 * Follows each Glide request by url, from SingleRequest's begin to its finish: memory and disk
 * cache lookups, the source fetch, the target size, the loaded resource and its data source. The
 * stages that GlideImageReporter sees (engine, data cache, decode, original size) go into the same
 * record. When a request finishes its record becomes an ImageData handed to the image module; a
 * cancelled request is dropped. eventListener takes the Glide memory cache's reads and writes: a
 * read of a url whose request is in flight marks it as a memory cache hit.
 */
package com.dalveren.luban.module.image.business.glide

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.SystemClock
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.Resource
import com.dalveren.luban.api.image.ImageData
import com.dalveren.luban.api.image.ImageEventListener
import com.dalveren.luban.api.image.ImageModuleApi
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.common.spear.SpearLoader
import com.dalveren.luban.common.spear.SpearRegistry
import com.dalveren.luban.common.utils.page.PageTracker
import java.util.concurrent.ConcurrentHashMap

object GlideImageMonitor {

    private const val TAG = "GlideImageMonitor"
    private const val MAX_RECORDS = 512

    internal class Record(val url: String) {
        var platform: String = ""
        var requestStart: Long = 0
        var engineStart: Long = 0
        var resourceCacheStart: Long = 0
        var resourceCacheEnd: Long = 0
        var dataCacheStart: Long = 0
        var dataCacheEnd: Long = 0
        var sourceStart: Long = 0
        var sourceEnd: Long = 0
        var decodeStart: Long = 0
        var decodeEnd: Long = 0
        var memoryCacheHit: Boolean = false
        var targetWidth: Int = 0
        var targetHeight: Int = 0
        var originWidth: Int = 0
        var originHeight: Int = 0
        var mimeType: String = ""
        var dataSource: DataSource? = null
        var bitmapBytes: Long = 0
        var error: Throwable? = null
    }

    private val records = ConcurrentHashMap<String, Record>()

    internal fun record(url: String): Record {
        records[url]?.let { return it }
        if (records.size >= MAX_RECORDS) {
            records.clear()
        }
        return records.getOrPut(url) { Record(url) }
    }

    private fun now() = SystemClock.uptimeMillis()

    /** The url of a memory cache key: the model Glide's engine key names ("EngineKey{model=...,"). */
    private fun urlOf(key: Key): String? {
        val text = key.toString()
        val start = text.indexOf("model=")
        if (start < 0) return null
        val end = text.indexOf(", ", start)
        return if (end < 0) null else text.substring(start + "model=".length, end)
    }

    val eventListener: ImageEventListener = object : ImageEventListener {
        override fun onCacheGet(key: Key, resource: Resource<*>) {
            val record = urlOf(key)?.let { records[it] } ?: return
            record.memoryCacheHit = true
            record.bitmapBytes = resource.size.toLong()
        }

        override fun onCachePut(key: Key, resource: Resource<*>) {
            val record = urlOf(key)?.let { records[it] } ?: return
            record.bitmapBytes = resource.size.toLong()
        }

        override fun onCacheRemove(key: Key, resource: Resource<*>) {
            LLog.d(TAG, "memory cache remove: ${urlOf(key)}, ${resource.size} bytes")
        }
    }

    fun onRequestStart(url: String, key: String?, platform: String) {
        val record = Record(url)
        record.platform = platform
        record.requestStart = now()
        records[url]?.let {
            // Stages the request builder saw before the request began stay with it.
            record.engineStart = it.engineStart
            record.originWidth = it.originWidth
            record.originHeight = it.originHeight
            record.mimeType = it.mimeType
        }
        records[url] = record
    }

    fun onMemoryCacheHit(url: String, key: String?) {
        record(url).memoryCacheHit = true
    }

    fun onResourceCacheStart(url: String, key: String?) {
        record(url).resourceCacheStart = now()
    }

    fun onResourceCacheFinish(url: String, key: String?, failed: Boolean, e: Throwable?) {
        val record = record(url)
        record.resourceCacheEnd = now()
        if (failed && e != null) record.error = e
    }

    fun onSourceStart(url: String, key: String?) {
        record(url).sourceStart = now()
    }

    fun onSourceFinish(url: String, key: String?, failed: Boolean, e: Throwable?) {
        val record = record(url)
        record.sourceEnd = now()
        if (failed && e != null) record.error = e
    }

    fun onSizeReady(url: String, width: Int, height: Int) {
        val record = record(url)
        record.targetWidth = width
        record.targetHeight = height
    }

    fun recordResource(url: String, resource: Any?) {
        val bitmap = when (resource) {
            is Bitmap -> resource
            is BitmapDrawable -> resource.bitmap
            else -> null
        }
        if (bitmap != null) {
            record(url).bitmapBytes = bitmap.allocationByteCount.toLong()
        }
    }

    fun recordDataSource(url: String, source: DataSource?) {
        record(url).dataSource = source
    }

    fun onCancel(url: String) {
        records.remove(url)
    }

    fun onRequestFinish(url: String, key: String?, failed: Boolean, e: Throwable?) {
        val record = records.remove(url) ?: return
        if (failed) record.error = e ?: record.error
        val data = toImageData(record, failed)
        try {
            val api = SpearLoader.load(ImageModuleApi::class.java)
                ?: SpearRegistry.factories()[ImageModuleApi::class.java]?.invoke() as? ImageModuleApi
            api?.report(data)
        } catch (t: Throwable) {
            LLog.e(TAG, t, "report image failed")
        }
    }

    private fun toImageData(record: Record, failed: Boolean): ImageData {
        val end = now()
        return ImageData().apply {
            imageUrl = record.url
            reqHost = runCatching { Uri.parse(record.url).host }.getOrNull() ?: ""
            platform = record.platform
            pageId = PageTracker.getCurrentPage().pageId
            logType = if (failed) "fail" else "success"
            val source = record.dataSource
            isCache = if (record.memoryCacheHit || (source != null && source != DataSource.REMOTE && source != DataSource.LOCAL)) "1" else "0"
            fetchType = source?.name ?: ""
            imageType = record.mimeType
            originSize = "${record.originWidth}x${record.originHeight}"
            fetchSize = "${record.targetWidth}x${record.targetHeight}"
            originWidth = record.originWidth.toDouble()
            originHeight = record.originHeight.toDouble()
            if (record.requestStart > 0) querySpeed = (end - record.requestStart).toDouble()
            if (record.decodeStart > 0 && record.decodeEnd >= record.decodeStart) {
                decodeSpeed = (record.decodeEnd - record.decodeStart).toDouble()
            }
            memBitmapSize = record.bitmapBytes.toDouble()
            if (record.targetWidth > 0 && record.originWidth > 0) {
                downScaleRatio = record.originWidth.toDouble() / record.targetWidth
            }
            GlideUtils.getMemoryCache()?.let { cache ->
                memory = cache.currentSize.toDouble()
                memoryThreshold = cache.maxSize.toDouble()
            }
            isOverSize = record.targetWidth > 0 && record.originWidth > record.targetWidth * 2
        }
    }
}
