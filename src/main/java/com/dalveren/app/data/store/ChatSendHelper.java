package com.dalveren.app.data.store;

import com.dalveren.app.database.AppDatabase;
import com.dalveren.app.database.orm.bean.chatP2P.DBChat;
import com.dalveren.log.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the user's chats (DBChat rows) for sending and parsing chat messages.
 */
public class ChatSendHelper {

    private static final String TAG = "ChatSendHelper";

    /** The chat of this id, or null. */
    public DBChat getChat(long chatId) {
        try {
            return AppDatabase.getInstance().<DBChat, Long>dao(DBChat.class).queryForId(chatId);
        } catch (SQLException | RuntimeException e) {
            LogUtil.logException(TAG, e);
            return null;
        }
    }

    /** The user ids of the user's chats. */
    public List<Integer> getChatUserIds() {
        List<Integer> ids = new ArrayList<>();
        try {
            for (DBChat chat : AppDatabase.getInstance().<DBChat, Long>dao(DBChat.class).queryForAll()) {
                ids.add(chat.getUserId());
            }
        } catch (SQLException | RuntimeException e) {
            LogUtil.logException(TAG, e);
        }
        return ids;
    }
}
