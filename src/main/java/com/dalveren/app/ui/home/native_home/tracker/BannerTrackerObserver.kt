/*
 * When the observed lifecycle stops, empties BannerTracker's impressed-banner set and sets its
 * flag to false, so the next start begins with no recorded impressions.
 */
package com.dalveren.app.ui.home.native_home.tracker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.dalveren.log.LogUtil

class BannerTrackerObserver : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        LogUtil.debug(BannerTracker.TAG, "Clear impressions for banner")
        BannerTracker.impressedBanners.clear()
        BannerTracker.setFlag(false)
    }
}
