package com.dalveren.sz.szemoji.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class EmojiUtils {

    private EmojiUtils() {
    }

    /**
     * A failure is only worth reporting when it can be sent, that is while a network is connected.
     */
    public static boolean canReport(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
