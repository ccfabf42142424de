/*
 * Takes thumbnails of an editor timeline on one worker thread. Each requested time (seconds on the
 * timeline) is mapped to the clip shown then and to the time inside that clip's file, the frame is
 * read with MediaMetadataRetriever, scaled to the requested size and turned by the rotation.
 * Frames may be served from and kept in a small memory cache. release and clearCache drop the
 * cache; release also cancels the requests not yet done.
 */
package com.dalveren.sz.sspplayer.thumbnail

import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.MediaMetadataRetriever
import android.util.LruCache
import com.dalveren.sz.sspeditor.SSPEditorClip
import com.dalveren.sz.sspplayer.thumbnail.config.ThumbnailConfig
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

object ThumbnailManager {

    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val generation = AtomicInteger()
    private val cache = object : LruCache<String, Bitmap>(16 * 1024 * 1024) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
    }

    /** count evenly spaced times from 0, e.g. duration 10 and count 4 give 0, 2.5, 5, 7.5. */
    @JvmStatic
    fun computeTimestamps(duration: Double, count: Int): DoubleArray {
        if (count <= 0) {
            return DoubleArray(0)
        }
        return DoubleArray(count) { i -> i * (duration / count) }
    }

    @JvmStatic
    fun requestThumbnails(config: ThumbnailConfig, listener: ThumbnailListener) {
        val requestGeneration = generation.get()
        executor.execute { shoot(config, listener, requestGeneration) }
    }

    @JvmStatic
    fun clearCache() {
        cache.evictAll()
    }

    @JvmStatic
    fun release() {
        generation.incrementAndGet()
        cache.evictAll()
    }

    private fun shoot(config: ThumbnailConfig, listener: ThumbnailListener, requestGeneration: Int) {
        val retrievers = HashMap<String, MediaMetadataRetriever>()
        try {
            config.timestamps.forEachIndexed { index, time ->
                if (generation.get() != requestGeneration) {
                    listener.onThumbCancel()
                    return
                }
                val timeMs = (time * 1000).toLong()
                val clip = clipAt(config, time)
                if (clip == null) {
                    listener.onThumbFailed(timeMs, index, -1, "no clip at $time s")
                    return@forEachIndexed
                }
                val clipTimeUs = ((clip.clipRange.start + (time - clip.displayRange.start)) * 1_000_000).toLong()
                val key = "${clip.path}@$clipTimeUs:${config.width}x${config.height}r${config.rotation}"
                var bitmap = if (config.useCache) cache.get(key) else null
                if (bitmap == null) {
                    bitmap = try {
                        val retriever = retrievers.getOrPut(clip.path) {
                            MediaMetadataRetriever().apply { setDataSource(clip.path) }
                        }
                        retriever.getFrameAtTime(maxOf(0L, clipTimeUs), MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                            ?.let { shape(it, config) }
                    } catch (e: RuntimeException) {
                        listener.onThumbFailed(timeMs, index, -2, e.message ?: e.toString())
                        return@forEachIndexed
                    }
                    if (bitmap != null && config.useCache) {
                        cache.put(key, bitmap)
                    }
                }
                if (bitmap == null) {
                    listener.onThumbFailed(timeMs, index, -3, "no frame at $time s in ${clip.path}")
                } else {
                    listener.onThumbSuccess(timeMs, index, clip, bitmap)
                }
            }
            listener.onThumbFinish()
        } finally {
            retrievers.values.forEach {
                try {
                    it.release()
                } catch (ignored: Exception) {
                }
            }
        }
    }

    /** The clip whose display range holds the time, else the last clip that starts before it. */
    private fun clipAt(config: ThumbnailConfig, time: Double): SSPEditorClip? {
        val clips = config.timeline?.allClips ?: return null
        return clips.firstOrNull { time >= it.displayRange.start && time < it.displayRange.end() }
            ?: clips.lastOrNull { it.displayRange.start <= time }
            ?: clips.firstOrNull()
    }

    private fun shape(frame: Bitmap, config: ThumbnailConfig): Bitmap {
        var result = frame
        if (config.width > 0 && config.height > 0 && (frame.width != config.width || frame.height != config.height)) {
            result = Bitmap.createScaledBitmap(frame, config.width, config.height, true)
        }
        if (config.rotation % 360 != 0) {
            val matrix = Matrix().apply { postRotate(config.rotation.toFloat()) }
            result = Bitmap.createBitmap(result, 0, 0, result.width, result.height, matrix, true)
        }
        return result
    }
}
