/*
 * Inflates the detail layout into a view built in code and runs bindData once the child views
 * exist, using the AndroidAnnotations change notifier. create is the entry point, and it calls
 * onFinishInflate by hand because no XML inflation will call it.
 */
package com.dalveren.app.ui.tracklog;

import android.content.Context;
import android.view.View;

import com.dalveren.app.LayoutIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TrackLogDetailViewInflater extends TrackLogDetailView
        implements HasViews,
        OnViewChangedListener {

    public boolean viewInflated = false;

    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public TrackLogDetailViewInflater(Context context, String json) {
        super(context, json);
        init();
    }

    public static TrackLogDetailView create(Context context, String json) {
        TrackLogDetailViewInflater instance = new TrackLogDetailViewInflater(context, json);
        instance.onFinishInflate();
        return instance;
    }

    public final void init() {
        // Swaps this view's notifier in so that registerOnViewChangedListener attaches to it, then
        // restores the previous notifier so other views being set up are unaffected.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps a second call from inflating the layout twice and binding the data again.
        if (!viewInflated) {
            viewInflated = true;
            inflate(getContext(), LayoutIds.trackLogDetailView, this);
            // Fires onViewChanged, which runs bindData against the freshly inflated children.
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; asking for the wrong view type fails with a ClassCastException at the
        // caller.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        bindData();
    }
}
