/*
 * Shared background bitmaps of the effect texts: initialize sets up one memory cache (an eighth
 * of the heap) that every EffectTextDrawable decodes its background files into, so texts using the
 * same style share the bitmaps.
 */
package com.dalveren.sz.mediasdk.effecttext.drawable

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache
import java.io.File

object EffectTextDrawableUtils {

    private var cache: LruCache<String, Bitmap>? = null

    @JvmStatic
    @Synchronized
    fun initialize() {
        if (cache != null) return
        val maxKb = (Runtime.getRuntime().maxMemory() / 1024 / 8).toInt()
        cache = object : LruCache<String, Bitmap>(maxKb) {
            override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount / 1024
        }
    }

    /** The decoded file, from the cache when it was read before; null when it can't be read. */
    @JvmStatic
    @Synchronized
    fun loadBitmap(path: String?): Bitmap? {
        if (path.isNullOrEmpty() || !File(path).isFile) return null
        initialize()
        cache?.get(path)?.let { return it }
        val bitmap = BitmapFactory.decodeFile(path) ?: return null
        cache?.put(path, bitmap)
        return bitmap
    }
}
