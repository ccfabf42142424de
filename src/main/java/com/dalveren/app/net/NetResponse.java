package com.dalveren.app.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The push-notification option page: its sections, each holding groups of options.
 */
public class NetResponse {

    @SerializedName("data")
    private List<Section> data;

    public List<Section> getData() {
        return data;
    }

    /** One section of the page. */
    public static class Section {

        @SerializedName("item_lists")
        private List<NetItemList> itemLists;

        public List<NetItemList> getItemLists() {
            return itemLists;
        }
    }

    @Override
    public String toString() {
        return "NetResponse{data=" + data + "}";
    }
}
