package com.dalveren.autotracker.interfaces;

/**
 * Auto-track settings with nothing set: screens override what they report.
 */
public class AutoTrackConfig implements IAutoTrackConfig {
    @Override
    public String tag() {
        return null;
    }

    @Override
    public String pageType() {
        return null;
    }

    @Override
    public String extraParam() {
        return null;
    }
}
