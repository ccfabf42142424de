package com.dalveren.app.data.store;

import com.dalveren.app.database.AppDatabase;
import com.dalveren.app.database.orm.bean.DBCategory;
import com.dalveren.log.LogUtil;
import com.j256.ormlite.dao.Dao;

import java.util.List;

/**
 * The stored item categories, keyed by category id.
 */
public class CategoryStore {

    private static final String TAG = "CategoryStore";

    public CategoryStore() {
    }

    private Dao<DBCategory, Integer> dao() {
        return AppDatabase.getInstance().dao(DBCategory.class);
    }

    public void clear() {
        try {
            dao().deleteBuilder().delete();
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
        }
    }

    public void saveAll(final List<DBCategory> categories) {
        if (categories == null || categories.isEmpty()) {
            return;
        }
        try {
            final Dao<DBCategory, Integer> dao = dao();
            dao.callBatchTasks(() -> {
                for (DBCategory category : categories) {
                    dao.createOrUpdate(category);
                }
                return null;
            });
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
        }
    }

    public void save(List<DBCategory> categories) {
        saveAll(categories);
    }
}
