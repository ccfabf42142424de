/*
 * Chat message list adapter that shows the item menu for a clicked message, but only when that
 * menu is enabled at construction time.
 */
package com.dalveren.chat.sdk.ui.chatroom

import androidx.appcompat.app.AppCompatActivity
import com.dalveren.chat.sdk.domain.model.ChatMessage
import com.dalveren.chat.sdk.ui.chatroom.sdk.recyclerview.RecyclerTypeAdapter
import com.dalveren.chat.sdk.ui.chatroom.sdk.recyclerview.ViewTypeDelegate
import com.dalveren.chat.sdk.ui.util.ItemMenuHelper

class ChatAdapter(renderer: ViewTypeDelegate<ChatMessage>) :
    RecyclerTypeAdapter<ChatMessage>(renderer) {
    init {
        if (ItemMenuHelper.instance.isMenuEnabled()) {
            setOnItemClickListener { view, item, _ ->
                val activity = view.context as? AppCompatActivity
                if (activity != null) {
                    ItemMenuHelper.instance.showMenu(item, activity)
                }
            }
        }
    }
}
