/*
 * Draws a full-screen overlay on an activity with Java heap, native heap and free runtime memory,
 * refreshed each second. All state lives in this singleton: show adds a fresh overlay and starts
 * one shared Timer, whose background task builds styled text and posts it to the UI thread. stop
 * cancels the timer and removes the overlay.
 */
package com.dalveren.app.ui.setting.ForbiddenZone

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.graphics.Color
import android.os.Debug
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.WorkerThread

import com.devspark.robototextview.widget.RobotoTextView
import com.facebook.react.bridge.UiThreadUtil
import com.dalveren.app.R
import com.dalveren.app.application.ShopeeApplication

import java.util.Locale
import java.util.Timer
import java.util.TimerTask

object MemoryMonitor {
    private var maxHeapKb = 0
    private var overlayView: View? = null
    private var timer: Timer? = null

    val activityManager: ActivityManager
        get() = ShopeeApplication.get().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    @SuppressLint("InflateParams")
    fun show(activity: Activity) {
        val forbiddenZoneStore = ShopeeApplication.get().component.forbiddenZoneStore()
        // With no store or the monitor disabled, nothing changes, including any overlay or timer
        // already present.
        if (forbiddenZoneStore == null || !forbiddenZoneStore.isMemoryMonitorEnabled()) return
        removeOverlay()

        overlayView = LayoutInflater.from(ShopeeApplication.get()).inflate(R.layout.memory_monitor_overlay, null)

        activity.window?.addContentView(
                overlayView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        )
        )
        // The timer starts only once; later show calls swap the overlay while the running task
        // writes into whichever overlay is current. The first refresh comes after one second, then
        // every second.
        if (timer == null) {
            maxHeapKb = getMemoryClassKb()
            timer = Timer().apply {
                schedule(MemoryRefreshTask(), 1000, 1000)
            }
        }
    }

    fun removeOverlay() {
        // Any exception is swallowed; if removeView throws, overlayView keeps its old value.
        runCatching {
            (overlayView?.parent as? ViewGroup)?.run {
                removeView(overlayView)
            }
            overlayView = null
        }
    }

    /**
     * Takes kilobytes: 2048 gives "2.0 MB", and the English locale fixes the dot as decimal
     * separator.
     */
    fun formatMegabytes(sizeInKb: Float): String {
        return String.format(Locale.ENGLISH, "%.1f MB", sizeInKb / 1024.0f)
    }

    /**
     * Returns used heap bytes divided by 1024, which is kilobytes, the unit formatMegabytes
     * expects.
     */
    fun getUsedJavaHeapMb(): Float {
        return (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1024.0f
    }

    /**
     * memoryClass is in megabytes, so 256 gives 262144 KB; the result is cached once nonzero.
     */
    fun getMemoryClassKb(): Int {
        if (maxHeapKb == 0) {
            maxHeapKb = activityManager.memoryClass * 1024
        }
        return maxHeapKb
    }

    /**
     * Clearing timer lets a later show start a new one.
     */
    fun stop() {
        timer?.cancel()
        timer?.purge()
        timer = null
        removeOverlay()
    }

    class MemoryRefreshTask : TimerTask() {
        override fun run() {
            updateStats()
        }
    }

    @WorkerThread
    private fun updateStats() {
        val freeInKb = Runtime.getRuntime().freeMemory() / 1024.0f
        val sb = SpannableStringBuilder()

        val jHeapInKb = getUsedJavaHeapMb()
        val nHeapInKb = (Debug.getNativeHeapSize() - Debug.getNativeHeapFreeSize()) / 1024.0f

        // Both values are in KB: with 262144 KB, 220000 used gives 0.84 and red text, 170000 gives
        // 0.65 and yellow, and anything up to 0.6 stays uncoloured.
        val percentageJavaHeap = jHeapInKb / maxHeapKb.toFloat()
        sb.append("Java: ")
        if (percentageJavaHeap > .8f) {
            val spannableString = SpannableString(formatMegabytes(jHeapInKb))
            spannableString.setSpan(
                    ForegroundColorSpan(Color.RED),
                    0,
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            sb.append(spannableString)
        } else if (percentageJavaHeap > .6f) {
            val spannableString = SpannableString(formatMegabytes(jHeapInKb))
            spannableString.setSpan(
                    ForegroundColorSpan(Color.YELLOW),
                    0,
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            sb.append(spannableString)
        } else {
            sb.append(formatMegabytes(jHeapInKb))
        }

        sb
                .append("\nNative: ")
                .append(formatMegabytes(nHeapInKb))

        sb
                .append("\nRuntime Free: ")
                .append(formatMegabytes(freeInKb))

        // Views are touched only on the UI thread; if stop has cleared overlayView by then, the
        // update is skipped.
        UiThreadUtil.runOnUiThread {
            overlayView?.findViewById<RobotoTextView>(R.id.tvModuleName)?.text = sb
        }
    }
}
