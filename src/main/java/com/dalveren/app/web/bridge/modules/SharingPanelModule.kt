/*
 * Shows a sharing panel for the page and reports the user's choice back. onBridgeInvoked stores
 * the call's promise in pending and reuses one SharingPanel per module, created on the first call
 * with the activity current at that time. The panel calls back into onSelectApp or onDismiss, and
 * both go through reply, which answers the stored promise.
 */
package com.dalveren.app.web.bridge.modules

import android.content.Context
import com.dalveren.app.ui.sharing.SharingPanel
import com.dalveren.app.ui.sharing.SharingPanelListener
import com.dalveren.app.web.bridge.WebBridgeModule
import com.dalveren.app.web.bridge.WebPromise
import com.dalveren.app.web.protocol.ShowSharingPanelMessage
import com.google.gson.JsonObject

private const val TAG = "SharingPanelModule"

/**
 * Shows the sharing panel the page asks for and answers with the app the user picked
 * ({status: 1, sharingAppID, isAppAvailable}) or with {status: 0} when the panel is dismissed.
 */
open class SharingPanelModule(context: Context) : WebBridgeModule(context), SharingPanelListener {

    private var sharingPanel: SharingPanel? = null
    private var pending: WebPromise? = null

    override fun onInit() {
        component.inject(this)
    }

    override fun onBridgeInvoked(message: Any?) {
        val msg = message as? ShowSharingPanelMessage ?: return
        val activity = activity ?: return
        // A second call made before the panel answers overwrites pending, so only the latest
        // promise is resolved and the earlier one never is.
        pending = promise
        val panel = sharingPanel ?: SharingPanel(activity, sharing).also { sharingPanel = it }
        panel.show(
            msg.title,
            msg.subTitle,
            msg.autoDismissForUnavailablePlatform ?: false,
            msg.sharingAppIDsTop,
            msg.sharingAppIDsBottom,
            this
        )
    }

    override fun onSelectApp(appId: String, isAppAvailable: Boolean) {
        reply(JsonObject().apply {
            addProperty("status", 1)
            addProperty("sharingAppID", appId)
            addProperty("isAppAvailable", isAppAvailable)
        })
    }

    override fun onDismiss() {
        reply(JsonObject().apply { addProperty("status", 0) })
    }

    private fun reply(response: JsonObject) {
        // Clearing pending before resolving means each promise is answered once; a dismiss that
        // follows a selection finds nothing and is dropped.
        val promise = pending ?: return
        pending = null
        promise.resolve(response)
    }

    override fun getMessageClass(): Class<*> = ShowSharingPanelMessage::class.java

    override fun getBridgeName(): String = "showSharingPanel"
}
