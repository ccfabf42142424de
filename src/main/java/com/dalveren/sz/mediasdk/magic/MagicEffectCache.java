/*
 * Process-wide cache of the magic picker: each tab's magic list (by magic type, the loader's cache
 * key and the tab id) and, per magic type and camera type, the tab and scroll position the user
 * left last, so a reopened picker shows them again without a new load.
 */
package com.dalveren.sz.mediasdk.magic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MagicEffectCache {

    private static final MagicEffectCache INSTANCE = new MagicEffectCache();

    private final Map<String, List<SSZMediaMagicEffectEntity>> magicLists = new HashMap<>();
    private final Map<String, BrowsingRecord> browsingRecords = new HashMap<>();

    private MagicEffectCache() {
    }

    public static MagicEffectCache getInstance() {
        return INSTANCE;
    }

    private static String listKey(int magicType, String cacheKey, String tabId) {
        return magicType + "_" + cacheKey + "_" + tabId;
    }

    private static String recordKey(int magicType, int cameraType) {
        return magicType + "_" + cameraType;
    }

    public synchronized boolean hasMagicList(int magicType, String cacheKey, String tabId) {
        List<SSZMediaMagicEffectEntity> list = magicLists.get(listKey(magicType, cacheKey, tabId));
        return list != null && !list.isEmpty();
    }

    public synchronized List<SSZMediaMagicEffectEntity> getMagicList(int magicType, String tabId, String cacheKey) {
        return magicLists.get(listKey(magicType, cacheKey, tabId));
    }

    public synchronized void putMagicList(int magicType, String tabId, String cacheKey,
                                          List<SSZMediaMagicEffectEntity> list) {
        magicLists.put(listKey(magicType, cacheKey, tabId), new ArrayList<>(list));
    }

    public synchronized void saveBrowsingRecord(int magicType, int cameraType, BrowsingRecord record) {
        browsingRecords.put(recordKey(magicType, cameraType), record);
    }

    public synchronized BrowsingRecord getBrowsingRecord(int magicType, int cameraType) {
        return browsingRecords.get(recordKey(magicType, cameraType));
    }

    /** Forgets where the user left the picker of this magic type and camera type. */
    public synchronized void release(int magicType, int cameraType) {
        browsingRecords.remove(recordKey(magicType, cameraType));
    }

    /** Drops every cached list and browsing record. */
    public synchronized void clear() {
        magicLists.clear();
        browsingRecords.clear();
    }

    /** The tab last shown and its scroll position (first visible item and its top offset). */
    public static class BrowsingRecord {
        private String tabName;
        private int lastPosition;
        private int lastOffset;

        public String getTabName() {
            return tabName;
        }

        public void setTabName(String tabName) {
            this.tabName = tabName;
        }

        public int getLastPosition() {
            return lastPosition;
        }

        public void setLastPosition(int lastPosition) {
            this.lastPosition = lastPosition;
        }

        public int getLastOffset() {
            return lastOffset;
        }

        public void setLastOffset(int lastOffset) {
            this.lastOffset = lastOffset;
        }
    }
}
