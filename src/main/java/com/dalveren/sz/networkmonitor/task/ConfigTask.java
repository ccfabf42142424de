package com.dalveren.sz.networkmonitor.task;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dalveren.sz.networkmonitor.NetworkMonitor;
import com.dalveren.sz.networkmonitor.api.ConfigApi;
import com.dalveren.sz.networkmonitor.api.ConfigCallback;
import com.dalveren.sz.networkmonitor.data.NetworkFrequecyModel;
import com.dalveren.sz.networkmonitor.util.NetLog;

/**
 * Loads the saved detection config, then fetches the current one from the server and saves it.
 */
public class ConfigTask implements Runnable {

    private static final String PREFS = "sz_network_monitor";
    private static final String KEY_CONFIG = "frequency_config";

    public interface Listener {
        void onConfigRead(NetworkFrequecyModel model);

        void onConfigGet(NetworkFrequecyModel model);
    }

    private final ConfigApi api;
    private final Listener listener;
    private final ConfigCallback callback;

    public ConfigTask(ConfigApi api, Listener listener, ConfigCallback callback) {
        this.api = api;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void run() {
        Gson gson = new Gson();
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            String saved = prefs.getString(KEY_CONFIG, null);
            NetworkFrequecyModel model = null;
            if (saved != null) {
                try {
                    model = gson.fromJson(saved, NetworkFrequecyModel.class);
                } catch (RuntimeException e) {
                    NetLog.warn(e, "read config error");
                }
            }
            listener.onConfigRead(model);
        }
        boolean success = false;
        try {
            NetworkFrequecyModel model = api.getConfig().execute();
            listener.onConfigGet(model);
            if (model != null && prefs != null) {
                prefs.edit().putString(KEY_CONFIG, gson.toJson(model)).apply();
            }
            success = model != null;
        } catch (Exception e) {
            NetLog.warn(e, "fetch config error");
        }
        if (callback != null) {
            callback.onConfigFinish(success);
        }
    }

    private static SharedPreferences prefs() {
        Context context = NetworkMonitor.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
