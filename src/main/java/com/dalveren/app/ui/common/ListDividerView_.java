/*
 * Gives a CheckoutRemarkView its content by inflating list_divider_view into it on the first
 * onFinishInflate, then binds textView to that layout's text view. The notifier set up in init_
 * drives the binding step, and isInflated_ stops a repeated call from inflating the layout twice.
 */
package com.dalveren.app.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ListDividerView_ extends CheckoutRemarkView implements HasViews, OnViewChangedListener {
    public boolean isInflated_;
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ListDividerView_(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!this.isInflated_) {
            this.isInflated_ = true;
            // RelativeLayout.inflate is the static View.inflate, so the layout is attached with
            // this view as its parent.
            RelativeLayout.inflate(getContext(), LayoutIds.list_divider_view, this);
            this.onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // textView stays null if the layout has no view with that id.
        this.textView = (TextView) hasViews.internalFindViewById(ViewIds.text);
    }
}
