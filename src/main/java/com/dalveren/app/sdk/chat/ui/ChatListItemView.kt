package com.dalveren.app.sdk.chat.ui

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dalveren.app.ui.base.Consumer
import com.dalveren.chat.databinding.ViewConversationItemBinding

/**
 * A chat list row: avatar, name, relative time, last message and the unread badge.
 */
class ChatListItemView(context: Context) : FrameLayout(context), Consumer<ConversationItem> {
    private val binding = ViewConversationItemBinding.inflate(LayoutInflater.from(context), this)

    override fun accept(item: ConversationItem) {
        binding.avatar.setAvatar(item.avatar)
        binding.userNameText.text = item.name.orEmpty()
        binding.userSendMsgText.text = item.lastMessage.orEmpty()
        binding.timeText.text = if (item.timestamp > 0) DateUtils.getRelativeTimeSpanString(item.timestamp) else ""
        binding.badge.setNumber(item.unreadCount)
    }
}
