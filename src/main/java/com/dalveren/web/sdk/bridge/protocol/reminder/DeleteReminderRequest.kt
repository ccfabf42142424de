/*
 * Request naming the reminder to delete; the id may be null.
 */
package com.dalveren.web.sdk.bridge.protocol.reminder

data class DeleteReminderRequest internal constructor(
    val reminderId: String?,
)
