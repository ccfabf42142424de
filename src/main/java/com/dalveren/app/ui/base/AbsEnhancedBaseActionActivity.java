/*
 * Gives the action-bar base activity the AndroidAnnotations view hooks. onCreate installs this
 * activity's notifier as the current one only while super.onCreate runs, so listeners registered
 * there attach to it. Each setContentView variant then notifies those listeners that views can be
 * found through internalFindViewById.
 */
package com.dalveren.app.ui.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public abstract class AbsEnhancedBaseActionActivity extends BaseActionActivity implements HasViews {
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle bundle) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        super.onCreate(bundle);
        // Restoring the previous notifier keeps registrations made outside this onCreate from
        // attaching to this activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }
}
