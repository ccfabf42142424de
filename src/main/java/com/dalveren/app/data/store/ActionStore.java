package com.dalveren.app.data.store;

import androidx.annotation.Nullable;

import com.dalveren.app.database.AppDatabase;
import com.dalveren.app.database.orm.bean.DBUserBrief;
import com.dalveren.log.LogUtil;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

/**
 * The stored user briefs (short user records), keyed by user id.
 */
public class ActionStore {

    private static final String TAG = "ActionStore";

    public ActionStore() {
    }

    private Dao<DBUserBrief, Integer> dao() {
        return AppDatabase.getInstance().dao(DBUserBrief.class);
    }

    @Nullable
    public DBUserBrief getUserBrief(int userId) {
        try {
            return dao().queryForId(userId);
        } catch (SQLException e) {
            LogUtil.logException(TAG, e);
            return null;
        }
    }

    public void saveAll(final List<DBUserBrief> briefs) {
        if (briefs == null || briefs.isEmpty()) {
            return;
        }
        try {
            final Dao<DBUserBrief, Integer> dao = dao();
            dao.callBatchTasks(() -> {
                for (DBUserBrief brief : briefs) {
                    dao.createOrUpdate(brief);
                }
                return null;
            });
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
        }
    }
}
