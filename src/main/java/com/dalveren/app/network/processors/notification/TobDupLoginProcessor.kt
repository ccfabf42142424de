/*
 * Converts a duplicate-login notification into a ResponseCommon with error code 11 and the
 * notification text. It logs the object, records it through fabricClient, and posts it on the
 * network bus as TOB_LOGIN_ERROR, the event name shared with the other ToB handlers. It then
 * reports it to monitoring as a forced logout.
 */
package com.dalveren.app.network.processors.notification

import com.ixtefen.android.appkit.eventbus.EventBus
import com.ixtefen.android.appkit.eventbus.EventData
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.network.processors.notification.NotificationProcessor.NotificationHandler
import com.dalveren.log.LogUtil
import com.dalveren.protocol.action.Notification
import com.dalveren.protocol.action.ResponseCommon

class TobDupLoginProcessor : NotificationHandler {
    override fun process(notification: Notification) {
        val responseCommon = ResponseCommon.Builder()
            .errcode(11)
            .err_message(notification.txt_msg)
            .build()

        LogUtil.info("ToBDupLoginProcessor", "onProcess:TOB_LOGIN_ERROR")
        ShopeeApplication.get().component.fabricClient().logException(Exception("ToBDupLoginProcessor login error response=$responseCommon"))
        EventBus.post("TOB_LOGIN_ERROR", EventData(responseCommon), EventBus.BusType.NETWORK_BUS)
        ForceLogoutReporter.reportForceLogout(responseCommon)
    }
}
