/*
 * Creates the tracker callers use through MediaTrackReporter; both methods return a new
 * ExternalMediaTracker, one of them also passing a global config.
 */
package com.dalveren.sz.mediasdk.util.track;

import android.content.Context;

import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig;
import com.dalveren.sz.mediasdk.external.ExternalMediaTracker;

public class TrackerFactory {

    public static MediaTrackReporter createTracker(Context context) {
        return new ExternalMediaTracker(context);
    }

    public static MediaTrackReporter createTrackerWithConfig(SSZMediaGlobalConfig config, Context context) {
        return new ExternalMediaTracker(config, context);
    }
}
