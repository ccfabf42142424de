/*
 * Holds the application context for the media SDK's helpers. init must run once before the SDK is
 * used (the app's start, or the React package when scripts reach the SDK first).
 */
package com.dalveren.sz.mediasdk;

import android.content.Context;

public final class MediaSDKSupportLibrary {
    private static final MediaSDKSupportLibrary INSTANCE = new MediaSDKSupportLibrary();

    public Context mContext;

    private MediaSDKSupportLibrary() {
    }

    public static MediaSDKSupportLibrary get() {
        return INSTANCE;
    }

    public static void init(Context context) {
        INSTANCE.mContext = context.getApplicationContext();
    }

    public Context getApplicationContext() {
        return mContext;
    }
}
