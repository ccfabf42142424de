package com.dalveren.app.util.theme;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

/**
 * The app's screens draw behind a transparent status bar: apply sets that up on an activity, and
 * the status bar height is what the top of a screen must leave free.
 */
public final class ThemeDimensions {

    private static final ThemeDimensions INSTANCE = new ThemeDimensions();

    private int statusBarHeight = -1;

    private ThemeDimensions() {
    }

    public static ThemeDimensions getInstance() {
        return INSTANCE;
    }

    public static ThemeDimensions instance() {
        return INSTANCE;
    }

    public void apply(Activity activity) {
        StatusBarStyler.applyStatusBarStyle(activity);
    }

    public void applyTo(Activity activity) {
        apply(activity);
    }

    /** Each home tab starts with the default status bar look. */
    public void applyTabTheme(Activity activity, Object tabId) {
        if (activity != null) {
            StatusBarStyler.applyStatusBarStyle(activity);
        }
    }

    public int getStatusBarHeight(Context context) {
        if (statusBarHeight < 0) {
            Resources res = context.getResources();
            int id = res.getIdentifier("status_bar_height", "dimen", "android");
            statusBarHeight = id > 0 ? res.getDimensionPixelSize(id) : 0;
        }
        return statusBarHeight;
    }

    public int getTopPadding(Context context) {
        return getStatusBarHeight(context);
    }

    /** The height a screen's content loses to the status bar it draws behind. */
    public int extraHeight(Context context) {
        return getStatusBarHeight(context);
    }
}
