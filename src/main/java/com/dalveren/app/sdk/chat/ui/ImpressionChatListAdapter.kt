/*
 * Base RecyclerAdapter for conversations that feeds an impression observer. The observer gets a
 * provider that turns a position into a ConversationImpression. The adapter reports each row's
 * position as its view attaches to or detaches from the window, so the observer can look up a
 * row's tracking data when it needs it.
 */
package com.dalveren.app.sdk.chat.ui

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.dalveren.app.tracking.impression.TrackingImpressionItem
import com.dalveren.app.tracking.impression.RecyclerViewImpressionObserver
import com.dalveren.app.ui.order.RecyclerAdapter

abstract class ImpressionChatListAdapter(
    private val impressionObserver: RecyclerViewImpressionObserver,
) : RecyclerAdapter<ConversationItem>() {

    init {
        impressionObserver.setItemProvider { position ->
            if (position >= 0 && position < itemCount) {
                getItem(position)?.let {
                    ConversationImpression(it)
                }
            } else {
                null
            }
        }
    }

    /**
     * The conversation at a list position, or null past the end.
     */
    fun getItem(position: Int): ConversationItem? = items.getOrNull(position)

    /**
     * Shows a new list; flatList then holds it while the caller's earlier snapshot keeps the old
     * one.
     */
    fun updateData(list: List<ConversationItem>) {
        setItems(ArrayList(list))
    }

    val flatList: List<Any>
        get() = items

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        impressionObserver.recordImpressionTime(holder.bindingAdapterPosition)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        impressionObserver.flushImpression(holder.bindingAdapterPosition)
    }

    /**
     * Uses the conversation id both as the impression id and as the item_id property of the
     * payload.
     */
    internal class ConversationImpression(private val conversationItem: ConversationItem) : TrackingImpressionItem {
        override fun getTrackingImpressionId(): String {
            return conversationItem.conversationId.toString()
        }

        override fun getTrackingImpressionData(): JsonObject {
            val obj = JsonObject()
            obj.addProperty("item_id", conversationItem.conversationId.toString())
            return obj
        }
    }
}
