package com.dalveren.chat.sdk.domain.constant

/** Which side of an anchor message a sync of message ids covers. */
enum class SyncDirection {
    NEWER_AND_OLDER,
    NEWER_ONLY,
    OLDER_ONLY
}
