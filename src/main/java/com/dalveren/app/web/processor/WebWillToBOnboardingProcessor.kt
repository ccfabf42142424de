/*
 * Handles the ToB onboarding message sent from a web page. onProcess parses the JSON with
 * WebRegister.GSON and hands the result to process. process first reports any validation problem
 * to the monitor, then saves the user id and any non-blank token in the data store. Only a stored
 * token posts TOB_ONBOARDING on the data event bus. A missing message or missing token ends in a
 * DevAlert and an InstantLog report.
 */
package com.dalveren.app.web.processor

import com.alibaba.android.arouter.launcher.ARouter
import com.ixtefen.android.appkit.eventbus.EventData
import com.ixtefen.devalert.library.DevAlert
import com.google.gson.JsonElement
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.web.WebRegister
import com.dalveren.app.web.protocol.ToBOnboardingMessage
import com.dalveren.core.services.IMonitorManager
import com.dalveren.log.LogUtil
import com.dalveren.log.instantlog.InstantLog
import com.dalveren.monitor.AbnormalData

/**
 * Stores the ToB onboarding account info sent by the web page and fires the onboarding event.
 */
class WebWillToBOnboardingProcessor : WebProcessor() {
    companion object {
        private const val TAG = "WebWillToBOnboardingProcessor"
    }

    /**
     * Reports an abnormal event under LOGIN / TOB_ONBOARD_LOGIN / RUNTIME with the given code.
     */
    private fun trackDataError(errorCode: Int) {
        ARouter.getInstance().navigation(IMonitorManager::class.java)
            .reportAbnormal(
                AbnormalData.Builder(
                    "LOGIN",
                    "TOB_ONBOARD_LOGIN",
                    "RUNTIME"
                ).errorCode(errorCode).build()
            )
    }

    /**
     * Checks stop at the first failure, so only one code is reported. For example, a message whose
     * token and userId are both null reports only 1.
     */
    private fun trackProcessOnboardingMsg(onboardingMessage: ToBOnboardingMessage?) {
        // Error codes: 3 no message, 1 no token, 2 no user id
        if (onboardingMessage == null) {
            trackDataError(3)
            return
        }

        // A token of only spaces counts as missing here.
        if (onboardingMessage.token.isNullOrBlank()) {
            trackDataError(1)
            return
        }

        if (onboardingMessage.userId == null) {
            trackDataError(2)
            return
        }

        LogUtil.info(
            TAG,
            "trackProcessOnboardingMsg: token received"
        )

    }

    override fun onProcess(data: JsonElement?) {
        LogUtil.info(TAG, "onProcess")
        LogUtil.debug(TAG, "onProcess:json received")

        // Gson returns null for null or JSON-null data, and process treats that as a missing
        // message.
        val onboardingMessage = WebRegister.GSON.fromJson(
            data,
            ToBOnboardingMessage::class.java
        )
        process(onboardingMessage)
    }

    fun process(onboardingMessage: ToBOnboardingMessage?) {
        LogUtil.debug(TAG, "process:onboardingMessage userId = ${onboardingMessage?.userId}")
        // Track the relevant info
        trackProcessOnboardingMsg(onboardingMessage)

        // The user id is saved even when the token is absent, as a decimal string (42 becomes
        // "42").
        onboardingMessage?.userId?.let {
            LogUtil.debug(TAG, "$it")
            ShopeeApplication.get().component.dataStoreAddon().provider
                .save("tob_onboard_uid", "$it", true)
        }

        // Store the token to local storage
        onboardingMessage?.token?.let {
            if (it.isNotBlank()) {
                LogUtil.debug(
                    TAG,
                    "process: storing token"
                )

                ShopeeApplication.get().component.dataStoreAddon().provider
                    .save("tob_onboard_token", it, true)

                ShopeeApplication.get().component.dataEventBus()
                    .post("TOB_ONBOARDING", EventData())

                LogUtil.info(
                    TAG,
                    "process: ToB onboarding event fired successfully"
                )
            }
            // Any non-null token returns here, including a blank one. A blank token is therefore
            // only tracked above as code 1, and it skips the alert below.
            return
        }

        // Report the missing message or token
        val token = "onboarding token is empty"
        DevAlert.send("Onboarding", token)
        InstantLog.report(
            "LOGIN",
            "Onboarding",
            token
        )
    }
}
