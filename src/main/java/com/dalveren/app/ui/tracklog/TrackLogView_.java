/*
 * Builds a TrackLogView in code and binds its child views. The constructor registers this view as
 * a listener on its own viewNotifier. build then calls onFinishInflate, which inflates
 * track_log_layout into this view once and fires the notifier. That call runs onViewChanged, which
 * finds the list, the refresh layout and the switch, assigns them to the inherited fields and then
 * calls initViews. build has to be used instead of the bare constructor, or the layout is never
 * inflated.
 */
package com.dalveren.app.ui.tracklog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class TrackLogView_
    extends TrackLogView
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Guards against inflating the layout twice if onFinishInflate is called again, for example
     * once by build and once more later.
     */
    public boolean inflated = false;
    public final org.androidannotations.api.view.OnViewChangedNotifier viewNotifier = new org.androidannotations.api.view.OnViewChangedNotifier();

    public TrackLogView_(Context context) {
        super(context);
        registerNotifier();
    }

    public static TrackLogView build(Context context) {
        TrackLogView_ instance = new TrackLogView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public final void registerNotifier() {
        // Swapping in viewNotifier for a moment makes registerOnViewChangedListener attach this
        // view to its own notifier. The previous notifier is then restored.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewNotifier);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            FrameLayout.inflate(getContext(), LayoutIds.track_log_layout, this);
            viewNotifier.notifyViewChanged(this);
        }
        // The superclass onFinishInflate runs on every call, even when inflation is skipped.
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(ViewIds.track_log_list));
        swipeRefreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(ViewIds.track_log_refresh));
        switchView = ((SwitchCompat) hasViews.internalFindViewById(ViewIds.track_log_switch));
        // initViews runs only after all three fields are assigned. A missing id in the layout
        // leaves that field null, or a wrong view type throws ClassCastException first.
        initViews();
    }

}
