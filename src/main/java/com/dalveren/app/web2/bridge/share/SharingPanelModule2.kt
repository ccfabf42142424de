package com.dalveren.app.web2.bridge.share

import android.app.Activity
import android.content.Context
import com.facebook.react.bridge.UiThreadUtil
import com.dalveren.app.ui.sharing.SharingPanel
import com.dalveren.app.ui.sharing.SharingPanelListener
import com.dalveren.sharing.Sharing
import com.dalveren.web.sdk.bridge.module.sharing.b
import com.dalveren.web.sdk.bridge.protocol.sharing.ShowSharingPanelRequest
import com.dalveren.web.sdk.bridge.protocol.sharing.ShowSharingPanelResponse

class SharingPanelModule2(context: Context, private val sharing: Sharing) : b(context), SharingPanelListener {

    /**
     * Created on first show. The cast throws unless the context is an Activity.
     */
    private val sharingPanel: Lazy<SharingPanel> = lazy {
        SharingPanel(context as Activity, sharing)
    }

    override fun onSelectApp(appId: String, isAppAvailable: Boolean) {
        // The reply is always posted to the UI thread, whatever thread calls back.
        UiThreadUtil.runOnUiThread {
            q(ShowSharingPanelResponse(1, appId, isAppAvailable))
        }
    }

    override fun onDismiss() {
        UiThreadUtil.runOnUiThread {
            q(ShowSharingPanelResponse(0))
        }
    }

    override fun j(req: ShowSharingPanelRequest?) {
        // A null request shows no panel and sends no reply.
        req?.let {
            sharingPanel.value.show(
                it.title,
                it.subTitle,
                it.isAutoDismissForUnavailablePlatform,
                it.sharingAppIDsTop,
                it.sharingAppIDsBottom,
                this,
            )
        }
    }
}
