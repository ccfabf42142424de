package com.dalveren.sz.mediasdk.trim.listener

import android.view.MotionEvent

/** A touch on the trim timeline. */
interface TimelineTouchCallback {
    fun onTimelineTouch(event: MotionEvent)
}
