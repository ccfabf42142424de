package com.dalveren.chat.sdk

import com.dalveren.chat.sdk.ui.common.ChatActionBar

/** A chat activity that adds its own items to the chat room's action bar and handles their keys. */
interface ChatActionListener : BizActionListener {
    fun getActionItems(): List<ChatActionBar.Item>
}
