/*
 * Contract for analytics backends: the event names a tracker handles, and logging one event with
 * data.
 */
package com.dalveren.app.tracking;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.Set;

public interface EventTracker {
    @NonNull
    Set<String> getEventNames();

    void track(String event, Map<String, Object> data);
}
