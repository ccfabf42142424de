/*
 * Static setter that stores the given PageTracker, unchecked, in the bitTrackerV3 field of an
 * ActionBoxTrackerImpl.
 */
package com.dalveren.app.ui.actionbox2.view.head.tracking;

import com.dalveren.app.tracking.trackingv3.PageTracker;


public final class ActionBoxTrackerInjector {
    public static void injectTracker(ActionBoxTrackerImpl object, PageTracker pageTracker) {
        object.bitTrackerV3 = pageTracker;
    }
}
