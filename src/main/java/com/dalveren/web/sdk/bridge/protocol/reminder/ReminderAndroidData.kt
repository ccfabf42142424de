/*
 * Reminder payload for Android holding a message and a redirect, both nullable.
 */
package com.dalveren.web.sdk.bridge.protocol.reminder

data class ReminderAndroidData internal constructor(
    val message: String?,
    val redirect: String?,
)
