package com.dalveren.react.sdk.bridge.protocol;

import androidx.annotation.Nullable;

import com.dalveren.react.sdk.util.GsonUtil;
import com.google.gson.JsonObject;

/**
 * What a page hands back when it closes (pop): how many pages to close and the result data, a
 * JSON text.
 */
public class PopData {

    /** No count and no data. */
    public static final PopData EMPTY = new PopData();

    private int count;
    @Nullable
    private String data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Nullable
    public String getData() {
        return data;
    }

    public void setData(@Nullable String data) {
        this.data = data;
    }

    /** The data as a JSON object; empty when there is none or it is not an object. */
    public JsonObject getDataAsJson() {
        return GsonUtil.parse(data);
    }
}
