package com.dalveren.chat.sdk.ui.helper

import android.util.Log

object ChatHelper {
    private const val TAG = "ChatHelper"

    /** Logs that the user copied an order's text from the sticky banner. */
    @JvmStatic
    fun logCopy(orderId: Long) {
        Log.i(TAG, "copied order $orderId")
    }
}
