package com.dalveren.app.database.orm.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A cached item attribute, keyed by attribute id.
 */
@DatabaseTable(tableName = "sp_attribute_cache")
public class DBAttributeCache {

    @DatabaseField(columnName = "id", id = true)
    private int id;

    public DBAttributeCache() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
