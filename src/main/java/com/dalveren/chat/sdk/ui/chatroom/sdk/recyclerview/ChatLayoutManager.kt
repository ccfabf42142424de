/*
 * A vertical linear layout manager for the chat list that turns off predictive item animations and
 * absorbs any exception thrown while scrolling.
 */
package com.dalveren.chat.sdk.ui.chatroom.sdk.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ChatLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        return try {
            super.scrollVerticallyBy(dy, recycler, state)
        } catch (e: Exception) {
            // Returning 0 tells RecyclerView that nothing moved for this scroll step.
            0 // Return no scroll when encountering exceptions
        }
    }
}
