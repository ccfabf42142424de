/*
 * Handles a web notification that finishes a consumer-side login. process first reports a
 * monitoring event for every message, then validates the nonce and userId. On success it writes
 * the user id and nonce into the logged-in user and saves the verify-session URL and user info in
 * the login store. It then posts a TOC_LOGIN event, sets the attribution customer id and tracks
 * KYC completion. Push registration comes last.
 */
package com.dalveren.app.web.processor

import com.alibaba.android.arouter.launcher.ARouter
import com.appsflyer.AppsFlyerLib
import com.ixtefen.android.appkit.eventbus.EventData
import com.ixtefen.devalert.library.DevAlert
import com.google.gson.JsonElement
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.pushnotification.NotificationUtil
import com.dalveren.app.services.kyc.IKycTracking
import com.dalveren.app.web.WebRegister
import com.dalveren.app.web.protocol.notification.ToCLoginTokenMessage
import com.dalveren.core.services.IMonitorManager
import com.dalveren.log.LogUtil
import com.dalveren.monitor.AbnormalData

private const val TAG = "WebDidFinishToCLoginProcessor"

class WebDidFinishToCLoginProcessor : WebProcessor() {

    /**
     * Push registration combines the allowGCM setting, the logged-in user and the device store.
     */
    private fun sendUserData() {
        val config = ShopeeApplication.get().component.settingConfigStore()
        val info = ShopeeApplication.get().component.loggedInUser()
        val deviceIdStore = ShopeeApplication.get().component.deviceStore()
        NotificationUtil.registerPush(config.allowGCM, info, deviceIdStore)
    }

    private fun trackProcessTokenMsg(tokenMessage: ToCLoginTokenMessage) {
        // The first failing check wins. For example, a blank nonce with userId 0 reports only code
        // 1. A valid message still reports code 0.
        when {
            tokenMessage.nonce.isNullOrBlank() -> {
                trackDataError(1)
            }
            // Only exactly 0 reports code 2 here. A negative userId passes this check, but process
            // rejects it.
            tokenMessage.userId == 0L -> {
                trackDataError(2)
            }
            tokenMessage.verifySessionUrl.isNullOrBlank() -> {
                trackDataError(3)
            }
            else -> trackDataError(0)
        }
    }

    private fun trackDataError(errorCode: Int) {
        ARouter.getInstance()
            .navigation(IMonitorManager::class.java)
            .reportAbnormalImmediately(
                AbnormalData.Builder(
                    "LOGIN",
                    "TOC_LOGIN",
                    "RUNTIME",
                    "FATAL"
                ).errorCode(errorCode).build()
            )
    }

    public override fun onProcess(json: JsonElement) {
        LogUtil.info(TAG, "onProcess")
        LogUtil.debug(TAG, "onProcess:json received")
        val tokenMessage = WebRegister.GSON.fromJson(json, ToCLoginTokenMessage::class.java)
        process(tokenMessage)
    }

    fun process(tokenMessage: ToCLoginTokenMessage) {
        LogUtil.debug(TAG, "process:tokenMessage received")
        trackProcessTokenMsg(tokenMessage)
        when {
            // A blank verifySessionUrl does not block login. Only the nonce and a positive userId
            // are required. For example, nonce "n", userId 5 and an empty URL log in after
            // reporting code 3.
            tokenMessage.nonce.isNullOrBlank() || tokenMessage.userId <= 0 -> {
                LogUtil.error(TAG, "process: ToCLogin nonce or userId is empty")
                DevAlert.alert("ToCLogin", "Login nonce is empty")
            }
            else -> {
                LogUtil.bindUserInfo(tokenMessage.userId.toString())
                val info = ShopeeApplication.get().component.loggedInUser()
                // toInt keeps only the low 32 bits of the Long id.
                info.tocUserId = tokenMessage.userId.toInt()
                info.tocNonce = tokenMessage.nonce
                val u = ShopeeApplication.get().component.loginStore()
                u.setVerifySessionUrl(tokenMessage.verifySessionUrl)
                // Saving after the toc fields are set persists them in the same save.
                u.saveUserInfo(info)
                ShopeeApplication.get().component.dataEventBus().register("TOC_LOGIN", EventData())

                AppsFlyerLib.getInstance().setCustomerUserId(tokenMessage.userId.toString())

                ARouter.getInstance().navigation(IKycTracking::class.java).trackVerifyComplete()

                // Runs after the user info has been saved.
                sendUserData()
            }
        }
    }
}
