package com.dalveren.app.react.util;

import android.view.View;

import androidx.annotation.DrawableRes;

import com.dalveren.app.application.ShopeeApplication;

/**
 * Looks up the app resources that React pages name.
 */
public final class ReactResourceUtil {

    private ReactResourceUtil() {
    }

    /** The app drawable with the given name; 0 (no image) when there is none. */
    @DrawableRes
    public static int iconRes(String name) {
        if (name == null || name.isEmpty()) {
            return 0;
        }
        ShopeeApplication app = ShopeeApplication.get();
        return app.getResources().getIdentifier(name, "drawable", app.getPackageName());
    }

    /** The current height in pixels of an embedded React view. */
    public static int getEmbeddedFeedViewHeight(View rootView) {
        return rootView == null ? 0 : rootView.getHeight();
    }
}
