/*
 * Holds a sync request id, which may be null, and a batch size.
 */
package com.dalveren.app.util.friends

data class ContactResultInfo(
    val requestId: String?,
    val batchSize: Int
)
