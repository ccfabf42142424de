/*
 * Process-wide cache of the effect picker: the tables (tabs) of each effect scene, the effects of
 * each tab, the tab last chosen per scene and the scroll position last seen in each tab, so a
 * reopened picker shows them again without asking the host.
 */
package com.dalveren.sz.mediasdk.effects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EffectManager {

    private static final EffectManager INSTANCE = new EffectManager();

    private final Map<Integer, ArrayList<SSZTransitionEffectTable>> tables = new HashMap<>();
    private final Map<String, List<SSZTransitionEffectEntity>> effects = new HashMap<>();
    private final Map<Integer, String> selectedTabs = new HashMap<>();
    private final Map<String, BrowsingHistory> histories = new HashMap<>();

    private EffectManager() {
    }

    public static EffectManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean hasTables(int scene) {
        List<SSZTransitionEffectTable> list = tables.get(scene);
        return list != null && !list.isEmpty();
    }

    public synchronized List<SSZTransitionEffectTable> getTables(int scene) {
        return tables.get(scene);
    }

    public synchronized void putTables(int scene, List<SSZTransitionEffectTable> list) {
        tables.put(scene, new ArrayList<>(list));
    }

    public synchronized String getSelectedTableId(int scene) {
        return selectedTabs.get(scene);
    }

    /** Marks tabId as the tab last shown for the effect type (scene). */
    public synchronized void updateTab(int effectType, String tabId) {
        selectedTabs.put(effectType, tabId);
    }

    public synchronized boolean hasEffects(int effectType, String tabId) {
        List<SSZTransitionEffectEntity> list = effects.get(effectType + "_" + tabId);
        return list != null && !list.isEmpty();
    }

    public synchronized List<SSZTransitionEffectEntity> getEffects(int effectType, String tabId) {
        return effects.get(effectType + "_" + tabId);
    }

    public synchronized void putEffects(int effectType, String tabId, List<SSZTransitionEffectEntity> list) {
        effects.put(effectType + "_" + tabId, list);
    }

    public synchronized void saveBrowsingHistory(String tabId, BrowsingHistory history) {
        histories.put(tabId, history);
    }

    public synchronized BrowsingHistory getBrowsingHistory(String tabId) {
        return histories.get(tabId);
    }

    /** Where a tab's list was scrolled to: the first visible position and its left edge. */
    public static class BrowsingHistory {
        private int offset;
        private int position;

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
