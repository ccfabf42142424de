package com.dalveren.app.sdk.chat.ui

import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.database.AppDatabase
import com.dalveren.app.database.orm.bean.bizchat.DBBizChat
import com.dalveren.log.Logger
import com.j256.ormlite.stmt.QueryBuilder
import java.sql.SQLException

/**
 * Reads the biz conversations from the local chat database (sp_biz_chat), with the other side's
 * name and avatar from the participant table, the last message's preview text and the unread
 * count of the biz chat badge store. A database error gives an empty list.
 */
class ChatRepositoryImpl : ChatRepository {

    override fun loadConversations(limit: Long): List<ConversationItem> =
        query { it.limit(limit) }

    /**
     * All conversations of one biz, newest message first.
     */
    fun loadBizConversations(bizId: Int): List<ConversationItem> =
        query { it.where().eq("biz_id", bizId); it }

    private fun query(build: (QueryBuilder<DBBizChat?, Long?>) -> QueryBuilder<DBBizChat?, Long?>): List<ConversationItem> {
        val db = AppDatabase.getInstance()
        return try {
            val builder = db.bizChatDao().getDao().queryBuilder().orderBy("last_msg_time", false)
            val chats = build(builder).query().filterNotNull()
            val badgeStore = ShopeeApplication.get().component.bizChatBadgeStore()
            chats.map { chat ->
                val participant = db.bizChatParticipantDao().getDao().queryForId(chat.convId)
                val lastMessage = db.bizChatMessageDao().getDao()
                    .queryForEq("chat_message_id", chat.lastMsgId).firstOrNull()
                ConversationItem(
                    conversationId = chat.convId,
                    targetId = chat.bizId,
                    name = participant?.name,
                    avatar = participant?.avatar,
                    lastMessage = lastMessage?.customPreviewText,
                    // last_msg_time is stored in seconds.
                    timestamp = chat.lastMsgTime * 1000L,
                    unreadCount = badgeStore.getUnreadCount(chat.convId),
                )
            }
        } catch (e: SQLException) {
            Logger.error("ChatRepositoryImpl", "loadConversations failed", e)
            emptyList()
        }
    }
}
