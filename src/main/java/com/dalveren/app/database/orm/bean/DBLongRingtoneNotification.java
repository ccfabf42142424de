/*
 * Maps rows of the long-ringtone notification table through ORMLite, pairing an integer
 * notification id (the primary key) with a creation time kept as a string. CREATE_TABLE holds
 * matching DDL for creating the table directly, and the no-arg constructor plus the accessors let
 * ORMLite build and fill instances.
 */
package com.dalveren.app.database.orm.bean;

import androidx.annotation.Keep;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@Keep
@DatabaseTable(tableName = DBLongRingtoneNotification.TABLE_NAME)
public class DBLongRingtoneNotification {
    public static final String TABLE_NAME = "sp_long_ringtone_notification";

    /**
     * IF NOT EXISTS makes running this statement again on an existing table a no-op.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `" + TABLE_NAME + "` (" +
            "`notificationId` INTEGER NOT NULL PRIMARY KEY," +
            "`createdTimeMillis` VARCHAR NOT NULL" +
            ")";

    /**
     * useGetSet makes ORMLite read and write this column through getCreatedTimeMillis and
     * setCreatedTimeMillis instead of the field.
     */
    @DatabaseField(columnName = "createdTimeMillis", canBeNull = false, id = false, uniqueCombo = true, useGetSet = true)
    private String createdTimeMillis;

    @DatabaseField(columnName = "notificationId", canBeNull = false, id = true, useGetSet = true)
    private int notificationId;

    public DBLongRingtoneNotification() {
    }

    public String getCreatedTimeMillis() {
        return createdTimeMillis;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setCreatedTimeMillis(String createdTimeMillis) {
        this.createdTimeMillis = createdTimeMillis;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public DBLongRingtoneNotification(int notificationId, String createdTimeMillis) {
        this.notificationId = notificationId;
        this.createdTimeMillis = createdTimeMillis;
    }
}
