package com.dalveren.livechat.chatcore.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalveren.sz.chatbot.ChatBotResources;

/**
 * Remembers the chat sessions whose review was already given (session id to how the chat ended),
 * so the review cannot be edited again.
 */
public final class ReviewRecordStore {

    private static final ReviewRecordStore INSTANCE = new ReviewRecordStore();

    private ReviewRecordStore() {
    }

    public static ReviewRecordStore getInstance() {
        return INSTANCE;
    }

    public void record(String sessionId, String endBy) {
        SharedPreferences prefs = ChatBotResources.application
                .getSharedPreferences("livechat_review_record", Context.MODE_PRIVATE);
        prefs.edit().putString(sessionId, endBy).apply();
    }
}
