/*
 * Holds an apprl string and an optional JSON object of params.
 */
package com.dalveren.app.web.protocol;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class NavigateAppRL {
    private static final String TAG = "NavigateAppRL";
    private String apprl;
    private JsonObject params;

    public String getAppRL() {
        return this.apprl;
    }

    /**
     * Turns params back into JSON text, for example {"id":5}. When params is null it returns "{}",
     * so callers get an object literal and never null.
     */
    public String getParamAsString() {
        JsonElement jsonElement = this.params;
        if (jsonElement != null) {
            return jsonElement.toString();
        }
        return "{}";
    }

    public JsonObject getParams() {
        return this.params;
    }
}
