package com.dalveren.chat.sdk.ui.chatroom.sdk.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller
import com.dalveren.chat.sdk.ui.chatroom.sdk.ScrollRequest

/** The smooth scroller that brings a message to the requested place in the list. */
object SmoothScrollerFactory {
    @JvmStatic
    fun create(context: Context, alignment: ScrollRequest.Alignment): LinearSmoothScroller = when (alignment) {
        ScrollRequest.Alignment.Center -> ScrollToMiddleSmoothScroller(context)
        ScrollRequest.Alignment.Top -> ScrollToTopSmoothScroller(context)
    }
}
