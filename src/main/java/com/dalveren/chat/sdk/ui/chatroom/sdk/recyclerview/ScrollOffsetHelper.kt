package com.dalveren.chat.sdk.ui.chatroom.sdk.recyclerview

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalveren.chat.sdk.ui.chatroom.sdk.ScrollRequest

/** Jumps a reversed chat list so a message sits centred, or at the top, of the visible area. */
object ScrollOffsetHelper {
    /**
     * The visible area is the list's parent minus [offsetLayout] (the input area over the list's
     * bottom). Offsets count from the list's bottom edge because the layout is reversed.
     */
    @JvmStatic
    fun scrollTo(
        totalCount: Int,
        position: Int,
        parent: View,
        offsetLayout: View,
        layoutManager: LinearLayoutManager,
        alignment: ScrollRequest.Alignment
    ) {
        if (position < 0 || position >= totalCount) return
        val visibleHeight = parent.height - offsetLayout.height
        val offset = when (alignment) {
            ScrollRequest.Alignment.Center -> visibleHeight / 2
            ScrollRequest.Alignment.Top -> visibleHeight
        }
        layoutManager.scrollToPositionWithOffset(position, offset.coerceAtLeast(0))
    }
}
