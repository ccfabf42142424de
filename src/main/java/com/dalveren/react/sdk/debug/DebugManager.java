package com.dalveren.react.sdk.debug;

import androidx.annotation.Nullable;

import com.dalveren.react.sdk.util.MMKVHelper;

/**
 * The dev-server address ("host:port") that each app's pages load their scripts from while it is
 * being debugged; none means the app runs its downloaded bundle.
 */
public enum DebugManager {
    INSTANCE;

    private static final String KEY_PREFIX = "react_debug_ip_";

    @Nullable
    public String getIP(String appName) {
        String ip = MMKVHelper.decodeString(KEY_PREFIX + appName, null);
        return ip == null || ip.isEmpty() ? null : ip;
    }

    public void saveIP(String appName, String ip) {
        MMKVHelper.encode(KEY_PREFIX + appName, ip);
    }

    public void removeIp(String appName) {
        MMKVHelper.encode(KEY_PREFIX + appName, "");
    }
}
