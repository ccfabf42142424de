package com.dalveren.sz.mediasdk.flow.model

/** One item of the media flow, as the host supplies it: its cover image and the media to play. */
interface FlowDataHolder {
    fun getCoverUrl(): String?

    fun mediaPath(): String

    /** The item a flow page shows: the holder itself unless it wraps another object. */
    val data: Any?
        get() = this
}
