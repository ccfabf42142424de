package com.dalveren.app.web2.bridge.otp

import android.content.Context
import com.ixtefen.android.appkit.eventbus.h
import com.dalveren.app.ui.auth.phone.SmsOtpReceiver
import com.dalveren.web.sdk.bridge.internal.g
import com.dalveren.web.sdk.bridge.internal.i
import com.dalveren.web.sdk.bridge.module.otp.b
import com.dalveren.web.sdk.bridge.protocol.otp.OtpResponse

class OtpModule : b {
    val eventBus: h = com.ixtefen.andriod.appkit.eventbus.b.F(this)
    var webPromise: i<g<OtpResponse>>? = null

    // Resolves the pending web promise, if any, with the received OTP
    fun onOtp(otp: String) {
        webPromise?.a(g.e(OtpResponse(otp)))
    }

    /**
     * Clearing the promise makes later onOtp calls do nothing.
     */
    override fun b() {
        eventBus.unregister()
        webPromise = null
    }

    /**
     * The promise is stored before the SMS receiver starts, so onOtp can reach it as soon as a
     * code arrives.
     */
    override fun a(context: Context, webPromise: i<g<OtpResponse>>) {
        eventBus.register()
        this.webPromise = webPromise
        SmsOtpReceiver.start(context)
    }
}
