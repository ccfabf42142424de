/*
 * Builds a notice bar on top of TitleBar. On the first onFinishInflate it inflates notice_view
 * into this view, binds titleView to the notice text and dismissButton to the notice icon, and
 * then calls applyStyle. init_ must run in the constructor so that the notifier fired during
 * inflation reaches onViewChanged.
 */
package com.dalveren.app.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NoticeView_ extends TitleBar implements HasViews, OnViewChangedListener {
    /**
     * Keeps the inflate-and-bind step to the first onFinishInflate call.
     */
    public boolean isInflated_;
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NoticeView_(Context context, AttributeSet attributeSet) {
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
            FrameLayout.inflate(getContext(), LayoutIds.notice_view, this);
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
        this.titleView = (TextView) hasViews.internalFindViewById(ViewIds.notice_text);
        this.dismissButton = (ImageView) hasViews.internalFindViewById(ViewIds.notice_icon);
        // Runs after both fields are bound, so applyStyle can use them. Either field may be null
        // if the layout lacks that id.
        applyStyle();
    }
}
