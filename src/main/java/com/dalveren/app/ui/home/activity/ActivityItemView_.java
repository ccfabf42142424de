/*
 * Builds an activity row by constructing it, registering it as its own view-change listener, then
 * inflating the activity_item layout into itself, after which the icon and title views are looked
 * up and assigned. Create it through build, because those fields stay null until onFinishInflate
 * runs.
 */
package com.dalveren.app.ui.home.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalveren.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityItemView_
        extends ActivityItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating the layout a second time when onFinishInflate is called more than
     * once.
     */
    public boolean viewInflated = false;
    public final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    public static ActivityItemView build(Context context) {
        ActivityItemView_ instance = new ActivityItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public ActivityItemView_(Context context) {
        super(context);
        registerViewBinder();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!viewInflated) {
            viewInflated = true;
            inflate(getContext(), R.layout.activity_item, this);
            viewBinder.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        icon = (ImageView) hasViews.internalFindViewById(R.id.icon);
        titleText = (TextView) hasViews.internalFindViewById(R.id.titleText);
    }

    public final void registerViewBinder() {
        // The static notifier is swapped for this view's own so the registration lands on
        // viewBinder, then the previous one is restored for other views being built.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewBinder);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
}
