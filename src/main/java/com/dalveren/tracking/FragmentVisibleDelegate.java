/*
 * Tracks whether a fragment is actually on screen, logging a start line when it becomes visible
 * and an end line when it stops. Lifecycle resume/pause and calls forwarded from
 * AutoTrackScreenFragment all go through onVisibilityChanged, which stores the resumed flag,
 * recomputes visibility and passes the result to updateTracking. The tracking flag remembers the
 * last state, so each transition is logged once.
 */
package com.dalveren.tracking;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dalveren.sz.track.base.util.Logger;

public class FragmentVisibleDelegate implements LifecycleObserver {
    public final Fragment fragment;
    public boolean resumed;
    public boolean tracking;
    public final Context appContext;

    public FragmentVisibleDelegate(Fragment fragment) {
        this.fragment = fragment;
        // The application context is read once, here. If the fragment is not yet attached, it
        // stays null for this delegate's lifetime and updateTracking does nothing until the
        // fragment is attached.
        this.appContext = fragment.getContext() == null ? null : fragment.getContext().getApplicationContext();
    }

    /**
     * Logs only on a change: false to true logs start, true to false logs end, and a repeated
     * value logs nothing. Returns without updating tracking when neither the saved application
     * context nor the fragment's current context is available.
     */
    public final void updateTracking(boolean visible) {
        if (appContext == null && fragment.getContext() == null) {
            return;
        }
        if (visible && !tracking) {
            Logger.withTag("data_tracking_tag").info("track time start %s", fragment.getClass().getName());
        } else if (!visible && tracking) {
            Logger.withTag("data_tracking_tag").info("track time end %s", fragment.getClass().getName());
        }
        tracking = visible;
    }

    /**
     * Visibility requires resumed, the user-visible hint and isVisible. A top-level fragment is
     * then visible. A nested one also needs a visible parent, and an AutoTrackScreenFragment
     * parent is asked recursively, so the check climbs the whole chain.
     */
    public boolean isVisibleNow() {
        if (!resumed || !fragment.getUserVisibleHint() || !fragment.isVisible()) {
            return false;
        }
        if (fragment.getParentFragment() == null) {
            return true;
        }
        if (fragment.getParentFragment() instanceof AutoTrackScreenFragment) {
            return ((AutoTrackScreenFragment) fragment.getParentFragment()).isFragmentVisible();
        }
        return fragment.getParentFragment().isVisible();
    }

    public void onVisibilityChanged(boolean resumed) {
        this.resumed = resumed;
        updateTracking(isVisibleNow());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        onVisibilityChanged(false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        onVisibilityChanged(true);
    }

}
