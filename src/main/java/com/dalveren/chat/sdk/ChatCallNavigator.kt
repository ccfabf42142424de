package com.dalveren.chat.sdk

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens a call to a chat partner. */
interface ChatCallNavigator {
    fun openCall(activity: Activity, callId: String)

    /** The call id of a biz chat partner is its phone number: the dialer opens with it. */
    object Dialer : ChatCallNavigator {
        override fun openCall(activity: Activity, callId: String) {
            activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(callId))))
        }
    }
}
