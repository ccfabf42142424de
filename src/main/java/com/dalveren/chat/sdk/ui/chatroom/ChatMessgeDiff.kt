/*
 * DiffUtil callback that compares two message lists for a RecyclerView update.
 */
package com.dalveren.chat.sdk.ui.chatroom

import androidx.recyclerview.widget.DiffUtil
import com.dalveren.chat.sdk.domain.model.ChatMessage

class ChatMessgeDiff(
    prev: List<ChatMessage>,
    new: List<ChatMessage>
) : DiffUtil.Callback() {

    private val oldList: List<ChatMessage> = prev

    private val newList: List<ChatMessage> = new

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val new = newList[newItemPosition]
        val old = oldList[oldItemPosition]
        // Identity is the messageId, so a message whose fields change keeps its position as the
        // same item.
        return old.messageId == new.messageId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val new = newList[newItemPosition]
        val old = oldList[oldItemPosition]
        // Relies on ChatMessage equality. Any difference marks the item as changed, and it is
        // rebound.
        return old == new
    }
}
