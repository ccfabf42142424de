/*
 * Serves the recent-image bridge call by running RecentImageHelper.getRecentImage on a background
 * executor, because that helper queries MediaStore, decodes bitmaps and is marked @WorkerThread.
 */
package com.dalveren.app.web2.bridge.imagepicker

import android.content.Context
import com.dalveren.web.sdk.bridge.internal.BridgeResponse
import com.dalveren.web.sdk.bridge.module.imagepicker.RecentImageBaseModule
import com.dalveren.web.sdk.bridge.protocol.imagepicker.ImageRequest
import com.dalveren.web.sdk.bridge.protocol.imagepicker.ImageResponse
import org.androidannotations.api.BackgroundExecutor

class RecentImageBridge(context: Context) : RecentImageBaseModule(context) {

    override fun onBridgeCalled(request: ImageRequest?) {
        BackgroundExecutor.execute {
            val response: ImageResponse? = RecentImageHelper.getRecentImage(
                context,
                request
            )
            // The helper reports each of its failures as null, and all of them map to the same
            // error code 1.
            if (response == null) {
                sendResponse(BridgeResponse.errorWithCode(1, "Failed to get image"))
            } else {
                sendResponse(BridgeResponse.success(response))
            }
        }
    }
}
