/*
 * Static setters that assign GalleryTabView's package-private tabBar and activity fields directly.
 */
package com.dalveren.app.ui.gallery;

import android.app.Activity;

import com.dalveren.app.ui.actionbar.ActionBar;

public final class GalleryTabViewInjector {
    public static void injectActionBar(GalleryTabView view, ActionBar actionBar) {
        view.tabBar = actionBar;
    }

    public static void injectActivity(GalleryTabView view, Activity activity) {
        view.activity = activity;
    }
}
