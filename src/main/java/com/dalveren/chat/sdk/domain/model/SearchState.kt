package com.dalveren.chat.sdk.domain.model

/** A chat room's search: the hits gathered so far and whether a request is running. */
class SearchState(
    var result: SearchResult? = null,
    var isLoading: Boolean = false
)
