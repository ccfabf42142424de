/*
 * Handles a credential-changed notification in the same way as the other ToB handlers. It builds a
 * ResponseCommon with error code 36 and the notification's txt_msg, logs it, records it through
 * fabricClient, and posts it as TOB_LOGIN_ERROR on the network bus. It then reports a forced
 * logout, so listeners tell this case apart only by code 36.
 */
package com.dalveren.app.network.processors.notification

import com.ixtefen.android.appkit.eventbus.EventBus
import com.ixtefen.android.appkit.eventbus.EventData
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.network.processors.notification.NotificationProcessor.NotificationHandler
import com.dalveren.log.LogUtil
import com.dalveren.protocol.action.Notification
import com.dalveren.protocol.action.ResponseCommon

class TobCredentialChangedProcessor : NotificationHandler {
    override fun process(notification: Notification) {
        val responseCommon = ResponseCommon.Builder()
            .errcode(36)
            .err_message(notification.txt_msg)
            .build()

        LogUtil.info("ToBCredentialChangedProcessor", "onProcess:TOB_LOGIN_ERROR")
        ShopeeApplication.get().component.fabricClient().logException(Exception("ToBCredentialChangedProcessor login error response=$responseCommon"))
        EventBus.post("TOB_LOGIN_ERROR", EventData(responseCommon), EventBus.BusType.NETWORK_BUS)
        ForceLogoutReporter.reportForceLogout(responseCommon)
    }
}
