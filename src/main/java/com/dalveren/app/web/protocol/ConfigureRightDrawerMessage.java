/*
 * Public fields for the right drawer settings: a url, a config string, a width and a swipe-to-open
 * switch; unset values default to null, 0 or false.
 */
package com.dalveren.app.web.protocol;

public class ConfigureRightDrawerMessage {
    private static final String TAG = "ConfigureRightDrawerMessage";
    public String config;
    public boolean disableSwipeToOpen;
    public String url;
    public float width;
}
