package com.dalveren.app.web2.bridge.reminder

import android.content.Context
import com.facebook.react.bridge.JavaOnlyMap
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.web.sdk.bridge.internal.g
import com.dalveren.web.sdk.bridge.module.reminder.b
import com.dalveren.web.sdk.bridge.protocol.reminder.DeleteReminderRequest

class DeleteReminderModule2(context: Context) : b(context) {
    /**
     * Built on first use from the application object, not from this module's context.
     */
    private val helper by lazy {
        com.dieam.reactnativepushnotification.modules.b(ShopeeApplication.get())
    }

    override fun j(request: DeleteReminderRequest?) {
        // A null request gets no reply at all.
        request?.let {
            // Null and empty ids both take this branch.
            if (it.reminderId.isNullOrEmpty()) {
                q(g.c("Empty reminderId"))
            } else {
                val map = JavaOnlyMap().apply {
                    putString("id", request.reminderId)
                }
                helper.b(map)
                q(g.d())
            }
        }
    }
}
