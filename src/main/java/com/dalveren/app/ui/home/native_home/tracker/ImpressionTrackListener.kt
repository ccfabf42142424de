package com.dalveren.app.ui.home.native_home.tracker

import androidx.recyclerview.widget.RecyclerView

/**
 * Listener for when there is new item that can be tracked.
 */
interface ImpressionTrackListener {
    /**
     * Implementations here treat both bounds as inclusive and skip when either is -1.
     */
    fun onTrack(
        startPos: Int,
        endPos: Int,
        recyclerView: RecyclerView
    )
}
