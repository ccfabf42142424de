/*
 * Wraps the ORMLite DAO for DBOrderDetail rows, keyed by long id, with bulk delete by ids, lookup
 * by id and batch create-or-update. Errors are logged through LogUtil and turned into a null
 * result or a call that does nothing.
 */
package com.dalveren.app.database.orm.dao;

import androidx.annotation.Nullable;

import com.ixtefen.android.appkit.database.DatabaseManager;
import com.ixtefen.android.appkit.database.dao.BaseDao;
import com.j256.ormlite.dao.Dao;
import com.dalveren.app.database.orm.bean.DBOrderDetail;
import com.dalveren.log.LogUtil;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public class OrderDetailDao extends BaseDao<DBOrderDetail, Long> {

    private static final String TAG = "OrderDetailDao";

    public OrderDetailDao(DatabaseManager databaseManager) {
        super(databaseManager, DBOrderDetail.class);
    }

    public void deleteByIds(List<Long> ids) {
        try {
            // deleteIds removes all the listed ids in one call, and ids with no stored row delete
            // nothing.
            this.getDao().deleteIds(ids);
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
        }

    }

    /**
     * Null means either no row has this id or the query threw.
     */
    @Nullable
    public DBOrderDetail getById(Long id) {
        DBOrderDetail result;
        try {
            result = this.getDao().queryForId(id);
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
            result = null;
        }

        return result;
    }

    // Creates or updates all details in one batch
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void saveAll(final List<DBOrderDetail> list) {
        // An empty list skips the batch. The list must not be null, because size() is called on it
        // directly.
        if (list.size() > 0) {
            try {
                final Dao dao = this.getDao();
                // Runs every createOrUpdate in one callBatchTasks call. An exception from any
                // detail stops the loop and is logged below.
                dao.callBatchTasks(new Callable<Object>() {
                    public Object call() throws Exception {
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            DBOrderDetail detail = (DBOrderDetail) iterator.next();
                            dao.createOrUpdate(detail);
                        }
                        return null;
                    }
                });
            } catch (Exception e) {
                LogUtil.logException(TAG, e);
            }
        }

    }
}
