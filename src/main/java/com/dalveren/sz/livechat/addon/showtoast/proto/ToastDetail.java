/*
 * Gson model for the nested toast object, holding icon URI, icon type, message and duration. Only
 * iconType and message have getters.
 */
package com.dalveren.sz.livechat.addon.showtoast.proto;

import com.google.gson.annotations.SerializedName;

public class ToastDetail {

    @SerializedName("iconUri")
    private String iconUri;

    @SerializedName("iconType")
    private String iconType;

    @SerializedName("message")
    private String message;

    /**
     * Stays 0 when the key is absent from the JSON.
     */
    @SerializedName("duration")
    private int duration;

    public String getIconType() {
        return iconType;
    }

    public String getMessage() {
        return message;
    }
}
