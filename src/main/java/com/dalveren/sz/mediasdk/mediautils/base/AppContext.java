/*
 * The application context for media SDK code that has no context of its own.
 */
package com.dalveren.sz.mediasdk.mediautils.base;

import android.content.Context;

import com.dalveren.sz.mediasdk.MediaSDKSupportLibrary;

public final class AppContext {
    private AppContext() {
    }

    public static Context getContext() {
        return MediaSDKSupportLibrary.get().getApplicationContext();
    }
}
