/*
 * Holds one unread chat count update for a business conversation as immutable values.
 */
package com.dalveren.app.react.protocol.rnappevent

private const val TAG = "BizChatUnreadCountUpdateEventData"

data class BizChatUnreadCountUpdateEventData(
    val bizID: Int,
    val conversationID: String,
    val unreadChatCount: Int
)
