/*
 * Maps a participant row in sp_biz_chat_participant and supplies raw DDL for the table and for its
 * indexes on biz_id and participant_id. The conversation id is the primary key, so the table holds
 * at most one participant per conversation. Only avatar and name have getters.
 */
package com.dalveren.app.database.orm.bean.bizchat;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "sp_biz_chat_participant")
public class DBBizChatParticipant {
    @DatabaseField(columnName = "avatar")
    private String avatar;

    @DatabaseField(columnName = "biz_id", index = true)
    private int bizId;

    /**
     * Marked id rather than generatedId, so the caller supplies the key and no two rows can share
     * a conv_id.
     */
    @DatabaseField(columnName = "conv_id", id = true)
    private long convId;

    @DatabaseField(columnName = "name")
    private String name;

    @DatabaseField(columnName = "participant_id", index = true)
    private int participantId;

    @DatabaseField(columnName = "phone")
    private String phone;
    public String getAvatar() {
        return this.avatar;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Joins the two CREATE INDEX statements into one string, each ending in its own semicolon.
     */
    public static String createIndexSql() {
        return new StringBuilder().append("CREATE INDEX `sp_biz_chat_participant_biz_id_idx` ON `sp_biz_chat_participant` ( `biz_id` );").append("CREATE INDEX `sp_biz_chat_participant_participant_id_idx` ON `sp_biz_chat_participant` ( `participant_id` );").toString();
    }

    public static String createTableSql() {
        return "CREATE TABLE `sp_biz_chat_participant` (  `avatar` VARCHAR,  `biz_id` INTEGER,  `conv_id` BIGINT,  `name` VARCHAR,  `participant_id` INTEGER,  `phone` VARCHAR,  PRIMARY KEY (`conv_id`));";
    }
}
