/*
 * Lays out a RecBannerView from rec_banner_view on the first onFinishInflate, binds bannerImage to
 * the banner_image view and calls updateLayout. The constructor registers this view on its own
 * notifier, so inflation triggers that binding step exactly once, guarded by isInflated_.
 */
package com.dalveren.app.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecBannerView_ extends RecBannerView implements HasViews, OnViewChangedListener {
    public boolean isInflated_;
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RecBannerView_(Context context, AttributeSet attributeSet) {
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
            FrameLayout.inflate(getContext(), LayoutIds.rec_banner_view, this);
            this.onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // Swapping in this view's notifier around the registration keeps the listener off any
        // notifier that another view has made current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        LinearLayout container = (LinearLayout) hasViews.internalFindViewById(ViewIds.banner_container);
        this.bannerImage = (ImageView) hasViews.internalFindViewById(ViewIds.banner_image);
        // updateLayout runs after bannerImage is assigned, so it sees the bound image view.
        updateLayout();
    }
}
