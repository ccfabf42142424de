/*
 * Contract for saving, removing and listing long-ringtone notification records; delete and getAll
 * declare SQLException.
 */
package com.dalveren.app.data.store.longringtone

import java.sql.SQLException

interface LongRingtoneNotificationStore {
    fun insert(data: LongRingtoneNotificationStoreData)

    @Throws(SQLException::class)
    fun delete(data: LongRingtoneNotificationStoreData)

    @Throws(SQLException::class)
    fun getAll(): List<LongRingtoneNotificationStoreData>
}
