/*
 * Passes the page's share request to the Sharing library and reports the outcome later through
 * this module's ShareListener callback, so onBridgeCalled starts the share and onResult sends the
 * reply.
 */
package com.dalveren.app.web2.bridge.share

import android.app.Activity
import android.content.Context
import com.facebook.react.bridge.UiThreadUtil
import com.dalveren.addon.common.ApiResponse
import com.dalveren.app.services.web.WebPageView3
import com.dalveren.app.web.protocol.SharingDataMessage
import com.dalveren.sharing.ShareListener
import com.dalveren.sharing.Sharing
import com.dalveren.sharing.model.ShareResult
import com.dalveren.web.sdk.bridge.internal.BridgeModule

/**
 * The page's "shareData" call: shares its data through the named app and answers with the share's
 * error code and message.
 */
class ShareDataModule(context: Context, private val sharing: Sharing) :
    BridgeModule<SharingDataMessage, ApiResponse<Any>>(context, SharingDataMessage::class.java, ApiResponse::class.java as Class<ApiResponse<Any>>),
    ShareListener {

    override fun getModuleName(): String = "shareData"

    override fun onResult(shareResult: ShareResult) {
        // runOnUiThread keeps the view access and the response on the UI thread, whatever thread
        // the share result arrives on.
        UiThreadUtil.runOnUiThread {
            // Only a WebPageView3 parent gets its loading hidden; any other parent, or no web
            // view, is skipped.
            when (val view = webView?.parent) {
                is WebPageView3 -> view.hideLoading()
            }
            sendResponse(ApiResponse(shareResult.errorCode, ApiResponse.EMPTY, shareResult.errorMessage ?: ""))
        }
    }

    override fun onBridgeCalled(req: SharingDataMessage?) {
        req?.let {
            val appId = it.sharingAppID
            if (appId == null) {
                sendResponse(ApiResponse.failureWithMessage("Empty sharingAppID"))
                return
            }
            // The cast requires the module's context to be an Activity, and no response is sent
            // here because onResult sends it.
            sharing.shareJsonStringAsync(
                context as Activity,
                appId,
                it.sharingData.toString(),
                this,
            )
        }
    }
}
