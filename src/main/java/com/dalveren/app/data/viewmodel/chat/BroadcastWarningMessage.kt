/*
 * Chat message that flags a broadcast warning and records whether broadcasting is blocked. Two
 * instances are equal when the parent check passes and the flag matches.
 */
package com.dalveren.app.data.viewmodel.chat

private const val TAG = "BroadcastWarningMessage"

class BroadcastWarningMessage(val isBroadcastBlocked: Boolean) : ChatMessage() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        if (!super.equals(other)) return false

        other as BroadcastWarningMessage

        if (isBroadcastBlocked != other.isBroadcastBlocked) return false

        return true
    }

    /**
     * Hashing only the flag stays consistent with equals, because equal objects always share it.
     */
    override fun hashCode(): Int {
        return isBroadcastBlocked.hashCode()
    }
}
