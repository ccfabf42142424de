/*
 * Implements TrackerProvider by passing both lookups, default and by name, to
 * ProviderTrackRegistry's static accessors.
 */
package com.dalveren.sz.track.di;

import com.dalveren.sz.track.base.TrackerProvider;
import com.dalveren.sz.track.base.api.Tracker;
import com.dalveren.tracking.api.ProviderTrackRegistry;

public class TrackProviderImpl implements TrackerProvider {

    @Override
    public Tracker getTracker() {
        return ProviderTrackRegistry.getDefaultTrackAPI();
    }

    @Override
    public Tracker getTrackerByName(String name) {
        return ProviderTrackRegistry.getTrackAPI(name);
    }
}
