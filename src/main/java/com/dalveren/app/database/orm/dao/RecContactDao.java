/*
 * Reads and writes DBContactInfo rows keyed by Integer, through a lookup by shop id and a
 * create-or-update save. Both methods log a SQLException through LogUtil instead of throwing it.
 */
package com.dalveren.app.database.orm.dao;

import com.ixtefen.android.appkit.database.DatabaseManager;
import com.ixtefen.android.appkit.database.dao.BaseDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.dalveren.app.database.orm.bean.DBContactInfo;
import com.dalveren.log.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class RecContactDao extends BaseDao<DBContactInfo, Integer> {

    private static final String TAG = "RecContactDao";

    public RecContactDao(DatabaseManager databaseManager) {
        super(databaseManager, DBContactInfo.class);
    }

    public DBContactInfo getByShopId(int shopId) {
        List<DBContactInfo> list = new ArrayList<>();

        try {
            QueryBuilder<DBContactInfo, Integer> builder = this.getDao().queryBuilder();
            builder.where().eq("SHOP_ID", shopId);
            // Loads every row with this SHOP_ID and keeps the first. With several matches the row
            // returned depends on the database's order, and with no match or an error the result
            // is null.
            list.addAll(builder.query());
            if (list.size() > 0) {
                return list.get(0);
            }
        } catch (SQLException e) {
            LogUtil.logException(TAG, e);
        }

        return null;
    }

    public void save(final DBContactInfo info) {
        try {
            // Inserts the row when its key is new and updates the stored row otherwise.
            this.getDao().createOrUpdate(info);
        } catch (SQLException e) {
            LogUtil.logException(TAG, e);
        }

    }
}
