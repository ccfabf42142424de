package com.dalveren.app.web.protocol

/**
 * Android's data for add-reminder message
 *
 * @property message message of the reminder
 * @property redirect redirect of the reminder
 */
data class ReminderAndroidData(val message: String?, val redirect: String?)
