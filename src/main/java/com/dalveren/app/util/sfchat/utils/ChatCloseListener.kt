/*
 * A confirm-dialog listener whose positive choice closes the chat through SFChatManager; the
 * negative choice does nothing.
 */
package com.dalveren.app.util.sfchat.utils

import com.dalveren.app.ui.dialog.DialogHelper
import com.dalveren.app.util.sfchat.SFChatManager

class ChatCloseListener : DialogHelper.ConfirmListener {
    override fun onPositive() {
        SFChatManager.closeChat()
    }

    override fun onNegative() {
    }
}
