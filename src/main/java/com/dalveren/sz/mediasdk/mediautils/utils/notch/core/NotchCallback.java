package com.dalveren.sz.mediasdk.mediautils.utils.notch.core;

/**
 * A page that lays itself out around the display cutout. NotchManager hands it the cutout once the
 * window is attached; isNotchAware tells whether the page adapts to the notch itself.
 */
public interface NotchCallback {
    default boolean isNotchAware() {
        return true;
    }

    void onNotchInfoReady(NotchInfo notchInfo);
}
