package com.dalveren.sz.mediasdk.trim.listener

/** Scrolling of the trim timeline: the time (s) under the centre line and what moved it. */
interface TrimTimelineCallback {
    fun onTimelineScroll(timeSecond: Double, byUser: Boolean, dragEnd: Boolean, flingEnd: Boolean, scrollIdle: Boolean)
}
