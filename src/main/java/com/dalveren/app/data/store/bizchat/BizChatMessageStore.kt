/*
 * Saves messages and looks them up by request id through a bizchat message DAO, which is obtained
 * lazily on first use.
 */
package com.dalveren.app.data.store.bizchat

import com.dalveren.app.database.AppDatabase
import com.dalveren.app.database.orm.bean.bizchat.DBBizChatMessage

class BizChatMessageStore {
    val messageDao by lazy { AppDatabase.getInstance().bizChatMessageDao() }

    fun saveMessage(message: DBBizChatMessage) {
        messageDao.saveMessage(message)
    }

    fun getMessageByRequestId(requestId: String): DBBizChatMessage? {
        return messageDao.getMessageByRequestId(requestId)
    }

    /**
     * Updating uses the same saveMessage call as saving, so both go through one DAO path.
     */
    fun updateMessage(message: DBBizChatMessage) {
        messageDao.saveMessage(message)
    }
}
