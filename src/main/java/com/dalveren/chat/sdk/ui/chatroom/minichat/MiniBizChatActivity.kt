package com.dalveren.chat.sdk.ui.chatroom.minichat

import com.dalveren.chat.sdk.ui.chatroom.BaseBizChatActivity

/**
 * A business chat room shown as a mini chat window over the host's page; tracking reports it as
 * the mini-chat page. Subclasses supply the chat identity like any BaseBizChatActivity.
 */
abstract class MiniBizChatActivity : BaseBizChatActivity()
