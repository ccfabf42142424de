/*
 * Lists contacts sorted by name, filtered by account type and by the sign of userId. queryContacts
 * adds each filter to one ORMLite Where and joins them with and() only when both are present. It
 * returns an empty list if the query throws SQLException.
 */
package com.dalveren.app.database.orm.dao

import com.ixtefen.android.appkit.database.DatabaseHelper
import com.ixtefen.android.appkit.database.dao.BaseDao
import com.dalveren.app.database.orm.bean.DBShopeeContact
import com.dalveren.log.LogUtil
import java.sql.SQLException

class ShopeeContactDao(helper: DatabaseHelper) : BaseDao<DBShopeeContact, String>(helper, DBShopeeContact::class.java) {
    // userFilter 1 keeps negative user ids, 2 keeps positive ones, anything else keeps all
    fun queryContacts(accountType: Int, userFilter: Int): List<DBShopeeContact> {
        return try {
            val queryBuilder = dao.queryBuilder()
            val nameQueryBuilder = queryBuilder.orderBy("name", true)
            val where = nameQueryBuilder.where()
            var all = false
            // Account type 0 means no account filter.
            if (accountType != 0) {
                where.eq("accountType", accountType)
            } else {
                all = true
            }
            var queryBuilderEnable = false
            if (userFilter == 1 || userFilter == 2) {
                queryBuilderEnable = true
                // and() is needed only after an eq clause, so accountType 0 with userFilter 2
                // gives just userId > 0.
                if (!all) {
                    where.and()
                }
                if (userFilter == 1) {
                    where.lt("userId", 0)
                } else {
                    where.gt("userId", 0)
                }
            }
            if (queryBuilderEnable || !all) {
                nameQueryBuilder.setWhere(where)
            } else {
                // With neither filter the Where is dropped and every row is returned.
                nameQueryBuilder.setWhere(null)
            }
            nameQueryBuilder.query()
        } catch (e: SQLException) {
            LogUtil.logException("ShopeeContactDao", e)
            listOf()
        }
    }
}
