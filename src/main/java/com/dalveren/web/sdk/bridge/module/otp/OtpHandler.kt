package com.dalveren.web.sdk.bridge.module.otp

import android.content.Context

/**
 * Source of one-time codes for [OtpBridgeModule]: after [start], each code received is handed to
 * the listener until [stop].
 */
interface OtpHandler {

    fun start(context: Context, listener: OtpListener)

    fun stop()

    interface OtpListener {
        fun onOtp(otp: String)
    }
}
