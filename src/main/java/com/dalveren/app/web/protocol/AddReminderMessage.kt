package com.dalveren.app.web.protocol

/**
 * Log tag for this file. Because it is a private top-level const, each protocol file can declare
 * its own TAG without a clash.
 */
private const val TAG = "AddReminderMessage"

/**
 * Message of adding reminder
 *
 * @property title Title of the reminder
 * @property startDate Start time of reminder
 * @property endDate End time of reminder
 * @property reminderOffset Reminder offset
 * @property android Android data holding the message and the redirect
 *
 */
data class AddReminderMessage(
    val title: String?,
    val startDate: Int?,
    val endDate: Int?,
    val reminderOffset: Int?,
    val android: ReminderAndroidData?,
) {
    /**
     * Message from the Android data, or empty if absent
     */
    val message: String
        get() = android?.message ?: ""

    /**
     * Redirect from the Android data, or empty if absent
     */
    val redirect: String
        get() = android?.redirect ?: ""
}
