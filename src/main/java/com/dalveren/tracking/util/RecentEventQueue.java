/*
 * Keeps a shared history of up to 20 recent strings and reports when a value repeats the entry
 * before the newest.
 */
package com.dalveren.tracking.util;

import java.util.LinkedList;

public class RecentEventQueue {

    public static class SingletonHolder {
        public static volatile RecentEventQueue instance = new RecentEventQueue();

        public static RecentEventQueue getInstance() {
            return instance;
        }
    }

    public static RecentEventQueue getInstance() {
        return SingletonHolder.getInstance();
    }

    public final LinkedList<String> recentItems = new LinkedList<>();

    public boolean addRecent(String recent) {
        return addDeduplicated(recent, false);
    }

    public boolean addDeduplicated(String recent, boolean set) {
        if (set) {
            recentItems.clear();
        }
        // For example, [A,B] plus A drops B, leaves [A] and returns true. [A,B] plus B changes
        // nothing and returns false. Any other value is appended, and once 20 entries exist the
        // oldest is evicted first.
        int index = recentItems.lastIndexOf(recent);
        if (index >= 0) {
            if (index == recentItems.size() - 1) {
                return false;
            } else if (index == recentItems.size() - 2) {
                recentItems.pollLast();
                return true;
            }
        }
        if (recentItems.size() >= 20) {
            recentItems.pollFirst();
        }
        recentItems.addLast(recent);
        return false;
    }
}
