package com.dalveren.chat.sdk.data.store

import com.j256.ormlite.stmt.SelectArg
import com.dalveren.app.database.AppDatabase
import com.dalveren.chat.sdk.domain.model.BizChatInfo

/** A business conversation's info as the app stores it: its conversation row and its partner. */
class BizChatInfoStore {

    /** Null when the conversation is not stored. */
    fun getInfo(convId: Long): BizChatInfo? {
        val database = AppDatabase.getInstance()
        val chat = database.bizChatDao().dao.queryBuilder()
            .where().eq("conv_id", SelectArg(convId))
            .queryForFirst() ?: return null
        val participant = database.bizChatParticipantDao().dao.queryForId(convId)
        return BizChatInfo(
            bizId = chat.bizId,
            convId = chat.convId,
            lastMessageId = chat.lastMsgId,
            lastMessageTime = chat.lastMsgTime.toLong(),
            name = participant?.name ?: "",
            avatarUrl = participant?.avatar ?: ""
        )
    }
}
