/*
 * Same pattern as the other inflater: the constructor registers this view with its own notifier,
 * and build() calls onFinishInflate so the layout is inflated in code. Inflation happens once,
 * then onViewChanged finds the retry button and routes its clicks to onRetry. It also calls
 * startCountdown, so the countdown starts as soon as build() returns, with no separate call
 * needed.
 */
package com.dalveren.app.ui.home.error;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.dalveren.app.ViewIds;
import com.dalveren.app.LayoutIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

// Inflates the error layout once, binds the retry button and starts the countdown.
public final class ErrorRetryViewInflater extends ErrorRetryView implements HasViews, OnViewChangedListener {
    public boolean initialized = false;
    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public static ErrorRetryView build(Context context) {
        ErrorRetryViewInflater builder = new ErrorRetryViewInflater(context);
        builder.onFinishInflate();
        return builder;
    }

    public ErrorRetryViewInflater(Context context) {
        super(context);
        initViewNotifier();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public final void initViewNotifier() {
        // The notifier is swapped in only for registration so the listener lands on this view's
        // notifier, and the previous one is restored for other views.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // Guards against a second inflation, and so against a second notification that would start
        // another countdown.
        if (!this.initialized) {
            this.initialized = true;
            inflate(getContext(), LayoutIds.errorRetryView, this);
            this.viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.retryButton = (Button) hasViews.internalFindViewById(ViewIds.retryButton);
        // Without the button no click listener is attached, but the countdown is still started
        // below.
        if (this.retryButton != null) {
            this.retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRetry();
                }
            });
        }
        startCountdown();
    }
}
