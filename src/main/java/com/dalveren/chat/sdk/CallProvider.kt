package com.dalveren.chat.sdk

import android.content.Context

/**
 * In-app voice calls of the host app. The chat SDK has no call engine of its own: while the host
 * provides none, the stand-in [None] reports calls as unsupported.
 */
interface CallProvider {
    fun isSupported(): Boolean

    /** Warms the call engine up for a chat room that may start a call. */
    fun prepare(context: Context)

    /** Whether a voice call is allowed in chats of [bizId]. */
    fun isCallAllowed(bizId: Int): Boolean

    /** Starts (or shows the ongoing) call to the partner; true if a call is now on. */
    fun startCall(partnerId: Long, convId: Long, source: String?): Boolean

    /** Stand-in while the host has no call engine: nothing is supported, no call starts. */
    object None : CallProvider {
        override fun isSupported(): Boolean = false

        override fun prepare(context: Context) {
            com.dalveren.chat.sdk.ui.util.ChatErrorReporter.logInfo("[CallProvider] no call engine to prepare")
        }

        override fun isCallAllowed(bizId: Int): Boolean = false

        override fun startCall(partnerId: Long, convId: Long, source: String?): Boolean = false
    }
}
