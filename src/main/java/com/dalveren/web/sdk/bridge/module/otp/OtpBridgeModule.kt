package com.dalveren.web.sdk.bridge.module.otp

import android.content.Context
import com.dalveren.web.sdk.bridge.internal.BridgeModule
import com.dalveren.web.sdk.bridge.internal.BridgeResponse
import com.dalveren.web.sdk.bridge.protocol.otp.OtpResponse
import com.google.gson.JsonObject

/**
 * The page's "listenOtp" call: starts the [OtpHandler] and answers with the first code it
 * receives, then stops it. Leaving the page stops it too.
 */
class OtpBridgeModule(context: Context, private val otpHandler: OtpHandler) :
    BridgeModule<JsonObject, BridgeResponse<OtpResponse>>(
        context,
        JsonObject::class.java,
        BridgeResponse::class.java as Class<BridgeResponse<OtpResponse>>
    ),
    OtpHandler.OtpListener {

    override fun getModuleName(): String = "listenOtp"

    override fun onBridgeCalled(params: JsonObject?) {
        otpHandler.start(context, this)
    }

    override fun onOtp(otp: String) {
        otpHandler.stop()
        sendResponse(BridgeResponse.successWithData(OtpResponse(otp)))
    }

    override fun onDetach() {
        super.onDetach()
        otpHandler.stop()
    }
}
