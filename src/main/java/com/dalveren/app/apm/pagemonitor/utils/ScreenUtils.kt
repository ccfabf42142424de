/*
 * Captures a downscaled screenshot of an activity's decor view and hands it, with the capture
 * start time, to a callback. computeScale limits the bitmap's pixel area to maxArea while keeping
 * the aspect ratio. getScreenShot uses PixelCopy on Android O and later and the drawing cache
 * below that. A zero-sized view or a failure yields a null bitmap.
 */
package com.dalveren.app.apm.pagemonitor.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import androidx.annotation.MainThread
import androidx.annotation.RequiresApi
import com.dalveren.log.LogUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlin.math.ceil
import kotlin.math.sqrt

class ScreenUtils (
    val maxArea: Double
) {
    companion object {
        /**
         * Main-looper handler shared by all instances; PixelCopy delivers its results through it
         * on the main thread.
         */
        private val uiHandler by lazy { Handler(Looper.getMainLooper()) }
        private const val TAG = "ScreenUtils"
    }

    /**
     * Returns a per-side factor so that width*scale times height*scale is about maxArea. For
     * example, with maxArea 82944 (216*384), a 1080x1920 view has area 2073600, so the scale is
     * sqrt(0.04) = 0.2, giving 216x384. Areas below maxArea keep scale 1.0.
     */
    fun computeScale(width: Int, height: Int): Double {
        val area = width * height
        return if (area < maxArea) {
            1.0
        } else {
            sqrt(maxArea / area)
        }
    }


    fun getScreenShot(activity: Activity, callback: (Bitmap?, Long) -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getScreenShotV262(activity, callback)
        } else {
            getScreenShotV1(activity, callback)
        }
    }

    @MainThread
    private fun getScreenShotV1(activity: Activity, callback: (Bitmap?, Long) -> Unit) {
        // Runs the capture on the main thread through an asynchronous-handler dispatcher, so the
        // callback also fires on the main thread.
        GlobalScope.launch(
            HandlerCompat.createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher("fast-main")
        ) {
            val startTime = System.currentTimeMillis()
            
            try {
                activity.window?.let { window ->
                    val decorView = window.decorView
                    // The cache must be enabled before drawingCache is read below.
                    decorView.isDrawingCacheEnabled = true
                    decorView.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_LOW
                    val scale = computeScale(decorView.width, decorView.height)
                    // Zero size means the view is not laid out yet; the callback gets null and the
                    // cache is never read.
                    if (decorView.width == 0 || decorView.height == 0) {
                        callback.invoke(null, startTime)
                        return@launch
                    }
                    // ceil plus coerceAtLeast(1) keeps each side at least one pixel; for example
                    // 1080*0.2 gives exactly 216.
                    val bitmap: Bitmap = Bitmap.createScaledBitmap(
                        decorView.drawingCache,
                        ceil(decorView.width * scale).toInt().coerceAtLeast(1),
                        ceil(decorView.height * scale).toInt().coerceAtLeast(1), false
                    )
                    decorView.isDrawingCacheEnabled = false
                    callback.invoke(bitmap, startTime)
                    LogUtil.debug(
                        TAG,
                        "screenShot success, scale=${scale}, maxArea=${maxArea}"
                    )
                }
            } catch (throwable: Throwable) {
                // Any exception during capture, including from the drawing cache, gives the
                // callback a null bitmap.
                callback.invoke(null, startTime)
                LogUtil.debug(
                    TAG,
                    "screenShot failed, ${throwable.stackTraceToString()}"
                )
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun getScreenShotV262(activity: Activity, callback: (Bitmap?, Long) -> Unit) {
        // Taken before capture and passed through to the callback, so the caller can measure how
        // long the capture took.
        val startTime = System.currentTimeMillis()
        val window = activity.window
        if (window != null) {
            try {
                val decorView = window.decorView
                val scale = computeScale(decorView.width, decorView.height)

                if (decorView.width == 0 || decorView.height == 0) {
                    LogUtil.error(
                        TAG,
                        "getScreenShotV26() >>> decorView width/height is 0"
                    )
                    callback.invoke(null, startTime)
                    return
                }
                // RGB_565 has no alpha channel and uses two bytes per pixel, half the size of
                // ARGB_8888.
                val bitmap = Bitmap.createBitmap(
                    ceil(decorView.width * scale).toInt().coerceAtLeast(1),
                    ceil(decorView.height * scale).toInt().coerceAtLeast(1),
                    Bitmap.Config.RGB_565
                )

                // The source rectangle covers the whole decor view in window coordinates.
                // PixelCopy scales it down into the smaller bitmap.
                val location = IntArray(2)
                decorView.getLocationInWindow(location)
                val locationOfViewInWindow = Rect(
                    location[0], location[1],
                    location[0] + decorView.width,
                    location[1] + decorView.height
                )
                // Asynchronous; the result arrives on uiHandler, and the bitmap reaches the
                // callback only if the copy succeeds.
                PixelCopy.request(
                    window,
                    locationOfViewInWindow,
                    bitmap,
                    { onShotResult(callback, bitmap, startTime, scale, it) },
                    uiHandler
                )
            } catch (throwable: Throwable) {
                callback.invoke(null, startTime)
                LogUtil.error(
                    TAG,
                    "screenShot failed, ${throwable.stackTraceToString()}",
                )
            }
        } else {
            // Without a window there is nothing to copy, so null is returned at once.
            callback.invoke(null, startTime)
            LogUtil.error(
                TAG,
                "screenShot failed, activity is null}"
            )
        }
    }

    private fun onShotResult(
        callback: (Bitmap?, Long) -> Unit, bitmap: Bitmap, startTime: Long, scale: Double,
        errorCode: Int
    ) {
        // On any error code other than SUCCESS the partly filled bitmap is discarded and null is
        // passed instead.
        if (errorCode == PixelCopy.SUCCESS) {
            callback.invoke(bitmap, startTime)
            LogUtil.debug(
                TAG,
                "screenShot success scale=${scale}, maxArea=216.0 * 384.0"
            )
        } else {
            callback.invoke(null, startTime)
            LogUtil.error(
                TAG,
                "screenShot failed with error code: $errorCode"
            )
        }
    }

}
