/*
 * Makes a ShopCoverCarousel fill itself with the shop description layout and hook up its pager
 * using AndroidAnnotations' view notifier. The constructor runs init_, which reads the page margin
 * and registers this view on its own notifier. onFinishInflate then inflates the layout into this
 * view once and fires the notifier, so onViewChanged can find the ViewPager among the new children
 * and only then call setupPager.
 */
package com.dalveren.app.ui.common;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.dalveren.app.DimenIds;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShopDescriptionView_
    extends ShopCoverCarousel
    implements HasViews, OnViewChangedListener
{

    public boolean alreadyInflated_ = false;
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ShopDescriptionView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public final void init_() {
        // Swapping in this instance's notifier makes the registration below attach to it; the
        // previous notifier is put back afterwards so surrounding code keeps its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources_ = getContext().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        pageMargin = resources_.getDimensionPixelSize(DimenIds.pageMargin);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups from onViewChanged search this view's own children, which come from the inflated
        // layout.
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps the layout from being added a second time if onFinishInflate runs again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            FrameLayout.inflate(getContext(), LayoutIds.shopDescriptionView, this);
            // Notifying only after inflation guarantees the ViewPager child already exists when
            // onViewChanged looks it up.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        viewPager = ((ViewPager) hasViews.internalFindViewById(ViewIds.viewPager));
        setupPager();
    }
}
