/*
 * Attaches a FloatingItemDecoration to a chat list and shows or hides it as scrolling changes. The
 * header view type is the one the ChatAdapter's type delegate reports for ViewTypeHelper.of(0) at
 * position 0. A scroll listener keeps the last scroll state and switches the decoration's visible
 * flag, and that flag drives its fade.
 */
package com.dalveren.chat.sdk.ui.util

import androidx.recyclerview.widget.RecyclerView
import com.dalveren.chat.sdk.data.processor.ViewTypeHelper
import com.dalveren.chat.sdk.ui.chatroom.ChatAdapter

object ChatRecyclerViewUtils {
    fun inject(recyclerView: RecyclerView) {
        // The adapter must already be set and must be a ChatAdapter, otherwise this throws.
        val adapter = recyclerView.adapter as? ChatAdapter
            ?: throw IllegalArgumentException()
        val viewType = adapter.getTypeDelegate()
            .getViewType(ViewTypeHelper.of(0), 0)
        // The decoration's constructor also throws unless the list uses a LinearLayoutManager.
        val decoration = FloatingItemDecoration(recyclerView, viewType)
        recyclerView.addItemDecoration(decoration)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var lastScrollState = RecyclerView.SCROLL_STATE_IDLE

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // Only a drag that starts from idle shows the header, so a drag that
                        // interrupts a fling (state settling) leaves it hidden.
                        if (lastScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                            lastScrollState = newState
                            decoration.visible = true
                        }
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        if (lastScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                            lastScrollState = newState
                            decoration.visible = false
                        }
                    }
                    // Idle always resets the state, so the next drag or fling from rest is
                    // recognised.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        lastScrollState = newState
                        decoration.visible = false
                    }
                }
            }
        })
    }
}
