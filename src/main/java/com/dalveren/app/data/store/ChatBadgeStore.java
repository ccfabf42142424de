package com.dalveren.app.data.store;

import android.content.SharedPreferences;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Unread chat messages by chat id, with the read marks known to the server and set on this
 * device, kept as JSON.
 */
public class ChatBadgeStore extends PrefStore {

    private static final String KEY_BADGES = "chat_badges";
    private static final String KEY_MAX_LAST_RECEIVED = "chat_max_last_received";

    /** One chat's unread message ids and read marks. */
    public static class ChatBadge {
        public Set<Long> messageIds = new HashSet<>();
        public long serverLastRead;
        public long localLastRead;
        public boolean needSendSyncRequest;
    }

    private final Gson gson = new Gson();
    private Map<Integer, ChatBadge> badges;

    public ChatBadgeStore(SharedPreferences pref) {
        super(pref);
    }

    private Map<Integer, ChatBadge> badges() {
        if (badges == null) {
            Map<Integer, ChatBadge> stored = null;
            String json = mPref.getString(KEY_BADGES, null);
            if (json != null) {
                try {
                    stored = gson.fromJson(json, new TypeToken<HashMap<Integer, ChatBadge>>() {
                    }.getType());
                } catch (RuntimeException ignored) {
                }
            }
            badges = stored != null ? stored : new HashMap<>();
        }
        return badges;
    }

    private void save() {
        mPref.edit().putString(KEY_BADGES, gson.toJson(badges())).apply();
    }

    private ChatBadge badge(int chatId) {
        ChatBadge badge = badges().get(chatId);
        if (badge == null) {
            badge = new ChatBadge();
            badges().put(chatId, badge);
        }
        return badge;
    }

    public synchronized void onMessageArrived(int chatId, long msgId) {
        ChatBadge badge = badge(chatId);
        if (msgId > Math.max(badge.serverLastRead, badge.localLastRead)) {
            badge.messageIds.add(msgId);
        }
        if (msgId > getMaxLastReceived()) {
            mPref.edit().putLong(KEY_MAX_LAST_RECEIVED, msgId).apply();
        }
        save();
    }

    /**
     * The server's read mark: messages up to it are read.
     */
    public synchronized void setServerRead(int chatId, long lastRead) {
        ChatBadge badge = badge(chatId);
        Iterator<Long> it = badge.messageIds.iterator();
        while (it.hasNext()) {
            if (it.next() <= lastRead) {
                it.remove();
            }
        }
        badge.serverLastRead = lastRead;
        save();
    }

    /**
     * Read on this device: the chat is cleared and its read mark waits to be sent.
     */
    public synchronized void setLocalRead(int chatId, long lastRead) {
        ChatBadge badge = badge(chatId);
        badge.messageIds.clear();
        badge.localLastRead = lastRead;
        badge.needSendSyncRequest = true;
        save();
    }

    public synchronized int getUnreadCount() {
        int count = 0;
        for (ChatBadge badge : badges().values()) {
            count += badge.messageIds.size();
        }
        return count;
    }

    public long getMaxLastReceived() {
        return mPref.getLong(KEY_MAX_LAST_RECEIVED, 0L);
    }

    /**
     * (chat id, local read mark) of the chats whose read mark is not yet sent.
     */
    public synchronized List<Pair<Integer, Long>> getChatsNeedRequestSync() {
        List<Pair<Integer, Long>> out = new ArrayList<>();
        for (Map.Entry<Integer, ChatBadge> e : badges().entrySet()) {
            if (e.getValue().needSendSyncRequest) {
                out.add(new Pair<>(e.getKey(), e.getValue().localLastRead));
            }
        }
        return out;
    }
}
