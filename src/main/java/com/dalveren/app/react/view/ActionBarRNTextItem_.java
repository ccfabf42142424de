/*
 * Builds a ready-to-use ActionBarRNTextItem. The constructor registers this view with its private
 * notifier. build's call to onFinishInflate inflates the text item layout, and the notification
 * that follows lets onViewChanged fill mText and apply the background. Creating the view without
 * build leaves mText null, and bindData would then fail.
 */
package com.dalveren.app.react.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalveren.react.ReactViewIds;
import com.dalveren.react.ReactResourceIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActionBarRNTextItem_ extends ActionBarRNTextItem implements HasViews, OnViewChangedListener {

    /**
     * Ensures the layout is inflated only once, even across repeated onFinishInflate calls.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static ActionBarRNTextItem build(Context context) {
        ActionBarRNTextItem_ instance = new ActionBarRNTextItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    public ActionBarRNTextItem_(Context context) {
        super(context);
        init_();
    }

    private void init_() {
        // The static registration targets the current notifier, so this view's own notifier is
        // made current just for that call and the earlier one restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast that relies on the caller asking for the right view type.
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), ReactResourceIds.navbarTextItemLayout, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mText = (TextView) hasViews.internalFindViewById(ReactViewIds.textId);
        onViewInit();
    }
}
