package com.dalveren.app.web.protocol.notification;

/**
 * The tab the floating action button belongs to, by name.
 */
public class FabTabMessage {
    private static final String TAG = "FabTabMessage";

    private String tabName;

    public String getTabName() {
        return tabName;
    }
}
