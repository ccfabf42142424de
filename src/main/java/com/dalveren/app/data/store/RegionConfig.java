package com.dalveren.app.data.store;

/**
 * What the app shows in its region: whether this is the full build and whether the timeline is
 * hidden.
 */
public class RegionConfig {

    private final boolean fullBuild;
    private final boolean timelineHidden;

    public RegionConfig(boolean fullBuild, boolean timelineHidden) {
        this.fullBuild = fullBuild;
        this.timelineHidden = timelineHidden;
    }

    public boolean isFullBuild() {
        return fullBuild;
    }

    public boolean hideTimeline() {
        return timelineHidden;
    }
}
