/*
 * Opens a URL from the web page, either in a Custom Tab or through an ACTION_VIEW intent. It
 * reports status 1 on success and 0 when no app can handle the intent. Only
 * ActivityNotFoundException becomes a response.
 */
package com.dalveren.app.web2.bridge.navigate

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.dalveren.web.sdk.bridge.module.externallink.OpenExternalLinkBaseModule
import com.dalveren.web.sdk.bridge.protocol.common.StatusResponse
import com.dalveren.web.sdk.bridge.protocol.externallink.OpenExternalLinkRequest

class ExternalLinkBridge(context: Context) : OpenExternalLinkBaseModule(context) {

    override fun onBridgeCalled(request: OpenExternalLinkRequest?) {
        request ?: return
        try {
            val url = Uri.parse(request.url)
            // A Custom Tab is used only when requested and the raw URL starts with "http", which
            // also matches "https". Any other URL goes through ACTION_VIEW so the system picks a
            // handler.
            if (request.isUseInAppBrowser && request.url.startsWith("http")) {
                val customTabsIntent = CustomTabsIntent.Builder()
                    .setShowTitle(request.isShowInAppBrowserTitle)
                    .build()
                customTabsIntent.launchUrl(context, url)
            } else {
                context.startActivity(Intent(Intent.ACTION_VIEW, url))
            }
            // When isPopSelf is set, the host Activity finishes before status 1 is sent.
            if (request.isPopSelf) {
                (context as? Activity)?.finish()
            }
            sendResponse(StatusResponse(1))
        } catch (e: ActivityNotFoundException) {
            sendResponse(StatusResponse(0))
        }
    }
}
