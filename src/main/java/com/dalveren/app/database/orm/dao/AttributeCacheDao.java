/*
 * Binds the generic BaseDao to DBAttributeCache with Integer keys and adds no methods, so all
 * access goes through what BaseDao provides.
 */
package com.dalveren.app.database.orm.dao;

import com.ixtefen.android.appkit.database.DatabaseManager;
import com.ixtefen.android.appkit.database.dao.BaseDao;
import com.dalveren.app.database.orm.bean.DBAttributeCache;

public class AttributeCacheDao extends BaseDao<DBAttributeCache, Integer> {

    public AttributeCacheDao(DatabaseManager databaseManager) {
        super(databaseManager, DBAttributeCache.class);
    }
}
