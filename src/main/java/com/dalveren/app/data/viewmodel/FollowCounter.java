package com.dalveren.app.data.viewmodel;

import com.dalveren.app.data.store.UnreadStore;

/**
 * The red dot of the feed tab: shown when a new item is newer than the last dot dismissed.
 */
public class FollowCounter {

    private static final String KEY_NEW = "follow_new_dot_creation_time";
    private static final String KEY_DISMISSED = "follow_dismissed_dot_creation_time";
    private static final String KEY_COUNT = "follow_new_count";

    public UnreadStore mStore;

    /** Creation times (seconds) of the newest red dot and of the last one dismissed. */
    public static class RedDotData {
        public final int lastDotCreationTime;
        public final int lastDismissDotCreationTime;

        public RedDotData(int lastDotCreationTime, int lastDismissDotCreationTime) {
            this.lastDotCreationTime = lastDotCreationTime;
            this.lastDismissDotCreationTime = lastDismissDotCreationTime;
        }

        public int getLastDotCreationTime() {
            return lastDotCreationTime;
        }

        public int getLastDismissDotCreationTime() {
            return lastDismissDotCreationTime;
        }
    }

    public RedDotData getRedDotData() {
        return new RedDotData((int) mStore.getLong(KEY_NEW), (int) mStore.getLong(KEY_DISMISSED));
    }

    public void onReceiveNewRedDot(int creationTime) {
        if (creationTime > mStore.getLong(KEY_NEW)) {
            mStore.putLong(KEY_NEW, creationTime);
            mStore.putLong(KEY_COUNT, mStore.getLong(KEY_COUNT) + 1);
        }
    }

    public boolean isDotShown() {
        return mStore.getLong(KEY_NEW) > mStore.getLong(KEY_DISMISSED);
    }

    public void clearDot() {
        mStore.putLong(KEY_DISMISSED, mStore.getLong(KEY_NEW));
    }

    public void clear() {
        mStore.putLong(KEY_COUNT, 0);
    }
}
