package com.dalveren.app.database.orm.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One item line of an order.
 */
@DatabaseTable(tableName = "sp_order_item")
public class DBOrderItem {

    @DatabaseField(columnName = "id", id = true)
    private long id;

    public DBOrderItem() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
