/*
 * Supplies either the default Tracker or one looked up by a name.
 */
package com.dalveren.sz.track.base;

import com.dalveren.sz.track.base.api.Tracker;

public interface TrackerProvider {

    Tracker getTracker();

    Tracker getTrackerByName(String name);
}
