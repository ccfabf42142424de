/*
 * One stored long-ringtone notification: its creation time in milliseconds and its notification
 * id.
 */
package com.dalveren.app.data.store.longringtone

data class LongRingtoneNotificationStoreData(
    val millisCreated: Long,
    val notificationId: Int
)
