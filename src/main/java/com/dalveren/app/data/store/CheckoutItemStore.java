package com.dalveren.app.data.store;

import androidx.annotation.Nullable;

import com.dalveren.app.database.AppDatabase;
import com.dalveren.app.database.orm.bean.DBCheckoutItem;
import com.dalveren.log.LogUtil;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

/**
 * The stored checkouts with their orders, keyed by checkout id.
 */
public class CheckoutItemStore {

    private static final String TAG = "CheckoutItemStore";

    public CheckoutItemStore() {
    }

    private Dao<DBCheckoutItem, Long> dao() {
        return AppDatabase.getInstance().dao(DBCheckoutItem.class);
    }

    @Nullable
    public DBCheckoutItem get(long checkoutId) {
        try {
            return dao().queryForId(checkoutId);
        } catch (SQLException e) {
            LogUtil.logException(TAG, e);
            return null;
        }
    }

    public void delete(long checkoutId) {
        try {
            dao().deleteById(checkoutId);
        } catch (SQLException e) {
            LogUtil.logException(TAG, e);
        }
    }

    public void remove(long checkoutId) {
        delete(checkoutId);
    }
}
