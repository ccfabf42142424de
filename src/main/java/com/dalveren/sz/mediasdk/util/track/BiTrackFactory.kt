package com.dalveren.sz.mediasdk.util.track

/** Gives the pages their BiTrack; it keeps no state, so all share one. */
object BiTrackFactory {
    private val INSTANCE = BiTrack()

    @JvmStatic
    fun create(): BiTrack = INSTANCE

    @JvmStatic
    fun get(): BiTrack = INSTANCE

    @JvmStatic
    fun getInstance(): BiTrack = INSTANCE
}
