/*
 * Sets up a BadgeView2 by loading its padding, corner radius and badge colour from resources
 * during construction, then calls initStyle once inflation finishes. No layout is inflated, and
 * onFinishInflate only fires the notifier. Code that creates a badge directly should use build so
 * the style is applied.
 */
package com.dalveren.app.ui.common;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dalveren.app.ColorRes;
import com.dalveren.app.DimenIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BadgeView_ extends BadgeView2 implements HasViews, OnViewChangedListener {
    /**
     * Ensures initStyle runs only on the first onFinishInflate call.
     */
    public boolean isInflated_;
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BadgeView_(Context context) {
        super(context);
        init_();
    }

    public BadgeView_(Context context, AttributeSet attributeSet) {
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
            this.onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Views made in code never get onFinishInflate from the framework, so build calls it by hand
     * to reach onViewChanged and initStyle.
     */
    public static BadgeView2 build(Context context) {
        BadgeView_ instance = new BadgeView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public final void init_() {
        // Resource values are read into the fields before the listener is registered, so initStyle
        // sees them. The notifier swap keeps the registration on this view's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        Resources resources_ = getContext().getResources();
        resources_.getDimensionPixelSize(DimenIds.badge_size);
        this.paddingX = resources_.getDimensionPixelSize(DimenIds.badge_padding_x);
        this.cornerRadius = resources_.getDimensionPixelSize(DimenIds.badge_corner_radius);
        this.paddingY = resources_.getDimensionPixelSize(DimenIds.badge_padding_y);
        this.badgeColor = ContextCompat.getColor(getContext(), ColorRes.badge_color);
        ContextCompat.getColor(getContext(), ColorRes.badge_secondary_color);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        initStyle();
    }
}
