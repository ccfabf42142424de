package com.dalveren.chat.sdk.data.store

import com.j256.ormlite.dao.BaseDaoImpl
import com.j256.ormlite.stmt.SelectArg
import com.dalveren.app.database.AppDatabase
import com.dalveren.app.database.orm.bean.bizchat.DBBizChatMessage
import com.dalveren.chat.sdk.data.db.entities.BizChatMessageEntity
import com.dalveren.app.data.store.bizchat.BizChatMessageStore as AppBizChatMessageStore

/** The chat SDK's access to the stored biz chat messages: the app's biz chat message store. */
class BizChatMessageStore(private val store: AppBizChatMessageStore) {

    private val dao get() = AppDatabase.getInstance().bizChatMessageDao().dao

    /** Looks a message up by the request id it was sent with. */
    fun getMessageById(requestId: String): BizChatMessageEntity? =
        store.getMessageByRequestId(requestId)?.let { BizChatMessageEntity(it) }

    fun update(entity: BizChatMessageEntity) {
        store.updateMessage(entity.row)
    }

    fun save(message: DBBizChatMessage) {
        store.saveMessage(message)
    }

    /**
     * A new outgoing row (status 1, sending) filled through the ORM's own field types, since the
     * row class exposes no setters for these columns; not saved yet.
     */
    fun newOutgoingMessage(
        bizId: Int,
        convId: Long,
        fromUser: Long,
        requestId: String,
        type: Int,
        content: ByteArray,
        timestamp: Int
    ): DBBizChatMessage {
        val tableInfo = (dao as BaseDaoImpl<DBBizChatMessage?, Long?>).tableInfo
        val row = DBBizChatMessage()
        val values = mapOf(
            "biz_id" to bizId,
            "conv_id" to convId,
            "fromUser" to fromUser.toInt(),
            "requestId" to requestId,
            "type" to type,
            "content" to content,
            "timestamp" to timestamp,
            "status" to 1
        )
        for ((column, value) in values) {
            tableInfo.getFieldTypeByColumnName(column).assignField(row, value, false, null)
        }
        return row
    }

    /**
     * Up to [count] messages of the conversation at or before [anchorMessageId], newest first; an
     * anchor of 0 reads from the newest message, unsent ones (id 0) included.
     */
    fun getOlderMessages(convId: Long, anchorMessageId: Long, count: Int): List<DBBizChatMessage> {
        val builder = dao.queryBuilder()
        val where = builder.where().eq("conv_id", SelectArg(convId))
        if (anchorMessageId > 0L) {
            where.and().le("chat_message_id", SelectArg(anchorMessageId))
        }
        builder.orderBy("timestamp", false).orderBy("id", false).limit(count.toLong())
        return builder.query().filterNotNull()
    }

    /** Up to [count] messages of the conversation after [anchorMessageId], newest first. */
    fun getNewerMessages(convId: Long, anchorMessageId: Long, count: Int): List<DBBizChatMessage> {
        if (anchorMessageId <= 0L) {
            return emptyList()
        }
        val builder = dao.queryBuilder()
        builder.where().eq("conv_id", SelectArg(convId)).and().gt("chat_message_id", SelectArg(anchorMessageId))
        builder.orderBy("chat_message_id", true).limit(count.toLong())
        return builder.query().filterNotNull().reversed()
    }

    /** Deletes the conversation's messages sent at or before [timestamp] (seconds); returns how many. */
    fun deleteMessagesUntil(convId: Long, timestamp: Long): Int {
        val builder = dao.deleteBuilder()
        builder.where().eq("conv_id", SelectArg(convId)).and().le("timestamp", SelectArg(timestamp))
        return builder.delete()
    }
}
