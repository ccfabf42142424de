/*
 * Activity subclass whose onCreate makes its own notifier current around super.onCreate and whose
 * setContentView variants tell listeners after the content is set. init_ does nothing, so creation
 * otherwise passes straight through to NotificationBatchActivity.
 */
package com.dalveren.app.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NotificationBatchActivity_ extends NotificationBatchActivity implements HasViews {
    public final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Putting the previous notifier back afterwards keeps registrations made during creation
        // from attaching to this activity's notifier later.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets notifier listeners look up views by id on this activity.
        return findViewById(id);
    }

    public final void init_(Bundle savedInstanceState) {}

}
