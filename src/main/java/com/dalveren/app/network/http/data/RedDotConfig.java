/*
 * Gson model of one entry's show_red_dot flag, false when the key is absent.
 */
package com.dalveren.app.network.http.data;

import com.google.gson.annotations.SerializedName;

public class RedDotConfig {
    private static final String TAG = "RedDotConfig";

    @SerializedName("show_red_dot")
    public boolean showRedDot;
}
