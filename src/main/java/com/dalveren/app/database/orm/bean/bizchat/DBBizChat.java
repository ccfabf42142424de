/*
 * Maps one row of the sp_biz_chat table through ORMLite annotations and also supplies the raw SQL
 * that creates that table and its conv_id index. The column names in the annotations must match
 * the hand-written CREATE TABLE string, because neither is built from the other. Only getters are
 * present, so the fields are filled by ORMLite when rows are read.
 */
package com.dalveren.app.database.orm.bean.bizchat;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "sp_biz_chat")
public class DBBizChat {

    @DatabaseField(columnName = "biz_id")
    private int bizId;

    /**
     * Indexed so lookups by conversation avoid a full table scan; createIndexSql creates this same
     * index by name.
     */
    @DatabaseField(columnName = "conv_id", index = true)
    private long convId;

    /**
     * SQLite assigns this value on insert, which matches the INTEGER PRIMARY KEY AUTOINCREMENT
     * column in createTableSql.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    private long id;

    @DatabaseField(columnName = "last_msg_id")
    private long lastMsgId;

    @DatabaseField(columnName = "last_msg_request_id")
    private String lastMsgReqId;

    @DatabaseField(columnName = "last_msg_request_time")
    private int lastMsgReqTime;

    @DatabaseField(columnName = "last_msg_time")
    private int lastMsgTime;

    public int getBizId() {
        return bizId;
    }

    public long getConvId() {
        return convId;
    }

    public long getLastMsgId() {
        return lastMsgId;
    }

    public int getLastMsgTime() {
        return lastMsgTime;
    }

    /**
     * Returns the DDL for the index named sp_biz_chat_conv_id_idx on conv_id, the column that the
     * index flag above marks.
     */
    public static String createIndexSql() {
        return "CREATE INDEX `sp_biz_chat_conv_id_idx` ON `sp_biz_chat` ( `conv_id` );";
    }

    public static String createTableSql() {
        return "CREATE TABLE `sp_biz_chat` (  `biz_id` INTEGER,  `conv_id` BIGINT,  `id` INTEGER PRIMARY KEY AUTOINCREMENT,  `last_msg_id` BIGINT,  `last_msg_request_id` VARCHAR,  `last_msg_request_time` INTEGER,  `last_msg_time` INTEGER);";
    }
}
