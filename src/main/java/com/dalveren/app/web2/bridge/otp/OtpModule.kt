package com.dalveren.app.web2.bridge.otp

import android.content.Context
import com.ixtefen.andriod.appkit.eventbus.EventHandlerFactory
import com.ixtefen.andriod.appkit.eventbus.EventRegistration
import com.dalveren.app.ui.auth.phone.SmsOtpReceiver
import com.dalveren.web.sdk.bridge.module.otp.OtpHandler

class OtpModule : OtpHandler {
    val eventBus: EventRegistration = EventHandlerFactory.create(this)
    var listener: OtpHandler.OtpListener? = null

    // Hands the received OTP to the waiting page, if any
    fun onOtp(otp: String) {
        listener?.onOtp(otp)
    }

    /**
     * Clearing the listener makes later onOtp calls do nothing.
     */
    override fun stop() {
        eventBus.unregister()
        listener = null
    }

    /**
     * The listener is stored before the SMS receiver starts, so onOtp can reach it as soon as a
     * code arrives.
     */
    override fun start(context: Context, listener: OtpHandler.OtpListener) {
        eventBus.register()
        this.listener = listener
        SmsOtpReceiver.start(context)
    }
}
