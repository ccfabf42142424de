/*
 * Supplies the JSON payload sent with each reappear event.
 */
package com.dalveren.sz.livechat.addon.viewwillreappear;

import com.google.gson.JsonObject;

public interface ViewWillReappearListener {

    JsonObject getEventData();

}
