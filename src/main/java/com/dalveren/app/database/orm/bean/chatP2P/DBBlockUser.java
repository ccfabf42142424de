/*
 * Stores per-user block state in sp_BlockUser, keyed by user id, and copies that state in from the
 * protocol's BlockedUser object. The CREATE TABLE string has only blocked, sequence and userid.
 * The ads_block_expiration and last_manual_unblock_time columns come from the two ALTER TABLE
 * statements, so a new database matches the annotations only after the create statement and both
 * alters have run.
 */
package com.dalveren.app.database.orm.bean.chatP2P;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.dalveren.app.domain.data.DataMapper;
import com.dalveren.protocol.action.BlockedUser;

@DatabaseTable(
        tableName = "sp_BlockUser"
)
public class DBBlockUser {

    @DatabaseField(
            columnName = "blocked"
    )
    private boolean blocked;

    @DatabaseField(
            columnName = "sequence"
    )
    private int sequence;

    /**
     * The caller supplies this primary key, so each user id has at most one row.
     */
    @DatabaseField(
            columnName = "userid",
            id = true
    )
    private long userid;

    @DatabaseField(
            columnName = "ads_blocked"
    )
    private boolean adsBlocked;

    @DatabaseField(
            columnName = "ads_block_expiration"
    )
    private int adsBlockExpiration;

    /**
     * The column name lacks the ads prefix that the field name has, so queries must use
     * last_manual_unblock_time.
     */
    @DatabaseField(
            columnName = "last_manual_unblock_time"
    )
    private int adsBlockLastManualUnblockTime;

    // Copies the user id and blocked flag from the protocol object
    public static void fromBlockedUser(BlockedUser user, DBBlockUser dbUser) {
        // Only the id and the blocked flag are written, so sequence and the three ads-block fields
        // on dbUser keep the values they already held.
        dbUser.setUserid(DataMapper.longValue(user.userid));
        dbUser.setBlocked(DataMapper.booleanValue(user.blocked));
    }

    public final boolean getBlocked() {
        return this.blocked;
    }

    public final long getUserid() {
        return this.userid;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    /**
     * Adds a column that createTableSql leaves out; the field adsBlockExpiration depends on it.
     */
    public static String alterAddAdsBlockExpirationSql() {
        return "ALTER TABLE sp_BlockUser ADD ads_block_expiration INTEGER;";
    }

    public static String alterAddLastManualUnblockTimeSql() {
        return "ALTER TABLE sp_BlockUser ADD last_manual_unblock_time INTEGER;";
    }

    public static String createTableSql() {
        return "CREATE TABLE `sp_BlockUser` (`blocked` INTEGER , `sequence` INTEGER , `userid` INTEGER , PRIMARY KEY (`userid`) );";
    }

}
