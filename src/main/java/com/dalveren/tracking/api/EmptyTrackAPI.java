/*
 * Single-instance Tracker whose methods do nothing, except that init hands the instance to
 * TrackApiHelper.attach. ProviderTrackRegistry.getTrackAPI returns it while no context has been
 * set, so early tracking calls are dropped instead of failing.
 */
package com.dalveren.tracking.api;

import android.content.Context;

import com.dalveren.sz.track.base.api.IEvent;
import com.dalveren.sz.track.base.api.TrackApiHelper;
import com.dalveren.sz.track.base.api.Tracker;

public enum EmptyTrackAPI implements Tracker {
    Instance;

    @Override
    public void init() {
        TrackApiHelper.attach(this);
    }

    @Override
    public void clear() {

    }

    @Override
    public void clearMemory() {

    }

    @Override
    public void flush(boolean foreground) {

    }

    @Override
    public void updateAppStartTime() {

    }

    @Override
    public void track(String json) {

    }

    public void trackJson(String json) {

    }

    @Override
    public void trackAppStart() {

    }

    @Override
    public void trackAppEnd() {

    }

    @Override
    public void trackAppEnd(long timeStamp) {

    }

    @Override
    public void trackPerf(IEvent event) {

    }

    public void trackAtOnce(IEvent event) {

    }

    /**
     * Returns null, not a context, so callers holding this tracker must not rely on getContext.
     */
    public Context getContext() {
        return null;
    }

    @Override
    public void track(IEvent event) {

    }

    @Override
    public String toString() {
        return "EmptyTrackAPI";
    }
}
