package com.dalveren.chat.sdk.domain.model

/** The hits of a search in one conversation so far, newest first, and where the next page starts. */
class SearchResult(
    val keyword: String,
    var hitIds: List<Long>,
    val total: Int,
    var nextOffset: String?,
    var hasMore: Boolean
)
