/*
 * Declares an abstract bridge module named getRecentImage that takes an ImageRequest and answers
 * with a BridgeResponse of ImageResponse, with the actual handling left to subclasses. The
 * unchecked cast supplies the generic response class, since a class literal cannot carry type
 * arguments.
 */
package com.dalveren.web.sdk.bridge.module.imagepicker

import android.content.Context
import com.dalveren.web.sdk.bridge.internal.BridgeModule
import com.dalveren.web.sdk.bridge.internal.BridgeResponse
import com.dalveren.web.sdk.bridge.protocol.imagepicker.ImageRequest
import com.dalveren.web.sdk.bridge.protocol.imagepicker.ImageResponse

/**
 * Description: Recent Image Base Module
 */
abstract class RecentImageBaseModule(context: Context) :
    BridgeModule<ImageRequest, BridgeResponse<ImageResponse>>(
        context, ImageRequest::class.java,
        BridgeResponse::class.java as Class<BridgeResponse<ImageResponse>>
    ) {

    override fun getModuleName(): String {
        return "getRecentImage"
    }

}
