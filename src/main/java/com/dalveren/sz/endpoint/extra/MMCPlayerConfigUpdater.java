/*
 * Extracts the core_player section from a config JSON string. When its status is 0 and its data
 * string is non-empty, that string is stored in a private SharedPreferences file through the
 * library context. The nested Holder supplies a shared instance.
 */
package com.dalveren.sz.endpoint.extra;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dalveren.sz.endpoint.EndpointLibrary;
import com.dalveren.sz.mmsendpointcommon.util.MMSLog;

import org.json.JSONObject;

public class MMCPlayerConfigUpdater {

    public static MMCPlayerConfigUpdater getInstance() {
        return MMCPlayerConfigUpdater.Holder.getInstance();
    }

    public void updateCorePlayerConfig(String content) {
        // The substring check skips JSON parsing for content that cannot hold the section.
        if (TextUtils.isEmpty(content) || !content.contains("core_player")) {
            return;
        }

        String corePlayerConfig = "";
        boolean isUpdateCorePlayer = false;
        try {
            JSONObject jsonObject = new JSONObject(content);
            JSONObject dataObj = jsonObject.getJSONObject("data");
            JSONObject corePlayer = dataObj.getJSONObject("core_player");

            int status = corePlayer.getInt("status");
            // The flag is set before "data" is read. If that read throws, corePlayerConfig stays
            // empty and nothing is saved.
            if (status == 0) {
                isUpdateCorePlayer = true;
            }
            corePlayerConfig = corePlayer.getString("data");
        } catch (Throwable e) {
            MMSLog.logError("MMCPlayerConfigUpdater","get core player config error " + e.toString());
        }

        if (isUpdateCorePlayer && !TextUtils.isEmpty(corePlayerConfig)) {
            saveCorePlayerConfig(corePlayerConfig);
        }

    }

    public final void saveCorePlayerConfig(String configJSONString) {
        // Without a library context the config is dropped silently.
        if (EndpointLibrary.getContext() == null) {
            return;
        }
        Context context = EndpointLibrary.getContext();
        try {
            // apply writes asynchronously, so the value may not yet be on disk when this method
            // returns.
            SharedPreferences sharedPreferences = context.getSharedPreferences("mmc-sp-core-player", Context.MODE_PRIVATE);
            // 把获取到的数据存储到本地
            sharedPreferences.edit().putString("mmc-edp-config-coreplayer", configJSONString).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MMCPlayerConfigUpdater() {
    }

    public static class Holder {
        /**
         * Holder is initialized on first access, so the instance is created the first time
         * getInstance runs.
         */
        public static final MMCPlayerConfigUpdater INSTANCE = new MMCPlayerConfigUpdater();

        public static MMCPlayerConfigUpdater getInstance() {
            return MMCPlayerConfigUpdater.Holder.INSTANCE;
        }
    }
}
