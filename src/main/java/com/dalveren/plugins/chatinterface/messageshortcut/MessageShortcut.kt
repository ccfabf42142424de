package com.dalveren.plugins.chatinterface.messageshortcut

/** A quick-reply shortcut of a chat: its id, label and the text it sends. */
data class MessageShortcut(val id: String, val label: String, val value: String)
