/*
 * Answers the view-will-reappear listener with no event data, because getEventData always returns
 * null.
 */
package com.dalveren.sz.library.livechat.bridgeprovider.viewdiddisappear;

import com.google.gson.JsonObject;
import com.dalveren.sz.livechat.addon.viewwillreappear.ViewWillReappearListener;

public final class ViewDidDisappearProvider implements ViewWillReappearListener {
    @Override
    public JsonObject getEventData() {
        return null;
    }
}
