/*
 * Debug switches of the media SDK's screens, off in a normal run; a debug tool sets them.
 * debugCacheMode: downloaded sticker lists count as fresh for 10 seconds instead of two hours.
 */
package com.dalveren.sz.mediasdk.ui.uti;

public final class UiConfig {
    public static boolean debugCacheMode;

    private UiConfig() {
    }
}
