/*
 * Implements the long-ringtone store by passing each call unchanged to a DAO, taken from
 * AppDatabase by default or given to the constructor.
 */
package com.dalveren.app.data.store.longringtone

import com.dalveren.app.database.AppDatabase
import com.dalveren.app.database.orm.dao.LongRingtoneNotificationDao
import java.sql.SQLException

class DaoLongRingtoneStore(
    private val dao: LongRingtoneNotificationDao =
        AppDatabase.getInstance().longRingtoneNotificationDao
) : LongRingtoneNotificationStore {
    override fun insert(data: LongRingtoneNotificationStoreData) {
        return dao.insert(data)
    }

    @Throws(SQLException::class)
    override fun delete(data: LongRingtoneNotificationStoreData) {
        return dao.delete(data)
    }

    @Throws(SQLException::class)
    override fun getAll(): List<LongRingtoneNotificationStoreData> {
        return dao.getAll()
    }
}
