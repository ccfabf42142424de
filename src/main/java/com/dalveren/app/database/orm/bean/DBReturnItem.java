package com.dalveren.app.database.orm.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One return request, keyed by return id.
 */
@DatabaseTable(tableName = "sp_return_item")
public class DBReturnItem {

    @DatabaseField(columnName = "returnId", id = true)
    private long returnId;

    public DBReturnItem() {
    }

    public long getReturnId() {
        return returnId;
    }

    public void setReturnId(long returnId) {
        this.returnId = returnId;
    }
}
