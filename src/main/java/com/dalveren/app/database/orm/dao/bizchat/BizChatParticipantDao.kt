/*
 * Adds to the base DAO a lookup of DBBizChatParticipant rows by their participant_id column,
 * logging and swallowing any query failure.
 */
package com.dalveren.app.database.orm.dao.bizchat

import com.ixtefen.android.appkit.database.DatabaseHelper
import com.ixtefen.android.appkit.database.dao.BaseDao
import com.dalveren.app.database.orm.bean.bizchat.DBBizChatParticipant
import com.dalveren.log.LogUtil

class BizChatParticipantDao(helper: DatabaseHelper) :
    BaseDao<DBBizChatParticipant?, Long?>(helper, DBBizChatParticipant::class.java) {
    /**
     * Returns the first matching row, or null when there is none, when the query returns null or
     * when it throws.
     */
    fun getParticipantById(participantId: Int): DBBizChatParticipant? {
        return try {
            val result = getDao().queryForEq("participant_id", participantId)
            (result ?: emptyList()).firstOrNull()
        } catch (e: Throwable) {
            LogUtil.logException(TAG, e)
            null
        }
    }

    companion object {
        private const val TAG = "BizChatParticipantDao"
    }
}
