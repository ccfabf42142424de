package com.dalveren.chat.sdk.domain.model

/** The search whose hits a chat room highlights, and the hit it points at. */
class SearchSession(
    val keyword: String,
    val hitIds: List<Long>,
    var currentHitId: Long
)
