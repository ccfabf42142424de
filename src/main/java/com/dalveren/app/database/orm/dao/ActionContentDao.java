/*
 * Wraps the ORMLite DAO for DBActionContent rows, keyed by long id, with delete, lookup and batch
 * save calls. Each method catches its database exception and logs it through LogUtil instead of
 * throwing, so a caller sees failure only as a null, an empty list or a call that does nothing.
 */
package com.dalveren.app.database.orm.dao;

import com.ixtefen.android.appkit.database.DatabaseManager;
import com.ixtefen.android.appkit.database.dao.BaseDao;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.dalveren.app.database.orm.bean.DBActionContent;
import com.dalveren.log.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public class ActionContentDao extends BaseDao<DBActionContent, Long> {

    private static final String TAG = "ActionContentDao";

    public ActionContentDao(DatabaseManager databaseManager) {
        super(databaseManager, DBActionContent.class);
    }

    public void deleteActionContent(long id) {
        try {
            this.getDao().deleteById(id);
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
        }

    }

    public void deleteAll() {
        try {
            // A delete builder with no where clause removes every row in the table.
            this.getDao().deleteBuilder().delete();
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
        }

    }

    public DBActionContent getById(long id) {
        DBActionContent result;
        try {
            // Queries by the id column and returns the first match, or null when nothing matches
            // or the query throws.
            result = this.getDao().queryBuilder().where().eq("id", id).queryForFirst();
        } catch (SQLException e) {
            LogUtil.logException(TAG, e);
            result = null;
        }

        return result;
    }

    public List<DBActionContent> getByIds(List<Long> ids) {
        List<DBActionContent> result = new ArrayList<>();

        // Null or empty ids skip the query, which also avoids an IN clause with no values; the
        // method then returns the empty list from above.
        if (ids != null && ids.size() > 0) {
            try {
                QueryBuilder<DBActionContent, Long> builder = this.getDao().queryBuilder();
                // Rows come back ordered by id descending, not in the order of the input list, and
                // ids with no stored row are simply missing.
                builder.orderBy("id", false).where().in("id", ids);
                result = builder.query();
            } catch (Exception e) {
                LogUtil.logException(TAG, e);
                // On failure a fresh empty list is returned, never null.
                result = new ArrayList<>();
            }
        }

        return result;
    }

    // Creates or updates all contents in one batch
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void saveAll(final List<DBActionContent> list) {
        // Null or empty input does nothing.
        if (list != null && list.size() > 0) {
            try {
                final Dao dao = this.getDao();
                // callBatchTasks runs every createOrUpdate in one ORMLite batch instead of one
                // call per row. An exception from any item ends the loop and is caught and logged
                // below.
                dao.callBatchTasks(new Callable<Object>() {
                    public Object call() throws Exception {
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            DBActionContent content = (DBActionContent) iterator.next();
                            // createOrUpdate inserts the row when its id is new and updates the
                            // stored row otherwise.
                            dao.createOrUpdate(content);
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
