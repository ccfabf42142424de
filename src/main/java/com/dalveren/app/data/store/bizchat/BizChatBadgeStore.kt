/*
 * Tracks unread badges per conversation in a preference-backed map keyed by conversation id.
 * Arriving messages add their ids when they are above both read marks. A server read drops ids at
 * or below its mark, while a local read clears every id and flags the badge for sync.
 * onSyncComplete clears the flag only when its id matches, and getChatsNeedRequestSync lists the
 * flagged badges. Each mutating method writes the badge back with put.
 */
package com.dalveren.app.data.store.bizchat

import android.content.SharedPreferences
import com.google.gson.reflect.TypeToken
import com.dalveren.app.data.store.PrefStore
import com.dalveren.app.util.pref.PreferenceMap
import info.metadude.android.typedpreferences.LongPreference
import kotlin.math.max

class BizChatBadgeStore(pref: SharedPreferences) : PrefStore(pref) {
    /**
     * Long keys need their own TypeToken so the map deserializes with the right key and value
     * types.
     */
    private class ChatBadgeTypeToken : TypeToken<Map<Long, ChatBadge>>()

    private val mChatBadgeMap = PreferenceMap<Long, ChatBadge>(mPref, "chat_badge", ChatBadgeTypeToken())
    /**
     * This is the highest id seen in any conversation, including ids that were not counted as
     * unread.
     */
    private val mMaxLastReceivedMsgId = LongPreference(mPref, "max_last_received_msg_id", 0L)

    private fun defaultChatBadge(bizId: Int, convId: Long): ChatBadge = ChatBadge().also {
        it.bizId = bizId
        it.convId = convId
    }

    fun onMessageArrived(bizId: Int, convId: Long, msgId: Long) {
        val chatBadge = mChatBadgeMap[convId] ?: defaultChatBadge(bizId, convId)
        val largestLastReadId = max(chatBadge.serverLastRead, chatBadge.localLastRead)
        // Example: serverLastRead 50 and localLastRead 40 give a threshold of 50, so 51 is counted
        // and 50 is not. Non-positive ids are never counted, and a repeated id counts once.
        if (msgId > largestLastReadId && msgId > 0) {
            chatBadge.messageIds.add(msgId)
        }
        // Put runs even when nothing was added, so the first message of a new conversation creates
        // its badge.
        mChatBadgeMap.put(convId, chatBadge)
        if (msgId > mMaxLastReceivedMsgId.get()) {
            mMaxLastReceivedMsgId.set(msgId)
        }
    }

    fun getUnreadCount(convId: Long): Int {
        val chatBadge = mChatBadgeMap[convId] ?: return 0
        // A conversation marked as unread shows 1, whatever is in the id set.
        return if (chatBadge.hasMarkedAsUnread()) {
            1
        } else chatBadge.messageIds.size
    }

    fun setServerRead(bizId: Int, convId: Long, lastMessageId: Long) {
        val chatBadge = mChatBadgeMap[convId] ?: defaultChatBadge(bizId, convId)
        // Example: ids {10, 12, 15} with lastMessageId 12 leave {15}.
        val pending = chatBadge.messageIds.filter { it > lastMessageId }
        chatBadge.messageIds = HashSet(pending)
        chatBadge.serverLastRead = lastMessageId
        mChatBadgeMap.put(convId, chatBadge)
    }

    fun setLocalRead(bizId: Int, convId: Long, msgId: Long) {
        val chatBadge = mChatBadgeMap[convId] ?: defaultChatBadge(bizId, convId)
        // Passing -1 as msgId here makes hasMarkedAsUnread true.
        chatBadge.messageIds.clear()
        chatBadge.localLastRead = msgId
        chatBadge.isNeedSendSyncRequest = true
        mChatBadgeMap.put(convId, chatBadge)
    }

    fun onSyncComplete(bizId: Int, convId: Long, msgId: Long) {
        val chatBadge = mChatBadgeMap[convId] ?: defaultChatBadge(bizId, convId)
        // If a later setLocalRead moved localLastRead, the flag stays set and the badge will be
        // synced again.
        if (chatBadge.localLastRead == msgId) {
            chatBadge.isNeedSendSyncRequest = false
            mChatBadgeMap.put(convId, chatBadge)
        }
    }

    fun getMaxLastReceivedMsgId(): Long {
        return mMaxLastReceivedMsgId.get()
    }

    fun getChatsNeedRequestSync(): List<ChatBadge> {
        // A null stored map is treated as empty.
        return (mChatBadgeMap.get() ?: emptyMap())
            .filterValues { it.isNeedSendSyncRequest }
            .values
            .toList()
    }

    class ChatBadge {
        companion object {
            /**
             * This sentinel in localLastRead means the user marked the chat unread.
             */
            private const val LOCAL_MARKED_UNREAD: Long = -1
        }

        var bizId: Int = 0

        var convId: Long = 0

        var localLastRead: Long = 0

        var serverLastRead: Long = 0

        var isNeedSendSyncRequest: Boolean = false

        var messageIds = HashSet<Long>()

        fun hasMarkedAsUnread(): Boolean {
            return localLastRead == LOCAL_MARKED_UNREAD
        }
    }
}
