/*
 * Announces the sub-request ids that a sync request was split into.
 */
package com.dalveren.app.util.friends

data class UpdateContactsStartEvent(
    val requestId: String?,
    val subRequestIds: MutableList<String>
)
