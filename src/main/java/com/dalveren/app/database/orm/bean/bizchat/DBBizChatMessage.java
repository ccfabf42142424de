/*
 * Maps a stored chat message row in sp_biz_chat_message and supplies the raw DDL for the table and
 * its two indexes. Message content and unsupported info are kept as BLOBs. Values are read through
 * getters, and only status and errorContent have setters, so those two are the only values a
 * caller can change on a loaded object.
 */
package com.dalveren.app.database.orm.bean.bizchat;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "sp_biz_chat_message")
public class DBBizChatMessage {
    @DatabaseField(columnName = "biz_id")
    private int bizId;

    /**
     * Stored as a BLOB through DataType.BYTE_ARRAY; the getter hands out this same array
     * reference, so a caller that edits the array changes this object.
     */
    @DatabaseField(columnName = "content", dataType = DataType.BYTE_ARRAY)
    private byte[] content;

    @DatabaseField(columnName = "conv_id", index = true)
    private long convId;

    /**
     * The defaultValue is why the generated column carries DEFAULT '', which createTableSql
     * repeats.
     */
    @DatabaseField(columnName = "custom_preview_text", defaultValue = "")
    private String customPreviewText;

    @DatabaseField(columnName = "errorContent")
    private String errorContent;

    @DatabaseField(columnName = "fromUser")
    private int fromUser;

    /**
     * This is the local auto-increment key, separate from chat_message_id below, which holds its
     * own indexed message identifier.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    private long id;

    /**
     * Indexed so rows can be found by message identifier without going through the local id.
     */
    @DatabaseField(columnName = "chat_message_id", index = true)
    private long messageId;

    @DatabaseField(columnName = "opt")
    private int opt;

    @DatabaseField(columnName = "requestId")
    private String requestId;

    @DatabaseField(columnName = "status")
    private int status;

    @DatabaseField(columnName = "timestamp")
    private int timestamp;

    @DatabaseField(columnName = "type")
    private int type;

    @DatabaseField(columnName = "unsupported_info", dataType = DataType.BYTE_ARRAY)
    private byte[] unsupportedInfo;
    public int getBizId() {
        return this.bizId;
    }

    public byte[] getContent() {
        return this.content;
    }

    public long getConvId() {
        return this.convId;
    }

    public String getCustomPreviewText() {
        return this.customPreviewText;
    }

    public int getFromUser() {
        return this.fromUser;
    }

    public long getId() {
        return this.id;
    }

    public long getMessageId() {
        return this.messageId;
    }

    public int getOpt() {
        return this.opt;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public int getStatus() {
        return this.status;
    }

    public int getTimestamp() {
        return this.timestamp;
    }

    public int getType() {
        return this.type;
    }

    public byte[] getUnsupportedInfo() {
        return this.unsupportedInfo;
    }

    /**
     * Joins two CREATE INDEX statements into one string, each ending in its own semicolon, so
     * whatever runs this string must be able to run more than one statement from it.
     */
    public static String createIndexSql() {
        return new StringBuilder().append("CREATE INDEX `sp_biz_chat_message_chat_message_id_idx` ON `sp_biz_chat_message` ( `chat_message_id` );").append("CREATE INDEX `sp_biz_chat_message_conv_id_idx` ON `sp_biz_chat_message` ( `conv_id` );").toString();
    }

    /**
     * Column names and types must stay in step with the field annotations; custom_preview_text
     * carries DEFAULT '' to match its defaultValue.
     */
    public static String createTableSql() {
        return "CREATE TABLE `sp_biz_chat_message` (  `biz_id` INTEGER,  `content` BLOB,  `conv_id` BIGINT,  `custom_preview_text` VARCHAR DEFAULT '',  `errorContent` VARCHAR,  `fromUser` INTEGER,  `id` INTEGER PRIMARY KEY AUTOINCREMENT,  `chat_message_id` BIGINT,  `opt` INTEGER,  `requestId` VARCHAR,  `status` INTEGER,  `timestamp` INTEGER,  `type` INTEGER,  `unsupported_info` BLOB);";
    }

    public void setErrorContent(String str) {
        this.errorContent = str;
    }

    public void setStatus(int i) {
        this.status = i;
    }
}
