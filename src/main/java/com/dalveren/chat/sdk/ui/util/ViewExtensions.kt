package com.dalveren.chat.sdk.ui.util

import android.os.SystemClock
import android.view.View

/**
 * Shows the view at full opacity.
 */
fun View.show() {
    visibility = View.VISIBLE
    alpha = 1f
}

/**
 * Keeps the view visible but faded to the given opacity.
 */
fun View.dim(alpha: Float) {
    visibility = View.VISIBLE
    this.alpha = alpha
}

/**
 * A click listener that ignores taps coming sooner than intervalMs after the last handled one.
 */
fun View.setThrottledClickListener(listener: (View) -> Unit, intervalMs: Long) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= intervalMs) {
            lastClick = now
            listener(view)
        }
    }
}
