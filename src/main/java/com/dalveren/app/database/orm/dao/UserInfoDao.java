package com.dalveren.app.database.orm.dao;

import androidx.annotation.Nullable;

import com.dalveren.app.database.orm.bean.DBUserInfo;
import com.dalveren.log.LogUtil;
import com.ixtefen.android.appkit.database.DatabaseManager;
import com.ixtefen.android.appkit.database.dao.BaseDao;

import java.sql.SQLException;

/**
 * DAO of the stored user accounts, keyed by user id. Failures are logged: reads give null.
 */
public class UserInfoDao extends BaseDao<DBUserInfo, Integer> {

    private static final String TAG = "UserInfoDao";

    public UserInfoDao(DatabaseManager databaseManager) {
        super(databaseManager, DBUserInfo.class);
    }

    @Nullable
    public DBUserInfo getById(int userId) {
        try {
            return getDao().queryForId(userId);
        } catch (SQLException e) {
            LogUtil.logException(TAG, e);
            return null;
        }
    }

    public void save(DBUserInfo userInfo) {
        try {
            getDao().createOrUpdate(userInfo);
        } catch (SQLException e) {
            LogUtil.logException(TAG, e);
        }
    }
}
