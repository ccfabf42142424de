package com.dalveren.app.data.viewmodel;

import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.UnreadStore;
import com.dalveren.app.util.EventBusWrapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The unread required actions of each folder (action type): their ids, kept in the unread store.
 */
public class ActionRequiredCounter {

    private static final String KEY_PREFIX = "unread_action_ids_";

    public UnreadStore mStore;
    public EventBusWrapper mEventBus;
    public SettingConfigStore mSettings;

    private static String key(int folderId) {
        return KEY_PREFIX + folderId;
    }

    public void incrementCount(long actionId, int folderId) {
        Set<Long> ids = mStore.getIds(key(folderId));
        ids.add(actionId);
        mStore.setIds(key(folderId), ids);
    }

    public void remove(long actionId, int folderId) {
        Set<Long> ids = mStore.getIds(key(folderId));
        if (ids.remove(actionId)) {
            mStore.setIds(key(folderId), ids);
        }
    }

    public void clear(int folderId) {
        mStore.remove(key(folderId));
    }

    public boolean contains(long actionId, int folderId) {
        return mStore.getIds(key(folderId)).contains(actionId);
    }

    public int getCount(int folderId) {
        return mStore.getIds(key(folderId)).size();
    }

    /**
     * The unread count of each given folder, keyed by the folder id as text.
     */
    public Map<String, Integer> getCounts(List<Integer> folderIds) {
        Map<String, Integer> counts = new HashMap<>();
        for (Integer folderId : folderIds) {
            counts.put(String.valueOf(folderId), getCount(folderId));
        }
        return counts;
    }
}
