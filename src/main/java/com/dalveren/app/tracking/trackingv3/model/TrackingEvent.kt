/*
 * Wraps an Info with a page id plus fixed type "v3", source "android" and a creation time, all
 * written by Gson when serialized.
 */
package com.dalveren.app.tracking.trackingv3.model

private const val TAG = "TrackingEvent"

class TrackingEvent(val pageId: String, val info: Info) {

    constructor(info: Info) : this("", info)

    private val type: String = "v3"
    private val source: String = "android"
    /**
     * Milliseconds since the epoch, taken when the object is constructed, not when it is sent.
     */
    private val timestamp: Long = System.currentTimeMillis()

    fun isClickEvent(): Boolean {
        return info.isClickEvent()
    }

    fun isV3Event(): Boolean {
        return "v3" == type
    }

    override fun toString(): String {
        return "TrackingEvent(pageId='$pageId', info=$info, type='$type', source='$source', timestamp=$timestamp)"
    }


}
