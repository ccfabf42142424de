package com.dalveren.app.data.viewmodel;

import com.dalveren.app.data.store.UnreadStore;
import com.dalveren.app.util.EventBusWrapper;

import java.util.Set;

/**
 * The unread activities: their ids, kept in the unread store.
 */
public class ActivityCounter {

    private static final String KEY = "unread_activity_ids";

    public UnreadStore mStore;
    public EventBusWrapper mEventBus;

    public void incrementCount(long activityId) {
        Set<Long> ids = mStore.getIds(KEY);
        ids.add(activityId);
        mStore.setIds(KEY, ids);
    }

    public void remove(long activityId) {
        Set<Long> ids = mStore.getIds(KEY);
        if (ids.remove(activityId)) {
            mStore.setIds(KEY, ids);
        }
    }

    public void clear() {
        mStore.remove(KEY);
    }

    public Set<Long> getIds() {
        return mStore.getIds(KEY);
    }

    public int getCount() {
        return getIds().size();
    }
}
