/*
 * Holds one process-wide Picasso instance. It has a memory cache sized from the device heap, an
 * OkHttp disk downloader in a per-process cache directory, and extra request handlers taken from
 * the image browser view. Properties initialize in declaration order, so context must stay above
 * picasso, whose builder reads it through getCacheSize and getCacheDir.
 */
package com.dalveren.app.picasso

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.ui.image.ImageBrowserView
import com.dalveren.app.util.ProcessHelper
import com.squareup.picasso.LruCache
import com.squareup.picasso.Picasso
import com.jakewharton.picasso.OkHttp3Downloader
import java.io.File

// it's thread-safe.
object PicassoProvider {
    val context: Context = ShopeeApplication.getApplication()

    val picasso: Picasso = Picasso.Builder(context)
        .apply {
            val calculator = LruCache(getCacheSize())
            this.memoryCache(calculator)
            val cacheDir = getCacheDir()
            val provider = OkHttp3Downloader(cacheDir)
            this.downloader(provider)
            this.addRequestHandler(ImageBrowserView.Base64RequestHandler())
            this.addRequestHandler(ImageBrowserView.VideoFrameRequestHandler())
            this.addRequestHandler(ImageBrowserView.VideoThumbRequestHandler())
        }
        .build()

    fun getCacheSize(): Int {
        val availableMemoryInMb = context.run {
            val service = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val isLargeHeap: Boolean = (this.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0
            if (isLargeHeap) {
                // if it's in large heap, feel free to use as much as system.
                service.largeMemoryClass
            } else {
                service.memoryClass
            }
        }
        // Uses one fifteenth of the heap class in bytes. For example, a memoryClass of 256 gives
        // 268435456 / 15 = 17895697 bytes. The 1024L makes the final multiply Long.
        return ((availableMemoryInMb * 1024 * 1024L) / 15).toInt()
    }

    fun getCacheName(): String {
        // each process gets its own cache name.
        val processName = ProcessHelper.getCurrentProcessName()
        // For example, a process named "x:remote" yields "remote" and a suffixed cache name. A
        // name without a colon, or a null name, yields an empty or null value and the base name.
        val cacheName = processName?.substringAfter(":", "")
        return if (cacheName.isNullOrEmpty()) {
            "shopee_picasso_cache"
        } else {
            "shopee_picasso_cache_$cacheName"
        }
    }

    fun getCacheDir(): File {
        // cache directory of the current process, created if missing.
        return File(context.applicationContext.cacheDir, getCacheName())
            .apply {
                if (!this.exists()) {
                    this.mkdirs()
                }
            }
    }
}
