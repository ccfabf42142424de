/*
 * Concrete tutorial view. The base constructor injects dependencies and fetches the specs, then
 * init_ registers this as a view-changed listener. build calls onFinishInflate, which inflates the
 * layout once and fires onViewChanged. That binds viewPager and calls populate.
 */
package com.dalveren.app.ui.tutorial;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TutorialViewImpl extends TutorialView
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated and populated twice.
     */
    public boolean isInflated_ = false;

    public final OnViewChangedNotifier androidAnnotationsViewChangedNotifier_ =
            new OnViewChangedNotifier();

    public TutorialViewImpl(Context context, boolean isScaleModeInside) {
        super(context, isScaleModeInside);
        init_();
    }

    public static TutorialView build(Context context, boolean isScaleModeInside) {
        TutorialViewImpl instance = new TutorialViewImpl(context, isScaleModeInside);
        instance.onFinishInflate();
        return instance;
    }

    public final void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(androidAnnotationsViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!isInflated_) {
            isInflated_ = true;
            inflate(getContext(), LayoutIds.view_tutorial, this);
            androidAnnotationsViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // populate needs viewPager bound first; tutorialSpecs was already set by the constructor.
        viewPager = (ViewPager) hasViews.internalFindViewById(ViewIds.view_pager);

        populate();
    }
}
