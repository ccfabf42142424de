package com.dalveren.chat.sdk.ui.helper

import android.widget.Toast
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.R
import com.dalveren.chat.sdk.ChatSdk

/** The chat room's toasts: errors with the error icon, and plain messages. */
object ChatToastHelper {

    @JvmStatic
    fun showError(message: String) {
        ToastHelper.show(message, R.drawable.chat_sdk_ic_toast_error)
    }

    /** [duration] is Toast.LENGTH_SHORT or Toast.LENGTH_LONG. */
    @JvmStatic
    fun showToast(message: String, duration: Int) {
        ChatSdk.mainHandler().post {
            Toast.makeText(ShopeeApplication.get(), message, duration).show()
        }
    }
}
