package com.dalveren.app.data.store;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.dalveren.app.database.AppDatabase;
import com.dalveren.app.database.orm.bean.DBItemDetail;
import com.dalveren.log.LogUtil;
import com.j256.ormlite.dao.Dao;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored item details, by item id.
 */
public class ItemDetailStore {

    private static final String TAG = "ItemDetailStore";

    public ItemDetailStore() {
    }

    public ItemDetailStore(SharedPreferences pref) {
    }

    private Dao<DBItemDetail, Long> dao() {
        return AppDatabase.getInstance().dao(DBItemDetail.class);
    }

    @Nullable
    public DBItemDetail getItemDetail(long itemId) {
        try {
            return dao().queryForId(itemId);
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
            return null;
        }
    }

    public List<DBItemDetail> getItemDetails(List<Long> itemIds) {
        try {
            return dao().queryBuilder().where().in("itemId", itemIds).query();
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
            return new ArrayList<>();
        }
    }

    public void saveItemDetails(final List<DBItemDetail> items) {
        try {
            final Dao<DBItemDetail, Long> dao = dao();
            dao.callBatchTasks(() -> {
                for (DBItemDetail item : items) {
                    dao.createOrUpdate(item);
                }
                return null;
            });
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
        }
    }
}
