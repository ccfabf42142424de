/*
 * Stores one chat cache entity per user id in shared preferences, under the sz_chat_bot_data map,
 * through the SDK's PreferenceMap.
 */
package com.dalveren.sz.chatbot.util;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.dalveren.sdk.storage.PreferenceStore;
import com.dalveren.sdk.storage.type.PreferenceMap;
import com.dalveren.sz.chatbot.entity.ChatLocalCacheEntity;

public class ChatLocalCache extends PreferenceStore {

    public final PreferenceMap<Long, ChatLocalCacheEntity> entityCache;

    public ChatLocalCache(SharedPreferences preferences) {
        super(preferences);
        entityCache =
                new PreferenceMap<>(
                preferences, "sz_chat_bot_data", Long.class, ChatLocalCacheEntity.class);
    }

    public void clearAll() {
        entityCache.clear();
    }

    /**
     * Annotated nullable: a user with nothing stored yields no entity.
     */
    @Nullable
    public ChatLocalCacheEntity getEntity(long userId) {
        return entityCache.get(userId);
    }

    public void putEntity(long userId, ChatLocalCacheEntity entity) {
        // A null entity is ignored, so it never clears an existing entry; clearAll is the only
        // removal here, and it drops every user's data.
        if (entity == null) {
            return;
        }
        entityCache.put(userId, entity);
    }

}
