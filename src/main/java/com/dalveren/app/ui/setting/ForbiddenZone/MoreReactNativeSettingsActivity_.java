/*
 * Subclass that ties AndroidAnnotations view-change notification to
 * MoreReactNativeSettingsActivity. onCreate installs its own notifier while the parent creates
 * itself and then restores the previous one. Every setContentView overload notifies listeners
 * after the content is set, and internalFindViewById lets them look up views through findViewById.
 */
package com.dalveren.app.ui.setting.ForbiddenZone;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MoreReactNativeSettingsActivity_ extends MoreReactNativeSettingsActivity implements HasViews {
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restoring the previous notifier afterwards limits registrations to the span of creation.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the superclass call means the new views can already be found.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Empty hook that runs before super.onCreate.
     */
    public final void init_(Bundle savedInstanceState) {
    }
}
