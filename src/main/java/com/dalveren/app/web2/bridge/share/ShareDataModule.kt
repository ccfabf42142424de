package com.dalveren.app.web2.bridge.share

import android.app.Activity
import android.content.Context
import com.facebook.react.bridge.UiThreadUtil
import com.dalveren.app.services.web.WebPageView3
import com.dalveren.sharing.Sharing
import com.dalveren.sharing.b
import com.dalveren.sharing.model.ShareResult
import com.dalveren.web.sdk.bridge.module.sharing.a
import com.dalveren.web.sdk.bridge.protocol.sharing.ShareDataRequest
import com.dalveren.web.sdk.bridge.protocol.sharing.ShareDataResponse

class ShareDataModule(context: Context, private val sharing: Sharing) :
    a(context), b {

    override fun onResult(shareResult: ShareResult) {
        // Hiding the loading view and replying both run on the UI thread, whatever thread delivers
        // the result.
        UiThreadUtil.runOnUiThread {
            // Only a WebPageView3 has its loading hidden. Any other view is left as it is.
            when (val view = f()) {
                is WebPageView3 -> view.hideLoading()
            }
            q(
                ShareDataResponse(
                    shareResult.errorCode,
                    shareResult.errorMessage,
                ),
            )
        }
    }

    override fun j(req: ShareDataRequest?) {
        // A null request starts no share and never gets a reply.
        req?.let {
            sharing.f(
                b() as Activity,
                it.sharingAppID,
                it.sharingData.toString(),
                this,
            )
        }
    }
}
