package com.dalveren.ccms.storage

/**
 * A type 5 node whose file download has not finished yet, as kept in the not-complete store.
 */
internal data class PendingNode(
    val moduleName: String,
    val id: Long,
    val key: String,
    val url: String,
    val md5: String
)
