/*
 * Contract for setting the status bar style from an Activity on the UI thread, and for reading the
 * status bar height from a Context.
 */
package com.dalveren.addon.statusbar;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.UiThread;

public interface StatusBarController {
    @UiThread
    void configureStatusBarStyle(Activity activity, int statusBarStyle);
    @SuppressWarnings(value = "unused")
    int getStatusBarHeight(Context context);
}
