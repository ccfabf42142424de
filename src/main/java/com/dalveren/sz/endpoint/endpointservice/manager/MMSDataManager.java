/*
 * Wraps ConfigManager calls so that any Throwable is caught and its message logged instead of
 * reaching the caller. Both getters fall back to an empty string on failure. Access goes through a
 * lazily created singleton that holds no other state.
 */
package com.dalveren.sz.endpoint.endpointservice.manager;

import com.dalveren.sz.livelogreport.config.ConfigManager;
import com.dalveren.sz.mmsendpointcommon.util.MMSLog;

public class MMSDataManager {
    public static volatile MMSDataManager instance = null;

    public static MMSDataManager getInstance() {
        if (instance == null) {
            synchronized (MMSDataManager.class) {
                if (instance == null) instance = new MMSDataManager();
            }
        }
        return instance;
    }

    public String getConfigData() {
        // Stays empty only when ConfigManager throws; a null returned by ConfigManager is passed
        // through unchanged.
        String data = "";
        try {
            data = ConfigManager.getInstance().getConfigData();
        } catch (Throwable e) {
            MMSLog.logError("MMSDataManager", e.getMessage());
        }
        return data;
    }

    public String getMd5ConfigStr2() {
        String data = "";
        try {
            data = ConfigManager.getInstance().getMd5ConfigStr();
        } catch (Throwable e) {
            MMSLog.logError("MMSDataManager", e.getMessage());
        }
        return data;
    }

    public void onNetworkChanged() {
        try {
            // Failures are logged and swallowed, so callers get no signal that the network change
            // was not handled.
            ConfigManager.getInstance().onNetworkChanged();
        } catch (Throwable e) {
            MMSLog.logError("MMSDataManager", e.getMessage());
        }
    }

    public void setConfigContent(String string) {
        try {
            // Logs the full config content at debug level before handing it on.
            MMSLog.logDebug("MMSDataManager", "setConfigContent string： " + string);
            // Called statically on ConfigManager, unlike the other methods, which go through its
            // instance.
            ConfigManager.setConfigContent(string);
        } catch (Throwable e) {
            MMSLog.logError("MMSDataManager", e.getMessage());
        }
    }
}
