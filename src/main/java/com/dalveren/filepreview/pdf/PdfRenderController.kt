/*
 * Opens a PDF file with the platform PdfRenderer and turns its pages into bitmaps sized to a
 * requested width, keeping them in an LRU cache limited by memory. All renderer work runs on one
 * single-thread executor, so page opens, renders and the final close happen in the order they were
 * submitted. openDocument must finish before the other public methods are used, because it sets up
 * the renderer, the aspect-ratio table and the cache. It also records ratios for up to the first
 * 50 pages and pre-renders up to the first 15 at screen width. loadBitmap returns a cached bitmap
 * directly or renders the page on the executor, then renders up to five following pages.
 */
package com.dalveren.filepreview.pdf

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.Build
import android.os.ParcelFileDescriptor
import androidx.annotation.RequiresApi
import androidx.annotation.WorkerThread
import androidx.collection.LruCache
import androidx.collection.SparseArrayCompat
import java.io.File
import java.util.concurrent.Executors
import kotlin.math.min
import kotlin.math.roundToInt

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class PdfRenderController(private val file: File) {

    /**
     * One thread handles every renderer call, including the close that close() submits, so no two
     * renderer calls overlap.
     */
    private val executor = Executors.newSingleThreadExecutor()

    /**
     * Cleared by close(); tasks already queued check it and skip rendering once it is false.
     */
    private var open = true

    private lateinit var renderer: PdfRenderer

    /**
     * Width divided by height for each page index; a missing or non-positive entry means the ratio
     * still has to be read from the page.
     */
    private lateinit var aspectRatioArray: SparseArrayCompat<Float>

    private lateinit var bitmapCache: LruCache<Int, Bitmap>

    /**
     * Budget in kilobytes, a tenth of the max heap, matching sizeOf below; e.g. a 256 MB heap
     * gives 26214 KB, room for about four 1080×1440 ARGB_8888 bitmaps of 6075 KB each.
     */
    private fun computeCacheSize(): Int = ((Runtime.getRuntime().maxMemory() / 1024).toInt() / 10)

    /**
     * Queues the renderer close behind any pending work, then stops the executor, which rejects
     * tasks submitted after this.
     */
    fun close() {
        open = false
        executor.submit(Runnable {
            renderer.close()
        })
        executor.shutdown()
    }

    fun getPageCount(): Int = renderer.pageCount

    /**
     * Returns null for pages whose ratio has not been recorded or is not positive.
     */
    fun getAspectRatio(index: Int): Float? = aspectRatioArray[index]?.takeIf { it > 0 }

    /**
     * The callback runs on the executor thread, with true once the file is open and the first
     * pages are measured; any failure during that work closes what was opened and reports false.
     */
    fun openDocument(callback: (Boolean) -> Unit) {
        executor.submit(Runnable {
            var pdfFile: ParcelFileDescriptor? = null
            try {
                pdfFile = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
                renderer = PdfRenderer(pdfFile)
                val pageCount = renderer.pageCount
                aspectRatioArray = SparseArrayCompat(pageCount)
                bitmapCache = object : LruCache<Int, Bitmap>(computeCacheSize()) {
                    override fun sizeOf(key: Int, value: Bitmap): Int {
                        return value.byteCount / 1024
                    }
                }

                // Measuring stops after 50 pages and pre-rendering after 15, which bounds the work
                // done before the callback.
                val size = min(pageCount, 50)
                for (index in 0..<size) {
                    var page: PdfRenderer.Page? = null
                    try {
                        page = renderer.openPage(index)
                        val aspectRatio = page.width.toFloat() / page.height
                        aspectRatioArray.put(index, aspectRatio)

                        val screenWidth = Resources.getSystem().displayMetrics.widthPixels

                        if (index < 15) {
                            // The height follows the page shape: a 612×792 page (ratio about
                            // 0.773) on a 1080-pixel-wide screen gets a 1080×1398 bitmap.
                            val bitmap = Bitmap.createBitmap(screenWidth, (screenWidth / aspectRatio).roundToInt(), Bitmap.Config.ARGB_8888)
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            bitmapCache.put(index, bitmap)
                        }
                        page.close()
                    } catch (throwable: Throwable) {
                        try {
                            page?.close()
                        } catch (_: Throwable) {
                        }
                        // Rethrown after the page is closed, so the outer handler cleans up and
                        // reports false.
                        throw throwable
                    }
                }
            } catch (e: Throwable) {
                try {
                    // Once the renderer exists, closing it also releases the descriptor; before
                    // that, only the descriptor is open.
                    if (::renderer.isInitialized) renderer.close() else pdfFile?.close()
                } catch (_: Throwable) {
                }
                callback(false)
                // After a failed open the executor is shut down, so this controller cannot be
                // reused.
                executor.shutdown()
                return@Runnable
            }
            callback(true)
        })
    }

    /**
     * Background pre-render used by loadBitmap; it renders one page into the cache without a
     * callback, and on OutOfMemoryError it empties the cache to free memory.
     */
    @WorkerThread
    private fun renderPage(index: Int, width: Int) {
        var page: PdfRenderer.Page? = null
        try {
            val aspectRatioCache = aspectRatioArray[index]
            page = renderer.openPage(index)
            // Uses the recorded ratio, or measures the page and records the ratio when it is
            // missing, so later getAspectRatio calls see it.
            val aspectRatio = if (aspectRatioCache == null || aspectRatioCache <= 0) {
                val aspectRatioTemp = page.width.toFloat() / page.height
                aspectRatioArray.put(index, aspectRatioTemp)
                aspectRatioTemp
            } else {
                aspectRatioCache
            }
            if (aspectRatio >= 0 && open) {
                val bitmap = Bitmap.createBitmap(width, (width / aspectRatio).roundToInt(), Bitmap.Config.ARGB_8888)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                bitmapCache.put(index, bitmap)
            }
            page.close()
        } catch (t: Throwable) {
            if (t is OutOfMemoryError) {
                bitmapCache.evictAll()
            }
            try {
                page?.close()
            } catch (_: Throwable) {
            }
        }
    }

    fun loadBitmap(index: Int, width: Int, callback: (Bitmap?) -> Unit) {
        // Out-of-range indexes and cache hits are answered at once on the caller's thread; only
        // cache misses are answered from the executor thread.
        if (index < 0 || index >= renderer.pageCount) {
            callback(null)
        } else {
            val cache = bitmapCache[index]
            if (cache != null) {
                callback(cache)
            } else {
                executor.submit(Runnable {
                    var page: PdfRenderer.Page? = null
                    try {
                        val aspectRatioCache = aspectRatioArray[index]
                        page = renderer.openPage(index)
                        val aspectRatio = if (aspectRatioCache == null || aspectRatioCache <= 0) {
                            val aspectRatioTemp = page.width.toFloat() / page.height
                            aspectRatioArray.put(index, aspectRatioTemp)
                            aspectRatioTemp
                        } else {
                            aspectRatioCache
                        }
                        // After close(), the request is answered with null instead of rendering.
                        if (aspectRatio <= 0 || !open) {
                            callback(null)
                        } else {
                            val bitmap = Bitmap.createBitmap(width, (width / aspectRatio).roundToInt(), Bitmap.Config.ARGB_8888)
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            bitmapCache.put(index, bitmap)
                            callback(bitmap)
                        }
                        page.close()

                        // Pre-render the following pages in the background
                        val size = (index + 5).coerceAtMost(aspectRatioArray.size() - 1)
                        // Pre-renders pages index+1 to size, where size is index+5 capped at the
                        // number of recorded ratios minus one; e.g. index 10 with 50 entries
                        // renders pages 11 to 15. The run is skipped when the last page of that
                        // range already has a recorded ratio.
                        if (open && size > index && !aspectRatioArray.containsKey(size)) {
                            for (idx in (index + 1)..size) {
                                renderPage(idx, width)
                            }
                        }
                    } catch (t: Throwable) {
                        if (t is OutOfMemoryError) {
                            bitmapCache.evictAll()
                        }
                        callback(null)
                        try {
                            page?.close()
                        } catch (_: Throwable) {
                        }
                    }
                })
            }
        }
    }
}
