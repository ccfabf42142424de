/*
 * Wraps the ORMLite DAO for DBReturnItem rows, keyed by long id, with delete of one row, lookup of
 * one row, and create-or-update of a list in one batch. Errors are caught and logged through
 * LogUtil, so getById reports failure as null and the other two methods simply do nothing.
 */
package com.dalveren.app.database.orm.dao;

import androidx.annotation.Nullable;

import com.ixtefen.android.appkit.database.DatabaseManager;
import com.ixtefen.android.appkit.database.dao.BaseDao;
import com.j256.ormlite.dao.Dao;
import com.dalveren.app.database.orm.bean.DBReturnItem;
import com.dalveren.log.LogUtil;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public class ReturnItemDao extends BaseDao<DBReturnItem, Long> {

    private static final String TAG = "ReturnItemDao";

    public ReturnItemDao(DatabaseManager databaseManager) {
        super(databaseManager, DBReturnItem.class);
    }

    public void deleteReturnItem(long id) {
        try {
            this.getDao().deleteById(id);
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
        }

    }

    /**
     * Returns null both when no row has this id and when the query throws.
     */
    @Nullable
    public DBReturnItem getById(long id) {
        DBReturnItem result;
        try {
            result = this.getDao().queryForId(id);
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
            result = null;
        }

        return result;
    }

    // Creates or updates all items in one batch
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void saveAll(final List<DBReturnItem> list) {
        try {
            final Dao dao = this.getDao();
            // Runs every createOrUpdate in one callBatchTasks call. An exception from any item
            // stops the loop and is logged below.
            dao.callBatchTasks(new Callable<Object>() {
                public Object call() throws Exception {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        DBReturnItem item = (DBReturnItem) iterator.next();
                        dao.createOrUpdate(item);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
        }

    }
}
