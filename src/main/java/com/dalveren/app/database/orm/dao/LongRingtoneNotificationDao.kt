/*
 * Stores long ringtone notification records for LongRingtoneNotificationStore, one row per
 * notification id. insert writes through createOrUpdate, so inserting the same id again replaces
 * its time. The creation time is kept as a decimal string.
 */
package com.dalveren.app.database.orm.dao

import com.ixtefen.android.appkit.database.DatabaseHelper
import com.ixtefen.android.appkit.database.dao.BaseDao
import com.dalveren.app.data.store.longringtone.LongRingtoneNotificationStore
import com.dalveren.app.data.store.longringtone.LongRingtoneNotificationStoreData
import com.dalveren.app.database.orm.bean.DBLongRingtoneNotification
import com.dalveren.log.LogUtil

class LongRingtoneNotificationDao(helper: DatabaseHelper) : BaseDao<DBLongRingtoneNotification, Int>(helper, DBLongRingtoneNotification::class.java), LongRingtoneNotificationStore {
    override fun insert(data: LongRingtoneNotificationStoreData) {
        dao.createOrUpdate(DBLongRingtoneNotification(data.notificationId, data.millisCreated.toString()))
    }

    override fun delete(data: LongRingtoneNotificationStoreData) {
        dao.deleteById(data.notificationId)
    }

    override fun getAll(): List<LongRingtoneNotificationStoreData> {
        return dao.queryForAll().mapNotNull {
            try {
                // The stored string is parsed back to a Long, and a row that fails to parse is
                // logged and left out of the result.
                LongRingtoneNotificationStoreData(it.createdTimeMillis.toLong(), it.notificationId)
            } catch (e: Exception) {
                LogUtil.logException("LongRingtoneNotificationDao", e)
                null
            }
        }
    }
}
