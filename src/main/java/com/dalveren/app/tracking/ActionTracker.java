package com.dalveren.app.tracking;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.tracking.trackingv3.model.ViewCommon;

/**
 * Screen views and user actions of the app's pages, logged through the v3 page trackers.
 */
public class ActionTracker {

    private static final String PAGE_HOME = "home";
    private static final String PAGE_ACTION_BOX = "action_box";

    /** Ids of the actions clicked in this run. */
    private final java.util.Set<Long> clickedActionIds = java.util.Collections.synchronizedSet(new java.util.HashSet<Long>());

    /** One action on a page: the page's url goes with it as target data. */
    public void trackAction(String actionName, String url, String screenName) {
        String page = screenName == null ? "" : screenName;
        JsonObject data = new JsonObject();
        data.addProperty("url", url == null ? "" : url);
        new PageTracker(page, page).trackAction(actionName, data);
    }

    public void trackScreenView(String screenName) {
        String page = screenName == null ? "" : screenName;
        new PageTracker(page, page).trackView(new ViewCommon(true, false, "", ""), null);
    }

    /** params: JSON object text with the page's view data, or empty. */
    public void trackScreenViewV2(String pageId, String screenName, boolean isInitial, String params) {
        JsonObject viewData = null;
        if (!TextUtils.isEmpty(params)) {
            try {
                viewData = JsonParser.parseString(params).getAsJsonObject();
            } catch (RuntimeException e) {
                viewData = null;
            }
        }
        new PageTracker(pageId == null ? "" : pageId, screenName == null ? "" : screenName)
                .trackView(new ViewCommon(isInitial, false, "", ""), viewData);
    }

    /** The home page's bottom tab changed to this index. */
    public void trackTabChange(int tabIndex) {
        new PageTracker(PAGE_HOME, PAGE_HOME).trackAction("tab_change", PageTracker.createTabData(tabIndex));
    }

    public void markActionClicked(long actionId) {
        clickedActionIds.add(actionId);
    }

    public void logActionClick(long actionId, int actionType, int actionCategory, boolean unread, int position) {
        JsonObject data = new JsonObject();
        data.addProperty("action_id", actionId);
        data.addProperty("action_type", actionType);
        data.addProperty("action_category", actionCategory);
        data.addProperty("is_unread", unread);
        data.addProperty("location", position);
        new PageTracker(PAGE_ACTION_BOX, PAGE_ACTION_BOX).trackAction("action_click", data);
    }

    /**
     * Going to the background: the actions clicked since the last flush are sent as one action of
     * the action box page, and the list starts over.
     */
    public void flush() {
        com.google.gson.JsonArray ids = new com.google.gson.JsonArray();
        synchronized (clickedActionIds) {
            if (clickedActionIds.isEmpty()) {
                return;
            }
            for (Long id : clickedActionIds) {
                ids.add(id);
            }
            clickedActionIds.clear();
        }
        JsonObject data = new JsonObject();
        data.add("action_ids", ids);
        new PageTracker(PAGE_ACTION_BOX, PAGE_ACTION_BOX).trackAction("clicked_actions", data);
    }
}
