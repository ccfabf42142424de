/*
 * Keeps one process-wide TrackSdk that stores the TrackerProvider callers use to obtain trackers.
 * The instance is created when InstanceHolder is first loaded, and getProvider returns null until
 * setProvider has run.
 */
package com.dalveren.sz.track.base;

public class TrackSdk {

    public TrackerProvider provider;

    public static TrackSdk getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {

        public static TrackSdk instance = new TrackSdk();

        public static TrackSdk getInstance() {
            return instance;
        }
    }

    public TrackSdk() {
    }

    public TrackerProvider getProvider() {
        return provider;
    }

    public void setProvider(TrackerProvider trackerProvider) {
        this.provider = trackerProvider;
    }

}
