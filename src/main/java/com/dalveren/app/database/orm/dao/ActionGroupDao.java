/*
 * Wraps the ORMLite DAO for DBActionGroup rows, keyed by long id, with delete by id, lookup by a
 * list of ids, and batch create-or-update. Database errors are logged through LogUtil and not
 * rethrown, so a failed call returns an empty list or does nothing.
 */
package com.dalveren.app.database.orm.dao;

import com.ixtefen.android.appkit.database.DatabaseManager;
import com.ixtefen.android.appkit.database.dao.BaseDao;
import com.j256.ormlite.dao.Dao;
import com.dalveren.app.database.orm.bean.DBActionGroup;
import com.dalveren.log.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public class ActionGroupDao extends BaseDao<DBActionGroup, Long> {

    private static final String TAG = "ActionGroupDao";

    public ActionGroupDao(DatabaseManager databaseManager) {
        super(databaseManager, DBActionGroup.class);
    }

    public void deleteActionGroup(long id) {
        try {
            this.getDao().deleteById(id);
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
        }

    }

    public List<DBActionGroup> getByIds(List<Long> ids) {
        // Starts as an empty list, so a failed query returns empty rather than null.
        List<DBActionGroup> result = new ArrayList<>();

        try {
            // No ordering is applied, so rows come back in whatever order the database gives, and
            // ids with no stored row are left out.
            result = this.getDao().queryBuilder().where().in("id", ids).query();
        } catch (SQLException e) {
            LogUtil.logException(TAG, e);
        }

        return result;
    }

    // Creates or updates all groups in one batch
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void saveAll(final List<DBActionGroup> list) {
        try {
            final Dao dao = this.getDao();
            // All createOrUpdate calls run inside one callBatchTasks call. An exception from any
            // group stops the loop and is logged below.
            dao.callBatchTasks(new Callable<Object>() {
                public Object call() throws Exception {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        DBActionGroup group = (DBActionGroup) iterator.next();
                        // Inserts a new row or updates the one with the same id.
                        dao.createOrUpdate(group);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
        }

    }
}
