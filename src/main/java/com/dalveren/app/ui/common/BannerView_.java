/*
 * Fills a BannerView from the banner_view layout on the first onFinishInflate, then binds
 * viewPager to the banner_container view and calls initPager. init_ registers this view for that
 * callback on its own notifier before inflation happens.
 */
package com.dalveren.app.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BannerView_ extends BannerView implements HasViews, OnViewChangedListener {
    /**
     * Guards against inflating the layout a second time if onFinishInflate is called again.
     */
    public boolean isInflated_;
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BannerView_(Context context, AttributeSet attributeSet) {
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
            FrameLayout.inflate(getContext(), LayoutIds.banner_view, this);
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
        // viewPager must be assigned before initPager runs, so the lookup comes first.
        this.viewPager = (ViewPager) hasViews.internalFindViewById(ViewIds.banner_container);
        initPager();
    }
}
