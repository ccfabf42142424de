/*
 * Builds a ForbiddenZoneView2 in code. The constructor registers this view as its own view-change
 * listener, and onFinishInflate inflates forbidden_zone_view into it and then notifies, which
 * attaches the retry click handler and calls setupView. The injected flag limits inflation to the
 * first onFinishInflate.
 */
package com.dalveren.app.ui.setting.ForbiddenZone;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ForbiddenZoneView3 extends ForbiddenZoneView2 implements HasViews, OnViewChangedListener {
    public boolean injected = false;
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * build calls onFinishInflate itself because a view created with new is not inflated from XML,
     * so the framework does not call that method for it.
     */
    public static ForbiddenZoneView2 build(Context context) {
        ForbiddenZoneView3 instance = new ForbiddenZoneView3(context);
        instance.onFinishInflate();
        return instance;
    }

    public ForbiddenZoneView3(Context context) {
        super(context);
        injectViews();
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a second call from inflating the layout again and adding its children
        // twice.
        if (!this.injected) {
            this.injected = true;
            LinearLayout.inflate(getContext(), LayoutIds.forbidden_zone_view, this);
            this.onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void injectViews() {
        // Registration goes to whichever notifier is current, so this view's own notifier is
        // installed just for the call and the previous one is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The retry view may not be in the layout; only when it is found does a click on it
        // trigger refreshList.
        View searchRetryText = hasViews.internalFindViewById(ViewIds.search_retry);
        if (searchRetryText != null) {
            searchRetryText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    refreshList();
                }
            });
        }
        // setupView runs after the children exist, whether or not the retry view was found.
        setupView();
    }
}
