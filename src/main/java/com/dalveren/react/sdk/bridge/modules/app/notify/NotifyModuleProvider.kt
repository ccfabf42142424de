/*
 * Turns app notifications from the JS side into local Android broadcasts. Only the
 * notifyPageDidMount type is handled: its message is parsed for a reactTag, which is sent as an
 * extra on an ACTION_PAGE_DID_MOUNT intent inside the app process. Every other notifyType is
 * ignored.
 */
package com.dalveren.react.sdk.bridge.modules.app.notify

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.JsonObject
import com.dalveren.app.web.protocol.notification.PageDidMountMessage
import com.dalveren.react.sdk.util.GsonUtil

internal class NotifyModuleProvider(context: Context) : INotifyModuleProvider {

    /**
     * Holds the application context rather than the one passed in, so the provider never keeps a
     * possibly short-lived Activity alive.
     */
    private val appContext: Context = context.applicationContext

    override fun notifyAppEvent(notifyType: String, notifyMessage: JsonObject) {
        if (notifyType == "notifyPageDidMount") {
            val pageDidMountMessage = GsonUtil.GSON.fromJson(notifyMessage, PageDidMountMessage::class.java)
            // Stays -1 when fromJson yields null, so receivers always find the extra, with -1
            // marking that no tag was parsed.
            var reactTag = -1
            pageDidMountMessage?.let {
                reactTag = it.reactTag
            }
            val intent = Intent(ACTION_PAGE_DID_MOUNT).apply {
                putExtra(EXTRA_REACT_TAG, reactTag)
            }
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent)
        }
    }

    companion object {

        const val ACTION_PAGE_DID_MOUNT = "PAGE_DID_MOUNT"
        const val EXTRA_REACT_TAG = "EXTRA_REACT_TAG"
    }
}
