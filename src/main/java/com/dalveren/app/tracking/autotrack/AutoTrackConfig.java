package com.dalveren.app.tracking.autotrack;

/**
 * Auto-track config of the home screen: a native page tagged "home".
 */
public class AutoTrackConfig extends com.dalveren.autotracker.interfaces.AutoTrackConfig {

    @Override
    public String tag() {
        return "home";
    }

    @Override
    public String pageType() {
        return "native";
    }
}
