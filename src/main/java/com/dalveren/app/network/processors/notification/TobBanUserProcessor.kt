/*
 * Turns a TobBanUser notification into a login-error signal. process wraps the notification text
 * in a ResponseCommon with error code 9, logs it, and records it as an exception through the
 * component's fabricClient. It then posts the ResponseCommon as TOB_LOGIN_ERROR on the network bus
 * and reports it through ForceLogoutReporter. The four ToB handlers post the same event name, so
 * only the error code tells them apart.
 */
package com.dalveren.app.network.processors.notification

import com.ixtefen.android.appkit.eventbus.EventBus
import com.ixtefen.android.appkit.eventbus.EventData
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.network.processors.notification.NotificationProcessor.NotificationHandler
import com.dalveren.log.LogUtil
import com.dalveren.protocol.action.Notification
import com.dalveren.protocol.action.ResponseCommon

class TobBanUserProcessor : NotificationHandler {
    override fun process(notification: Notification) {
        val responseCommon = ResponseCommon.Builder()
            .errcode(9)
            .err_message(notification.txt_msg)
            .build()

        LogUtil.info("ToBBanUserProcessor", "onProcess:TOB_LOGIN_ERROR")
        ShopeeApplication.get().component.fabricClient().logException(Exception("ToBBanUserProcessor login error response=$responseCommon"))
        EventBus.post("TOB_LOGIN_ERROR", EventData(responseCommon), EventBus.BusType.NETWORK_BUS)
        ForceLogoutReporter.reportForceLogout(responseCommon)
    }
}
