/*
 * Holds one title string that has no setter; it stays null when unset.
 */
package com.dalveren.app.web.protocol;

public class ConfigureNavBarMessage {
    private static final String TAG = "ConfigureNavBarMessage";
    private String title;

    public String getTitle() {
        return this.title;
    }
}
