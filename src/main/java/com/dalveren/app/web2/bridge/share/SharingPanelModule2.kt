/*
 * Shows a sharing panel for the page and replies through the SharingPanelListener callbacks once
 * the user picks an app or closes the panel. The panel is built on first use and reused for every
 * later call to this module.
 */
package com.dalveren.app.web2.bridge.share

import android.app.Activity
import android.content.Context
import com.facebook.react.bridge.UiThreadUtil
import com.dalveren.app.ui.sharing.SharingPanel
import com.dalveren.app.ui.sharing.SharingPanelListener
import com.dalveren.app.web.protocol.ShowSharingPanelMessage
import com.dalveren.sharing.Sharing
import com.dalveren.web.sdk.bridge.internal.BridgeModule
import com.google.gson.JsonObject

/**
 * The page's "showSharingPanel" call: answers with the app the user picked
 * ({status: 1, sharingAppID, isAppAvailable}) or with {status: 0} when the panel is dismissed.
 */
class SharingPanelModule2(context: Context, private val sharing: Sharing) :
    BridgeModule<ShowSharingPanelMessage, JsonObject>(context, ShowSharingPanelMessage::class.java, JsonObject::class.java),
    SharingPanelListener {

    /**
     * Lazy, so the Activity cast and panel creation happen only when the page first asks for the
     * panel; a non-Activity context throws then, not at construction.
     */
    private val sharingPanel: Lazy<SharingPanel> = lazy {
        SharingPanel(context as Activity, sharing)
    }

    override fun getModuleName(): String = "showSharingPanel"

    override fun onSelectApp(appId: String, isAppAvailable: Boolean) {
        // Each panel callback posts its JSON reply to the UI thread before sending it.
        UiThreadUtil.runOnUiThread {
            sendResponse(JsonObject().apply {
                addProperty("status", 1)
                addProperty("sharingAppID", appId)
                addProperty("isAppAvailable", isAppAvailable)
            })
        }
    }

    override fun onDismiss() {
        UiThreadUtil.runOnUiThread {
            sendResponse(JsonObject().apply { addProperty("status", 0) })
        }
    }

    override fun onBridgeCalled(req: ShowSharingPanelMessage?) {
        req?.let {
            // autoDismissForUnavailablePlatform falls back to false when the page omits it, and a
            // null request shows no panel and gets no reply.
            sharingPanel.value.show(
                it.title,
                it.subTitle,
                it.autoDismissForUnavailablePlatform ?: false,
                it.sharingAppIDsTop,
                it.sharingAppIDsBottom,
                this,
            )
        }
    }
}
