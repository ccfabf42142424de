package com.dalveren.app.util;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/**
 * Whether the layout runs right-to-left, so images and page orders are mirrored.
 */
public final class ImageMirrorUtil {

    private ImageMirrorUtil() {
    }

    public static final boolean mirroringSupported =
            TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
}
