/*
 * Gives lookup of DBShopInfo rows by long id on top of BaseDao, returning null when no row is
 * found or the query fails.
 */
package com.dalveren.app.database.orm.dao;

import androidx.annotation.Nullable;

import com.ixtefen.android.appkit.database.DatabaseManager;
import com.ixtefen.android.appkit.database.dao.BaseDao;
import com.dalveren.app.database.orm.bean.DBShopInfo;
import com.dalveren.log.LogUtil;

import java.sql.SQLException;

public class ShopInfoDao extends BaseDao<DBShopInfo, Long> {

    private static final String TAG = "ShopInfoDao";

    public ShopInfoDao(DatabaseManager databaseManager) {
        super(databaseManager, DBShopInfo.class);
    }

    /**
     * Nullable because queryForId gives null for an unknown id, and a logged SQLException is also
     * mapped to null.
     */
    @Nullable
    public DBShopInfo getById(long id) {
        DBShopInfo result;
        try {
            result = this.getDao().queryForId(id);
        } catch (SQLException e) {
            LogUtil.logException(TAG, e);
            result = null;
        }

        return result;
    }
}
