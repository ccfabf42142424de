/*
 * Builds a ready-to-use ActionBarRN. build constructs the view, whose constructor registers it
 * with a private notifier, and then calls onFinishInflate. That inflates the action bar layout
 * into this view once and fires the notifier. onViewChanged then looks up the left, main and right
 * containers that bindData fills. Without this order, bindData would find null containers.
 */
package com.dalveren.app.react.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalveren.react.ReactViewIds;
import com.dalveren.react.ReactResourceIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActionBarRN_ extends ActionBarRN implements HasViews, OnViewChangedListener {

    /**
     * Prevents a second inflation, which would add a duplicate layout, if onFinishInflate runs
     * again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static ActionBarRN build(Context context) {
        ActionBarRN_ instance = new ActionBarRN_(context);
        instance.onFinishInflate();
        return instance;
    }

    public ActionBarRN_(Context context) {
        super(context);
        init_();
    }

    private void init_() {
        // The registration is static and goes to the current notifier, hence the swap in and the
        // restore of the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), ReactResourceIds.actionBarLayout, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast must match the view type the layout declares for that id, or a
        // ClassCastException is thrown here.
        mLeftContainer = (FrameLayout) hasViews.internalFindViewById(ReactViewIds.leftContainerId);
        mMainContainer = (FrameLayout) hasViews.internalFindViewById(ReactViewIds.mainContainerId);
        mRightContainer = (LinearLayout) hasViews.internalFindViewById(ReactViewIds.rightContainerId);
        // onViewInit runs only after all three containers are assigned.
        onViewInit();
    }
}
