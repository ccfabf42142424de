/*
 * Builds ErrorLayout in code: it inflates the error layout into itself once, then binds the title,
 * close button and action button through its own view-change notifier. Building a view this way
 * takes a fixed order: the constructor registers the listener, then build calls onFinishInflate,
 * which inflates and notifies.
 */
package com.dalveren.app.ui.error;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ErrorLayout_ extends ErrorLayout
        implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating the layout twice.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    public ErrorLayout_(Context context) {
        super(context);
        init_();
    }

    /**
     * The view is created in code rather than from XML, so onFinishInflate has to be called by
     * hand to inflate and bind.
     */
    public static ErrorLayout build(Context context) {
        ErrorLayout_ instance = new ErrorLayout_(context);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Makes its own notifier current just long enough to register itself, then restores the
     * previous one. The caller's notifier therefore does not collect this view.
     */
    public final void init_() {
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Children are attached directly under this LinearLayout.
            inflate(getContext(), LayoutIds.errorLayout, this);
            // Calls onViewChanged on this view, which binds the fields below.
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
        titleText = (TextView) hasViews.internalFindViewById(ViewIds.titleText);
        // The close button is found under the backButton id.
        closeButton = (ImageButton) hasViews.internalFindViewById(ViewIds.backButton);
        View actionButton = hasViews.internalFindViewById(ViewIds.actionButton);
        // Each view is optional; if the layout lacks an id, that listener is simply not set.
        if (actionButton != null) {
            actionButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ErrorLayout_.this.notifyCallback();
                }
            });
        }
        if (closeButton != null) {
            closeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ErrorLayout_.this.onCloseClicked();
                }
            });
        }

        // Applied on every bind, so a title set earlier is replaced by the default text.
        showDefaultText();
    }

}
