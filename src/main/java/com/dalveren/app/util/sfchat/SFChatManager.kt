package com.dalveren.app.util.sfchat

import android.app.Activity
import android.content.Context
import com.dalveren.app.R
import com.dalveren.app.ui.dialog.DialogHelper
import com.dalveren.app.util.sfchat.utils.ChatCloseListener
import com.dalveren.app.web.protocol.SalesforceChatData
import com.dalveren.log.LogUtil

/**
 * The Salesforce chat session. The Salesforce chat SDK is not part of this build (see the
 * Minimizer stand-in), so a session ends as soon as it is started: the callback hears onComplete.
 */
object SFChatManager {

    private const val TAG = "SFChatManager"

    private var callback: SFChatCallback? = null

    fun startChat(activity: Activity, data: SalesforceChatData, chatCallback: SFChatCallback) {
        callback = chatCallback
        LogUtil.info(TAG, "Salesforce chat SDK not available; closing the chat")
        closeChat()
    }

    /** Asks the user to confirm, then closes the chat. */
    fun requestCloseChat(context: Context) {
        DialogHelper.showDialog(
            context,
            R.string.sfchat_close_message,
            R.string.sfchat_close_negative,
            R.string.sfchat_close_positive,
            ChatCloseListener()
        )
    }

    fun closeChat() {
        val current = callback
        callback = null
        current?.onComplete()
    }
}
