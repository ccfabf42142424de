package com.dalveren.app.database.orm.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A recommended contact, keyed by user id.
 */
@DatabaseTable(tableName = "sp_rec_contact")
public class DBContactInfo {

    @DatabaseField(columnName = "userId", id = true)
    private int userId;

    @DatabaseField(columnName = "SHOP_ID")
    private int SHOP_ID;

    public DBContactInfo() {
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getSHOP_ID() {
        return SHOP_ID;
    }

    public void setSHOP_ID(int SHOP_ID) {
        this.SHOP_ID = SHOP_ID;
    }
}
