/*
 * Mutable holder for one chat participant: the id defaults to 0 and the other fields to null.
 */
package com.dalveren.app.data.viewmodel.bizchat

private const val TAG = "BizChatInfo"

data class BizChatInfo(
    var participantId: Int = 0,
    var participantName: String? = null,
    var participantPhone: String? = null,
    var participantAvatar: String? = null
)
