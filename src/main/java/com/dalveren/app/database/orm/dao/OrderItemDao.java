/*
 * Binds BaseDao to DBOrderItem with Long keys and adds nothing, so every operation is inherited.
 */
package com.dalveren.app.database.orm.dao;

import com.ixtefen.android.appkit.database.DatabaseManager;
import com.ixtefen.android.appkit.database.dao.BaseDao;
import com.dalveren.app.database.orm.bean.DBOrderItem;

public class OrderItemDao extends BaseDao<DBOrderItem, Long> {

    public OrderItemDao(DatabaseManager databaseManager) {
        super(databaseManager, DBOrderItem.class);
    }
}
