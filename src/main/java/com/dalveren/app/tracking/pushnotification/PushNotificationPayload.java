/*
 * Gson model of a push notification payload: a page name plus a free-form JSON object of
 * parameters.
 */
package com.dalveren.app.tracking.pushnotification;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class PushNotificationPayload {

    @SerializedName("page_name")
    public String pageName;

    @SerializedName("params")
    public JsonObject params;

}
