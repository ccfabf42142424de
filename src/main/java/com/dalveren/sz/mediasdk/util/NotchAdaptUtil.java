package com.dalveren.sz.mediasdk.util;

import android.content.Context;

import com.dalveren.sz.mediasdk.data.AdaptRegion;
import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils;
import com.dalveren.sz.mediasdk.mediautils.utils.notch.core.NotchInfo;

public final class NotchAdaptUtil {
    private NotchAdaptUtil() {
    }

    /**
     * Fits a 9:16 preview to the screen width (or, on a screen too short for that, to the screen
     * height). The preview starts below the status bar or notch when the screen is tall enough for
     * it there; the controls' top margin always clears them. A null notchInfo means no notch.
     */
    public static AdaptRegion getAdaptRegion(Context context, NotchInfo notchInfo) {
        int screenWidth = DisplayUtils.getScreenWidth(context);
        int usableHeight = DisplayUtils.getScreenHeight(context);
        int fullHeight = DisplayUtils.getScreenHeight(context, true);
        int statusBarHeight = DisplayUtils.getStatusBarHeight(context);
        int notchHeight = notchInfo == null ? 0 : notchInfo.getNotchHeight();
        int topInset = Math.max(statusBarHeight, notchHeight);

        int uiWidth = screenWidth;
        int uiHeight = Math.round(screenWidth * 16f / 9f);
        if (uiHeight > usableHeight) {
            uiHeight = usableHeight;
            uiWidth = Math.round(usableHeight * 9f / 16f);
        }
        boolean useStatusBar = usableHeight - topInset >= uiHeight;
        int previewTop = useStatusBar ? topInset : 0;
        int functionBottomHeight = Math.max(0, usableHeight - previewTop - uiHeight);
        int remainHeight = Math.max(0, fullHeight - usableHeight);
        return new AdaptRegion(uiWidth, uiHeight, topInset, statusBarHeight, useStatusBar,
                functionBottomHeight, remainHeight);
    }
}
