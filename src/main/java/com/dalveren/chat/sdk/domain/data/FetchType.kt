package com.dalveren.chat.sdk.domain.data

/**
 * How a chat room loads around a message: Full asks the server for message ids and reads the
 * local store; Initial only asks the server, because the room already has its local first page.
 */
enum class FetchType(val needsSync: Boolean, val needsLocalFetch: Boolean) {
    Full(true, true),
    Initial(true, false)
}
