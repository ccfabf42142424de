/*
 * Builds a ready-to-use ActionBarRNIconItem. The constructor registers this view with its own
 * OnViewChangedNotifier. build then calls onFinishInflate, which inflates the icon layout once and
 * notifies that notifier, so onViewChanged binds mIcon and runs onViewInit. Skipping build, or the
 * registration in init_, would leave mIcon null.
 */
package com.dalveren.app.react.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.dalveren.app.ui.common.TintedImageView;
import com.dalveren.react.ReactViewIds;
import com.dalveren.react.ReactResourceIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActionBarRNIconItem_ extends ActionBarRNIconItem implements HasViews, OnViewChangedListener {

    /**
     * Stops the layout from being inflated twice if the framework also calls onFinishInflate.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static ActionBarRNIconItem build(Context context) {
        ActionBarRNIconItem_ instance = new ActionBarRNIconItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    public ActionBarRNIconItem_(Context context) {
        super(context);
        init_();
    }

    private void init_() {
        // registerOnViewChangedListener registers with whichever notifier is current, so this
        // view's notifier is swapped in briefly and the previous one put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; the caller's expected type must match the view found for that id.
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), ReactResourceIds.navbarIconItemLayout, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mIcon = (TintedImageView) hasViews.internalFindViewById(ReactViewIds.iconId);
        onViewInit();
    }
}
