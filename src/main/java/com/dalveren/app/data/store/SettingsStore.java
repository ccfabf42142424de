package com.dalveren.app.data.store;

import androidx.annotation.Nullable;

import com.dalveren.app.database.AppDatabase;
import com.dalveren.app.database.orm.bean.DBShopInfo;
import com.dalveren.app.database.orm.bean.DBUserInfo;

/**
 * The stored user accounts and shops, read from and written to the app database.
 */
public class SettingsStore {

    public SettingsStore() {
    }

    @Nullable
    public DBUserInfo getUserInfo(long userId) {
        return AppDatabase.getInstance().userInfoDao().getById((int) userId);
    }

    public void saveUserInfo(DBUserInfo userInfo) {
        AppDatabase.getInstance().userInfoDao().save(userInfo);
    }

    @Nullable
    public DBShopInfo getShopInfo(long shopId) {
        return AppDatabase.getInstance().shopInfoDao().getById(shopId);
    }
}
