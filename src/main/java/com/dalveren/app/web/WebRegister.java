package com.dalveren.app.web;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.packagemanager.app.AppRecord;

import java.util.List;

/**
 * Shared Gson of the web and React bridges, and the app-wide "didReceiveAppEvent" broadcast to
 * every React app.
 */
public class WebRegister {

    public static final Gson GSON = new Gson();

    private static final String APP_EVENT = "didReceiveAppEvent";

    private static volatile boolean initialized;

    private WebRegister() {
    }

    /** Called once at startup (WebRegisterTask); later calls do nothing. */
    public static synchronized void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        // Builds Gson's type adapters for the bridge message types up front, off the first call.
        GSON.getAdapter(JsonObject.class);
    }

    /**
     * Sends {type, data} as "didReceiveAppEvent" to every React app; data is JSON text or "".
     */
    public static void notifyRNAppEvent(String type, String data) {
        List<AppRecord> records = ReactSDK.INSTANCE.getAppRecords();
        if (records == null) {
            return;
        }
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.addProperty("data", data == null ? "" : data);
        String payload = json.toString();
        for (AppRecord record : records) {
            ReactSDK.INSTANCE.emitJsEvent(record.getName(), APP_EVENT, payload);
        }
    }
}
