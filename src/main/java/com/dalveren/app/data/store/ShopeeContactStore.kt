/*
 * Reads pages of contacts from the app database's contact DAO, which is fetched once when the
 * store is constructed.
 */
package com.dalveren.app.data.store

import android.content.SharedPreferences
import com.dalveren.app.database.AppDatabase
import com.dalveren.app.database.orm.bean.DBShopeeContact
import com.dalveren.app.database.orm.dao.ShopeeContactDao

class ShopeeContactStore(prefs: SharedPreferences) {

    val contactDao: ShopeeContactDao = AppDatabase.getInstance().shopeeContactDao()

    fun getContacts(start: Int, count: Int): List<DBShopeeContact> {
        // start and count are passed unchanged to the DAO query.
        return contactDao.queryContacts(start, count)
    }
}
