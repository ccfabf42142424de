package com.dalveren.app.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One group of push-notification options.
 */
public class NetItemList {

    @SerializedName("items")
    private List<NetItem> items;

    public List<NetItem> getItems() {
        return items;
    }
}
