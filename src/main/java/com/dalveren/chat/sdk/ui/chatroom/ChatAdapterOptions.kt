package com.dalveren.chat.sdk.ui.chatroom

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.dalveren.chat.sdk.data.mapper.BizChatMessageMapper
import com.dalveren.chat.sdk.domain.model.ChatMessage
import com.dalveren.chat.sdk.ui.chatroom.cell.ChatLocalItemView
import com.dalveren.chat.sdk.ui.chatroom.cell.ChatRemoteItemView
import com.dalveren.chat.sdk.ui.chatroom.sdk.recyclerview.Bindable
import com.dalveren.chat.sdk.ui.chatroom.sdk.recyclerview.ViewTypeDelegate

/**
 * The business chat room's rows: the user's own messages in a local bubble, the partner's in a
 * remote one, each showing the message text. [impressionEnabled] tells whether rows are tracked.
 */
class ChatAdapterOptions(val impressionEnabled: Boolean) : ViewTypeDelegate<ChatMessage> {

    override fun getViewType(item: ChatMessage, position: Int): Int = item.itemType()

    override fun createView(context: Context, viewType: Int): View =
        if (viewType == BizChatMessageMapper.VIEW_TYPE_LOCAL) {
            ChatLocalItemView(context).also { it.setContent(TextContent(context)) }
        } else {
            ChatRemoteItemView(context).also { it.setContent(TextContent(context)) }
        }

    /** The text of a message inside its bubble. */
    private class TextContent(context: Context) : AppCompatTextView(context), Bindable<ChatMessage> {
        override fun bind(item: ChatMessage) {
            text = item.fallbackText.orEmpty()
        }
    }
}
