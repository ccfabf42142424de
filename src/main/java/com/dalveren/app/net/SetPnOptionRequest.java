package com.dalveren.app.net;

import com.google.gson.annotations.SerializedName;

/**
 * The body of the request that switches one push-notification option.
 */
public class SetPnOptionRequest {

    @SerializedName("item")
    private NetItem item;

    public void setItem(NetItem item) {
        this.item = item;
    }
}
