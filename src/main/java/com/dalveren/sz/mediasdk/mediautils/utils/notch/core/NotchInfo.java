package com.dalveren.sz.mediasdk.mediautils.utils.notch.core;

/**
 * The display cutout at the top of the screen: its height in pixels, 0 when there is none.
 */
public class NotchInfo {
    private final int notchHeight;

    public NotchInfo(int notchHeight) {
        this.notchHeight = notchHeight;
    }

    public int getNotchHeight() {
        return notchHeight;
    }
}
