/*
 * Handles a web notification that switches merchant. The JSON is decoded into a
 * ToBLoginTokenMessage and passed to a Processor taken from the application component. The
 * Processor calls switchMerchantWithNonce on the ILogin service that ARouter looks up. A null or
 * blank nonce, or a missing service, only raises a developer alert. No monitoring event is
 * reported.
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
import com.dalveren.log.LogUtil

private const val TAG = "WebSwitchMerchantProcessor"

class WebSwitchMerchantProcessor : WebProcessor() {

    private fun processor(): Processor {
        return ShopeeApplication.get().component.webSwitchMerchantProcessor()
    }

    public override fun onProcess(json: JsonElement) {
        LogUtil.info(TAG, "onProcess:")
        val tokenMessage = WebRegister.GSON.fromJson(json, ToBLoginTokenMessage::class.java)
        processor().process(tokenMessage)
    }

    class Processor(eventBus: EventBusWrapper) {

        fun process(tokenMessage: ToBLoginTokenMessage) {
            // Null, empty and whitespace-only nonces all take the alert branch.
            when (tokenMessage.nonce.isNullOrBlank()) {
                true -> {
                    DevAlert.alert("SwitchMerchant", "Login nonce is empty")
                }
                else -> {
                    // The service is looked up again on each call. A null result means no ILogin
                    // implementation is registered with ARouter.
                    val service = ARouter.getInstance().navigation(ILogin::class.java)
                    LogUtil.info(TAG, "process:service=$service")
                    if (service != null) {
                        service.switchMerchantWithNonce(tokenMessage.nonce)
                    } else {
                        DevAlert.alert("SwitchMerchant", "ILogin is not exist")
                    }
                }
            }
        }
    }
}
