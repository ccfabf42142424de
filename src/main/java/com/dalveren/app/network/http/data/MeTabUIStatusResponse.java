/*
 * Reply whose data maps string keys to RedDotConfig entries, alongside the inherited error fields.
 */
package com.dalveren.app.network.http.data;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class MeTabUIStatusResponse extends BaseResponse {
    private static final String TAG = "MeTabUIStatusResponse";

    @SerializedName("data")
    public Map<String, RedDotConfig> data;
}
