/*
 * Maps the sp_model_snapshot table; it declares no fields itself, so any columns come from
 * IModelDetail.
 */
package com.dalveren.app.database.orm.bean;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "sp_model_snapshot")
public class DBModelSnapshot extends IModelDetail {
    private static final String TAG = "DBModelSnapshot";
}
