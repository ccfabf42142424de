/*
 * Cuts evenly spaced frames of a video into thumbnails on a background thread and hands each to a
 * callback with its cell index. Frames are kept in a small memory cache by path, size and time, so
 * a strip shown again does not decode twice. The "FFmpeg" path is for videos the hardware decoder
 * cannot seek well: it asks the platform retriever for the exact frame instead of the nearest key
 * frame (this app has no FFmpeg frame grabber).
 */
package com.dalveren.sz.mediasdk.trim.utils

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.LruCache
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ThumbnailLoader {
  private val executor: ExecutorService = Executors.newSingleThreadExecutor()
  private val cache = object : LruCache<String, Bitmap>(CACHE_BYTES) {
    override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
  }

  /** Bumped by release; a load started before that stops at its next frame. */
  @Volatile
  private var generation = 0

  fun shootVideoThumbInBackground(
    context: Context,
    thumbnailWidth: Int,
    thumbnailHeight: Int,
    videoUri: Uri,
    totalThumbnailCount: Int,
    startTime: Long,
    endTime: Long,
    timePointMap: MutableMap<Any, Any>?,
    thumbnailSingleCallback: ThumbnailCallback<Bitmap?, Int>
  ) {
    shoot(context, thumbnailWidth, thumbnailHeight, videoUri, totalThumbnailCount, startTime, endTime,
      timePointMap, thumbnailSingleCallback, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
  }

  fun shootVideoThumbInBackgroundFFmpeg(
    context: Context,
    thumbnailWidth: Int,
    thumbnailHeight: Int,
    videoUri: Uri,
    totalThumbnailCount: Int,
    startTime: Long,
    endTime: Long,
    timePointMap: MutableMap<Any, Any>?,
    thumbnailSingleCallback: ThumbnailCallback<Bitmap?, Int>
  ) {
    shoot(context, thumbnailWidth, thumbnailHeight, videoUri, totalThumbnailCount, startTime, endTime,
      timePointMap, thumbnailSingleCallback, MediaMetadataRetriever.OPTION_CLOSEST)
  }

  /** Times are in ms; cell i shows the frame at startTime + i * (endTime - startTime) / count. */
  private fun shoot(
    context: Context, width: Int, height: Int, uri: Uri, count: Int, startTime: Long, endTime: Long,
    timePointMap: MutableMap<Any, Any>?, callback: ThumbnailCallback<Bitmap?, Int>, option: Int
  ) {
    if (count <= 0 || width <= 0 || height <= 0) {
      return
    }
    val step = (endTime - startTime).coerceAtLeast(0L) / count
    val loadGeneration = generation
    executor.execute {
      val retriever = MediaMetadataRetriever()
      try {
        retriever.setDataSource(context, uri)
        for (i in 0 until count) {
          if (loadGeneration != generation) {
            return@execute
          }
          val timeMs = startTime + i * step
          timePointMap?.put(i, timeMs)
          val key = cacheKey(uri.toString(), width, height) + "_" + timeMs
          var bitmap = cache.get(key)
          if (bitmap == null) {
            bitmap = retriever.getFrameAtTime(timeMs * 1000L, option)?.let {
              Bitmap.createScaledBitmap(it, width, height, true)
            }
            bitmap?.let { cache.put(key, it) }
          }
          callback.onBitmapReady(bitmap, i)
        }
      } catch (e: Exception) {
        Logger.error(TAG, "shoot thumbnails failed: $uri, ${e.message}")
      } finally {
        try {
          retriever.release()
        } catch (e: Exception) {
          Logger.error(TAG, "release retriever failed: ${e.message}")
        }
      }
    }
  }

  /** Drops the cached thumbnails of one video at one size. */
  fun clearThumbCache(path: String?, width: Int, height: Int) {
    if (path == null) {
      return
    }
    val prefix = cacheKey(Uri.fromFile(java.io.File(path)).toString(), width, height)
    val plainPrefix = cacheKey(path, width, height)
    cache.snapshot().keys
      .filter { it.startsWith(prefix) || it.startsWith(plainPrefix) }
      .forEach { cache.remove(it) }
  }

  /** Stops the loads under way and drops the cached thumbnails; later loads start afresh. */
  fun release() {
    generation++
    cache.evictAll()
  }

  companion object {
    private const val TAG = "ThumbnailLoader"
    private const val CACHE_BYTES = 8 * 1024 * 1024

    private fun cacheKey(path: String, width: Int, height: Int) = "${path}_${width}x$height"

    /** The length from start to end (ms) in seconds with one decimal, e.g. 0..1000 -> "1.0s". */
    @JvmStatic
    fun formatTimeRange(start: Long, end: Long): String {
      return String.format(Locale.US, "%.1fs", (end - start) / 1000f)
    }

    @JvmStatic
    fun formatTime(start: Long, end: Long): String {
      return formatTimeRange(start, end)
    }
  }
}
