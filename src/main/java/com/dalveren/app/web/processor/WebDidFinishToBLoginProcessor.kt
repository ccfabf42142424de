/*
 * Handles a web notification that finishes a business-side login. onProcess decodes the JSON into
 * a ToBLoginTokenMessage and passes it to a Processor taken from the application component. The
 * Processor logs in through the ILogin service that ARouter looks up, using the message nonce. A
 * null or blank nonce raises a developer alert and reports a fatal monitoring event. A missing
 * service only raises an alert.
 */
package com.dalveren.app.web.processor

import com.alibaba.android.arouter.launcher.ARouter
import com.ixtefen.devalert.library.DevAlert
import com.google.gson.JsonElement
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.services.ILogin
import com.dalveren.app.util.EventBusWrapper
import com.dalveren.app.web.WebRegister
import com.dalveren.app.web.protocol.notification.ToBLoginTokenMessage
import com.dalveren.core.services.IMonitorManager
import com.dalveren.log.LogUtil
import com.dalveren.monitor.AbnormalData

private const val TAG = "WebDidFinishToBLoginProcessor"

class WebDidFinishToBLoginProcessor : WebProcessor() {

    /**
     * The Processor is fetched from the application component on every call and is not cached in
     * this class.
     */
    private fun processor(): Processor {
        return ShopeeApplication.get().component.webDidFinishToBLoginProcessor()
    }

    public override fun onProcess(json: JsonElement) {
        LogUtil.info(TAG, "onProcess:")
        val tokenMessage = WebRegister.GSON.fromJson(json, ToBLoginTokenMessage::class.java)
        processor().process(tokenMessage)
    }

    class Processor(eventBus: EventBusWrapper) {

        fun process(tokenMessage: ToBLoginTokenMessage) {
            // isNullOrBlank treats null, "" and whitespace-only nonces alike, so all three take
            // the alert path.
            when (tokenMessage.nonce.isNullOrBlank()) {
                true -> {
                    DevAlert.alert("ToBLogin", "Login nonce is empty")
                    trackToBNonceError()
                }
                else -> {
                    // ARouter returns null when no ILogin implementation is registered, which is
                    // why the null check follows.
                    val service = ARouter.getInstance().navigation(ILogin::class.java)
                    LogUtil.info(TAG, "process:service=$service")
                    if (service != null) {
                        service.loginWithNonce(tokenMessage.nonce)
                    } else {
                        DevAlert.alert("ToBLogin", "ILogin is not exist")
                    }
                }
            }
        }

        /**
         * Reports immediately under LOGIN / TOB_LOGIN_BAD_DATA at FATAL level with error code 3.
         * It is called only from the blank-nonce branch.
         */
        private fun trackToBNonceError() {
            ARouter.getInstance()
                .navigation(IMonitorManager::class.java)
                .reportAbnormalImmediately(
                    AbnormalData.Builder("LOGIN", "TOB_LOGIN_BAD_DATA", "FATAL")
                        .errorCode(3)
                        .build()
                )
        }
    }
}
