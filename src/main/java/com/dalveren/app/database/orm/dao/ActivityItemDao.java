/*
 * Wraps the ORMLite DAO for DBActivityItem rows and works with them through the activityId column.
 * It can delete every item of one activity, fetch the items of several activities, and save a list
 * in one batch. Database errors are logged through LogUtil and not rethrown.
 */
package com.dalveren.app.database.orm.dao;

import com.ixtefen.android.appkit.database.DatabaseManager;
import com.ixtefen.android.appkit.database.dao.BaseDao;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.dalveren.app.database.orm.bean.DBActivityItem;
import com.dalveren.log.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public class ActivityItemDao extends BaseDao<DBActivityItem, Long> {
    private static final String TAG = "ActivityItemDao";

    public ActivityItemDao(DatabaseManager databaseManager) {
        super(databaseManager, DBActivityItem.class);
    }

    public void deleteByActivityId(long activityId) {
        try {
            DeleteBuilder<DBActivityItem, Long> builder = this.getDao().deleteBuilder();
            // Matches every row with this activityId, so all items of one activity go in a single
            // statement; no match deletes nothing.
            builder.where().eq("activityId", activityId);
            builder.delete();
        } catch (SQLException e) {
            LogUtil.logException(TAG, e);
        }

    }

    /**
     * Takes Integer ids, while deleteByActivityId takes a long.
     */
    public List<DBActivityItem> getByActivityIds(List<Integer> activityIds) {
        List<DBActivityItem> result = new ArrayList<>();

        try {
            // Sorts by activityId descending, and rows within one activity have no set order. A
            // failed query leaves the empty list created above.
            result = this.getDao().queryBuilder().orderBy("activityId", false).where().in("activityId", activityIds).query();
        } catch (SQLException e) {
            LogUtil.logException(TAG, e);
        }

        return result;
    }

    // Creates or updates all items in one batch
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void saveAll(final List<DBActivityItem> list) {
        try {
            final Dao dao = this.getDao();
            // Runs every createOrUpdate in one callBatchTasks call. An exception from any item
            // stops the loop and is caught and logged below.
            dao.callBatchTasks(new Callable<Object>() {
                public Object call() throws Exception {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        DBActivityItem item = (DBActivityItem) iterator.next();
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
