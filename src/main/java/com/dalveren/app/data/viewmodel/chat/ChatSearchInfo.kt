/*
 * Holds one chat search's keyword, matched message ids, total match count and the state needed to
 * fetch more pages.
 */
package com.dalveren.app.data.viewmodel.chat

data class ChatSearchInfo(
    val keyword: String,
    var matchedMessageIds: List<Long>,
    val totalMatched: Int,
    var nextOffset: String?,
    var hasMore: Boolean
)
