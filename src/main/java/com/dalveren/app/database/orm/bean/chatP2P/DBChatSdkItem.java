/*
 * Maps a string key-value pair in sp_chat_sdk_item, where the non-null key is the primary key, so
 * each key holds one value.
 */
package com.dalveren.app.database.orm.bean.chatP2P;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "sp_chat_sdk_item")
public class DBChatSdkItem {

    @DatabaseField(
            columnName = "key",
            canBeNull = false,
            id = true
    )
    private String key;

    @DatabaseField(
            columnName = "value"
    )
    private String value;

    private static final String TAG = "DBChatSdkItem";

    /**
     * A public static field, not a method, holding DDL that must match the two annotated columns.
     */
    public static String createTableSql = "CREATE TABLE `sp_chat_sdk_item` (`key` VARCHAR NOT NULL PRIMARY KEY,`value` VARCHAR)";

}
