/*
 * Looks up a bizchat participant by id through a DAO obtained lazily from the app database.
 */
package com.dalveren.app.data.store.bizchat

import com.dalveren.app.database.AppDatabase
import com.dalveren.app.database.orm.bean.bizchat.DBBizChatParticipant

class BizChatParticipantStore {
    val bizChatParticipantDao by lazy { AppDatabase.getInstance().bizChatParticipantDao() }

    fun getParticipant(participantId: Int): DBBizChatParticipant? {
        // The method returns null when the DAO finds no participant with that id.
        return bizChatParticipantDao.getParticipantById(participantId)
    }
}
