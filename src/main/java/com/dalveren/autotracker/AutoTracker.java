package com.dalveren.autotracker;

import com.dalveren.autotracker.interfaces.AutoTrackHost;
import com.dalveren.autotracker.interfaces.IAutoTrackConfig;
import com.dalveren.shopeetracker.ShopeeTracker;
import com.dalveren.shopeetracker.model.UserAction;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * Automatic page view tracking: each page (activity, fragment, tab cell) shown gets a page view
 * id, and tab cells that are AutoTrackHosts report an "auto_view" UBT event when selected.
 */
public final class AutoTracker {

    private static final Map<Object, String> PAGE_IDS = new WeakHashMap<>();

    private AutoTracker() {
    }

    /** The page view id of this page; a new one the first time the page is asked for. */
    public static synchronized String getPageId(Object page) {
        if (page == null) {
            return "";
        }
        String id = PAGE_IDS.get(page);
        if (id == null) {
            id = UUID.randomUUID().toString();
            PAGE_IDS.put(page, id);
        }
        return id;
    }

    public static void onCellSelected(Object cell) {
        synchronized (AutoTracker.class) {
            PAGE_IDS.put(cell, UUID.randomUUID().toString());
        }
        if (!(cell instanceof AutoTrackHost)) {
            return;
        }
        IAutoTrackConfig config = ((AutoTrackHost) cell).provideAutoTrackConfig();
        if (config == null || config.tag() == null) {
            return;
        }
        JsonObject event = new JsonObject();
        event.addProperty("operation", "auto_view");
        event.addProperty("page_type", config.pageType() != null ? config.pageType() : config.tag());
        event.addProperty("tag", config.tag());
        event.addProperty("auto_page_view_id", getPageId(cell));
        if (config.extraParam() != null) {
            event.addProperty("extra_param", config.extraParam());
        }
        track(event.toString());
    }

    public static void onCellDeselected(Object cell) {
        // The id stays until the cell is selected again, so late events of the page still match it.
    }

    public static synchronized void onCellReset(Object cell) {
        PAGE_IDS.remove(cell);
    }

    /** Records one auto-tracking event (JSON) as a UBT event. */
    public static void track(String json) {
        if (json == null || !ShopeeTracker.isInitialized()) {
            return;
        }
        new UserAction(System.currentTimeMillis()) {
            @Override
            public String getActionData() {
                return json;
            }

            @Override
            public int getType() {
                return 6;
            }
        }.log();
    }
}
