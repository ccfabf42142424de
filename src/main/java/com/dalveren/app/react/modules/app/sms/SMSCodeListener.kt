package com.dalveren.app.react.modules.app.sms

/**
 * Hears "OTP_RECEIVED" on the network bus while started and hands each code to [onCode].
 */
class SMSCodeListener(private val onCode: (String) -> Unit) {

    private val handler = AppSMSCodeListenerEventHandler_(this)

    fun start() = handler.register()

    fun stop() = handler.unregister()

    fun onOtpReceived(code: String) = onCode(code)
}
