/*
 * Holds a bizchat DAO obtained lazily from the app database.
 */
package com.dalveren.app.data.store.bizchat

import com.dalveren.app.database.AppDatabase

class BizChatStore {
    private val chatDao by lazy { AppDatabase.getInstance().bizChatDao() }
}
