/*
 * Gives DBChatSdkItem rows, keyed by String, the stock BaseDao data access and adds nothing.
 */
package com.dalveren.app.database.orm.dao

import com.ixtefen.android.appkit.database.DatabaseHelper
import com.ixtefen.android.appkit.database.dao.BaseDao
import com.dalveren.app.database.orm.bean.chatP2P.DBChatSdkItem

class ChatSdkItemDao(helper: DatabaseHelper) : BaseDao<DBChatSdkItem, String>(helper, DBChatSdkItem::class.java)
