/*
 * Binds BaseDao to DBRefund with Long keys and adds nothing of its own.
 */
package com.dalveren.app.database.orm.dao;

import com.ixtefen.android.appkit.database.DatabaseManager;
import com.ixtefen.android.appkit.database.dao.BaseDao;
import com.dalveren.app.database.orm.bean.DBRefund;

public class RefundDao extends BaseDao<DBRefund, Long> {

    public RefundDao(DatabaseManager databaseManager) {
        super(databaseManager, DBRefund.class);
    }
}
