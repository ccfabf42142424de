package com.dalveren.chat.sdk.ui.helper

import android.os.Handler
import android.os.Looper
import com.dalveren.design.toast.Toast

/** Shows the chat SDK's toasts (a message with an icon) on the main thread. */
object ToastHelper {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun show(message: String, iconResId: Int) {
        mainHandler.post { Toast(message, iconResId).display() }
    }
}
