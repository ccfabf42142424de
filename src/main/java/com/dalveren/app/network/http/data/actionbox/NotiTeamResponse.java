package com.dalveren.app.network.http.data.actionbox;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * The envelope of the notification service's replies: an error code and message, and the payload
 * as raw JSON.
 */
public class NotiTeamResponse {

    @SerializedName("error")
    public int errorCode;

    @SerializedName("error_msg")
    public String errorMsg;

    @SerializedName("data")
    public JsonElement data;
}
