/*
 * Binds the generic ORM base DAO to DBBizChat rows keyed by Long ids, adding no queries of its
 * own.
 */
package com.dalveren.app.database.orm.dao.bizchat

import com.ixtefen.android.appkit.database.DatabaseHelper
import com.ixtefen.android.appkit.database.dao.BaseDao
import com.dalveren.app.database.orm.bean.bizchat.DBBizChat

class BizChatDao(helper: DatabaseHelper) :
    BaseDao<DBBizChat?, Long?>(helper, DBBizChat::class.java)
