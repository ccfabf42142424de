package com.dalveren.tracking.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Device identity of the tracking events: the device id (ANDROID_ID, else a generated id kept in
 * preferences), the fingerprint and the local event id prefix built from them, and the CPU ABIs.
 */
public final class ContextInfo {

    private static final String PREFS = "tracking_context_info";
    private static final String KEY_INSTALL_ID = "install_id";
    private static volatile String deviceId;

    private ContextInfo() {
    }

    public static String getDeviceId(Context context) {
        if (deviceId != null) {
            return deviceId;
        }
        String id = null;
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ignored) {
        }
        if (TextUtils.isEmpty(id)) {
            id = getInstallId(context);
        }
        deviceId = id;
        return id;
    }

    private static synchronized String getInstallId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_INSTALL_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_INSTALL_ID, id).apply();
        }
        return id;
    }

    /** The device fingerprint sent as the tracking cookie: the device id. */
    public static String getFingerPrint(Context context) {
        return getDeviceId(context);
    }

    /** Prefix that makes local event ids unique across devices and installs. */
    public static String getLocalEventIdPrefix(Context context) {
        return getDeviceId(context) + "_" + getInstallId(context);
    }

    public static String getAbis() {
        return TextUtils.join(",", Build.SUPPORTED_ABIS);
    }
}
