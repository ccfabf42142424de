/*
 * Maps push message ids to a timestamp in an ORMLite table. msg_id is the primary key, so one id
 * holds one row, and the default values give the no-arg constructor that ORMLite instantiates.
 */
package com.dalveren.app.database.orm.bean

import androidx.annotation.Keep
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@Keep
@DatabaseTable(tableName = DBPushNotificationRecord.TABLE_NAME)
class DBPushNotificationRecord(
    @field:DatabaseField(columnName = "msg_id", canBeNull = false, id = true, unique = true, useGetSet = true) var msgId: String = "",
    @field:DatabaseField(columnName = "timestamp", canBeNull = false, useGetSet = true) var timestamp: Long = 0L
) {
  companion object {
    /**
     * Must stay in step with the annotated columns and TABLE_NAME.
     */
    const val CREATE_TABLE: String = "CREATE TABLE IF NOT EXISTS `pn_record` (`msg_id` VARCHAR NOT NULL PRIMARY KEY,`timestamp` BIGINT NOT NULL)"
    const val TABLE_NAME: String = "pn_record"
  }
}
