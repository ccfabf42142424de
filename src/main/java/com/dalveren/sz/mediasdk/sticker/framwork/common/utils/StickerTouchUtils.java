package com.dalveren.sz.mediasdk.sticker.framwork.common.utils;

import android.graphics.Rect;
import android.view.View;

import com.dalveren.sz.mediasdk.sticker.framwork.model.StickerVm;

/**
 * Hit tests for stickers on the edit page, in screen pixels.
 */
public final class StickerTouchUtils {
    /** How far a finger may drift, in pixels, and still count as pressing in place. */
    private static final float LONG_PRESS_SLOP = 20f;

    private StickerTouchUtils() {
    }

    /**
     * The sticker's bounds before its turn: centered on its pivot within the sticker container
     * (which starts at halfUiWidth, halfUiHeight), sized by its view and scale, and moved down by
     * the status bar when the page lays out below it.
     */
    public static Rect getStickerRect(StickerVm vm, boolean useStatusBar, int statusBarHeight) {
        View view = vm.getStickerView();
        float width = view == null ? 0 : view.getWidth() * vm.getScale();
        float height = view == null ? 0 : view.getHeight() * vm.getScale();
        float centerX = vm.getHalfUiWidth() + vm.getPivotXPos() * vm.getContainerWidth();
        float centerY = vm.getHalfUiHeight() + vm.getPivotYPos() * vm.getContainerHeight()
                + (useStatusBar ? statusBarHeight : 0);
        return new Rect(Math.round(centerX - width / 2), Math.round(centerY - height / 2),
                Math.round(centerX + width / 2), Math.round(centerY + height / 2));
    }

    /** Whether the point lies on the sticker turned by angle degrees about its center. */
    public static boolean isPointInSticker(int x, int y, Rect bounds, int angle) {
        double radians = Math.toRadians(-angle);
        float dx = x - bounds.exactCenterX();
        float dy = y - bounds.exactCenterY();
        double localX = dx * Math.cos(radians) - dy * Math.sin(radians) + bounds.exactCenterX();
        double localY = dx * Math.sin(radians) + dy * Math.cos(radians) + bounds.exactCenterY();
        return localX >= bounds.left && localX <= bounds.right && localY >= bounds.top && localY <= bounds.bottom;
    }

    /** Held for at least thresholdMs without moving off the place it went down. */
    public static boolean isLongPress(float downX, float downY, float x, float y, long downTime, long eventTime,
                                      long thresholdMs) {
        return eventTime - downTime >= thresholdMs
                && Math.abs(x - downX) <= LONG_PRESS_SLOP && Math.abs(y - downY) <= LONG_PRESS_SLOP;
    }
}
