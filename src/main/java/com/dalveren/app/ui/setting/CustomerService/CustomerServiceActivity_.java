/*
 * Subclass of CustomerServiceActivity that adds view-change notification. During onCreate it makes
 * its own notifier the current one, so listeners registered during creation attach to it. Each
 * setContentView overload then notifies those listeners once the new content is in place.
 */
package com.dalveren.app.ui.setting.CustomerService;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomerServiceActivity_
    extends CustomerServiceActivity
    implements HasViews
{

    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate, so a notifier active before this
        // activity was created is not lost.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public final void init_(Bundle savedInstanceState) {
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notification comes after the super call so that listeners looking up views through
        // internalFindViewById find them in the content just set.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

}
