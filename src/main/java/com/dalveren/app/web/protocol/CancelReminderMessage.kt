/*
 * Carries the nullable id of one reminder to cancel.
 */
package com.dalveren.app.web.protocol

private const val TAG = "CancelReminderMessage"

data class CancelReminderMessage(
    val reminderId: String?
)
