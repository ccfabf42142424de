/*
 * Tracks delayed impressions for list positions by posting one message per position to a handler,
 * with a one-second delay, so that the handler's receiver sees only positions that stayed visible
 * that long. scheduleImpression tags each view with its position so cancelImpression can remove
 * that view's pending message later. On pause all pending messages and collected impressions are
 * cleared. On resume every position in positionRange is posted again. Both handler and
 * positionRange are lateinit, so they must be assigned before any scheduling, reset or resume
 * call.
 */
package com.dalveren.app.tracking

import android.os.Handler
import android.os.Message
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.gson.JsonObject

open class ImpressionObserver : LifecycleObserver {
    interface ImpressionRange {
        val start: Int
        val end: Int
    }

    class ImpressionTarget {
        val targetName: String
            get() = throw NullPointerException()
    }

    var listener: ImpressionTarget? = null
    protected lateinit var handler: Handler
    protected lateinit var positionRange: ImpressionRange
    /**
     * Collected impression payloads; ImpressionObserverDoLogging reads them when reporting, and
     * reset empties them.
     */
    internal val impressions: MutableList<JsonObject> = mutableListOf()
    private var paused = false
    private fun notifyListener() {
        listener?.run { targetName }
    }

    /**
     * Runs the listener step only when impressions were collected, then drops every pending
     * message on the handler, since a null token matches all of them.
     */
    open fun reset() {
        if (impressions.isNotEmpty()) {
            notifyListener()
            impressions.clear()
        }
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Removing first keeps at most one pending message per position: if position 5 is scheduled at
     * 0 ms and again at 400 ms, only the second fires, at 1400 ms.
     */
    fun scheduleImpression(view: View?, position: Int) {
        view ?: return
        with(handler) {
            removeMessages(position)
            sendMessageDelayed(
                Message().apply {
                    what = position
                },
                1000,
            )
        }
        view.tag = position
    }

    /**
     * Ignores views without an Int tag, which covers views never passed to scheduleImpression.
     */
    fun cancelImpression(view: View?) {
        if (view == null || view.tag == null || view.tag !is Int) {
            return
        }
        handler.removeMessages(view.tag as Int)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        paused = true
        reset()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Only a resume that follows onPause re-posts messages; the range's end is exclusive, so
        // start 2 and end 5 re-post positions 2, 3 and 4.
        if (paused) {
            positionRange.run {
                for (i in start until end) {
                    handler.removeMessages(i)
                    handler.sendMessageDelayed(Message().apply { what = i }, 1000)
                }
            }
        }
        paused = false
    }
}
