package com.dalveren.chat.sdk.ui.chatroom.model

/** A search hit's highlight: the keyword, and the id of the hit the search points at now. */
data class Highlight(val currentHitId: Long, val keyword: String)
