/*
 * Handles the page's "deleteReminder" call by cancelling the reminder work for the given id and
 * answering success, or answering a failure message when the id is null or empty.
 */
package com.dalveren.app.web2.bridge.reminder

import android.content.Context
import com.dalveren.addon.common.ApiResponse
import com.dalveren.web.sdk.bridge.internal.BridgeModule
import com.dalveren.web.sdk.bridge.protocol.reminder.DeleteReminderRequest

class DeleteReminderModule(context: Context) :
    BridgeModule<DeleteReminderRequest, ApiResponse<Any>>(context, DeleteReminderRequest::class.java, ApiResponse::class.java as Class<ApiResponse<Any>>) {

    override fun getModuleName(): String = "deleteReminder"

    override fun onBridgeCalled(request: DeleteReminderRequest?) {
        // A null request sends no response from this method.
        request?.let {
            val reminderId = it.reminderId
            if (reminderId.isNullOrEmpty()) {
                sendResponse(ApiResponse.failureWithMessage("Empty reminderId"))
            } else {
                ReminderWorker.cancel(context, reminderId)
                sendResponse(ApiResponse.success())
            }
        }
    }
}
