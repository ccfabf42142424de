/*
 * Builds an activity tab: construction injects dependencies and records the tab index,
 * registerViewBinder routes this view's binding callback to its own notifier, and onFinishInflate
 * then inflates the activity_tab layout, binds the list, empty-state and loading views and runs
 * setupRecyclerView. Because build calls onFinishInflate itself, building a tab already starts its
 * first load.
 */
package com.dalveren.app.ui.home.activity;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.app.R;
import com.dalveren.app.ui.common.ActionBoxEmptyStateView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityTabView_
        extends ActivityTabView
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated, and setup from running, a second time if
     * onFinishInflate is called again.
     */
    public boolean inflated = false;
    public final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    public static ActivityTabView build(Context context, int tabIndex) {
        ActivityTabView_ instance = new ActivityTabView_(context, tabIndex);
        instance.onFinishInflate();
        return instance;
    }

    public ActivityTabView_(Context context, int tabIndex) {
        super(context, tabIndex);
        registerViewBinder();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.activity_tab, this);
            viewBinder.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recyclerview);
        stateView = (ActionBoxEmptyStateView) hasViews.internalFindViewById(R.id.empty_state);
        loadingView = (View) hasViews.internalFindViewById(R.id.loadingView);
        // Setup runs only after all three views are assigned, since it configures recyclerView and
        // stateView directly.
        setupRecyclerView();
    }

    public final void registerViewBinder() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewBinder);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
}
