/*
 * Builds an ActionBarLayout from the action-bar layout resource and binds its back button and
 * container into inherited fields. It wires the action view to notifyCallback and the back button
 * to finishActivity, then calls onDetach. It uses the same notifier sequence as ErrorLayout_: the
 * constructor registers the listener, then build calls onFinishInflate, which inflates once and
 * notifies.
 */
package com.dalveren.app.ui.error;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ErrorMessageView_ extends ActionBarLayout
        implements HasViews, OnViewChangedListener {

    /**
     * Makes a second onFinishInflate call skip inflation and binding.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    public ErrorMessageView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Returns the base type, so callers depend only on ActionBarLayout.
     */
    public static ActionBarLayout build(Context context) {
        ErrorMessageView_ instance = new ErrorMessageView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public final void init_() {
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registers on this view's own notifier, which is current only for this call.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The action-bar layout is inflated directly into this view.
            inflate(getContext(), LayoutIds.actionBarLayout, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        backButton = (ImageButton) hasViews.internalFindViewById(ViewIds.backButton);
        // The container is cast to ViewGroup, so a view under that id of another type throws
        // ClassCastException.
        actionBarContainer = (ViewGroup) hasViews.internalFindViewById(ViewIds.actionBarContainer);
        View actionView = hasViews.internalFindViewById(ViewIds.actionBarAction);
        // A null lookup skips wiring instead of failing.
        if (actionView != null) {
            actionView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ErrorMessageView_.this.notifyCallback();
                }
            });
        }
        if (backButton != null) {
            backButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ErrorMessageView_.this.finishActivity();
                }
            });
        }

        // Called last, after both listeners are in place, each time the views are bound.
        onDetach();
    }

}
