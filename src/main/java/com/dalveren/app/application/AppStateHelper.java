package com.dalveren.app.application;

import android.os.Handler;
import android.os.Looper;

import com.dalveren.log.LogUtil;

/**
 * App-wide reactions to account state changes that arrive from the server.
 */
public final class AppStateHelper {

    private static final String TAG = "AppStateHelper";

    private AppStateHelper() {
    }

    /**
     * The server ended the session: logs the user out on the main thread, which clears the user's
     * data and restarts the app at the splash screen.
     */
    public static void onLogout() {
        LogUtil.info(TAG, "onLogout");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ShopeeApplication.get().logout();
            }
        });
    }
}
