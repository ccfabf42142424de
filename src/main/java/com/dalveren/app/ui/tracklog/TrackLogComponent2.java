/*
 * Declares the injection points that fill dependencies into the track log view and both track log
 * activities, on top of the activity-level component.
 */
package com.dalveren.app.ui.tracklog;

import com.dalveren.app.activity.ActivityComponent;

public interface TrackLogComponent2 extends ActivityComponent {
    void injectTrackLogView(TrackLogView view);

    void injectTrackLogActivity(TrackLogActivity activity);

    void injectTrackBadgeDetailActivity(TrackBadgeDetailActivity trackBadgeDetailActivity);
}
