package com.dalveren.app.web2.bridge.reminder

import android.content.Context
import com.dalveren.addon.common.ApiResponse
import com.dalveren.app.web.protocol.AddReminderMessage
import com.dalveren.web.sdk.bridge.internal.BridgeModule
import com.google.gson.JsonObject
import java.util.UUID

/**
 * The page's "addReminder" call: sets a reminder notification reminderOffset seconds before
 * startDate (seconds since the epoch) and answers with its {reminderId}.
 */
class AddReminderModule(context: Context) :
    BridgeModule<AddReminderMessage, ApiResponse<Any>>(context, AddReminderMessage::class.java, ApiResponse::class.java as Class<ApiResponse<Any>>) {

    override fun getModuleName(): String = "addReminder"

    override fun onBridgeCalled(request: AddReminderMessage?) {
        // A null request gets no reply at all.
        request ?: return
        val startDate = request.startDate
        if (startDate == null) {
            sendResponse(ApiResponse.failureWithMessage("Empty startDate"))
            return
        }
        val reminderId = UUID.randomUUID().toString()
        val triggerAt = (startDate.toLong() - (request.reminderOffset ?: 0)) * 1000L
        ReminderWorker.schedule(context, reminderId, request.title, request.message, request.redirect, triggerAt)
        sendResponse(ApiResponse.successWithData(JsonObject().apply { addProperty("reminderId", reminderId) }))
    }
}
