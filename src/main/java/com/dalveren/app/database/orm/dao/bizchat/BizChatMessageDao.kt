/*
 * Saves, deletes and looks up DBBizChatMessage rows through the base DAO's getDao(). Each method
 * catches any Throwable and logs it under TAG, so callers never receive an exception.
 */
package com.dalveren.app.database.orm.dao.bizchat

import com.ixtefen.android.appkit.database.DatabaseHelper
import com.ixtefen.android.appkit.database.dao.BaseDao
import com.dalveren.app.database.orm.bean.bizchat.DBBizChatMessage
import com.dalveren.log.LogUtil

class BizChatMessageDao(helper: DatabaseHelper) :
    BaseDao<DBBizChatMessage?, Long?>(helper, DBBizChatMessage::class.java) {
    /**
     * Inserts the row or updates the existing one; because a failure is only logged, the caller
     * cannot tell whether the row was stored.
     */
    fun saveMessage(message: DBBizChatMessage) {
        try {
            getDao().createOrUpdate(message)
        } catch (throwable: Throwable) {
            LogUtil.logException(TAG, throwable)
        }
    }

    fun deleteMessage(message: DBBizChatMessage) {
        try {
            getDao().delete(message)
        } catch (throwable: Throwable) {
            LogUtil.logException(TAG, throwable)
        }
    }

    /**
     * Returns the first row whose requestId column matches, or null when nothing matches, the
     * query returns null or the query throws.
     */
    fun getMessageByRequestId(requestId: String): DBBizChatMessage? {
        var message: DBBizChatMessage? = null
        try {
            val result = getDao().queryForEq("requestId", requestId)
            if (result != null) {
                message = result.firstOrNull()
            }
        } catch (throwable: Throwable) {
            LogUtil.logException(TAG, throwable)
        }
        return message
    }

    companion object {
        private const val TAG = "BizChatMessageDao"
    }
}
