/*
 * Extends the settings activity with AndroidAnnotations view-change plumbing and an intent builder
 * for launching it. While the base onCreate runs, this activity's own notifier is installed as the
 * current one, so listeners registered during creation attach to it. Each setContentView variant
 * then fires that notifier, letting listeners look up child views through internalFindViewById.
 * IntentBuilder picks how the launch happens, based on whether a fragment or an Activity context
 * is available.
 */
package com.dalveren.app.ui.setting.notification2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NotificationActivity2_ extends NotificationActivity2 implements HasViews {

    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap is scoped to the base onCreate; restoring the previous notifier afterwards
        // keeps listeners that register later from attaching to this activity.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Empty because this activity declares no injected fields or extras to initialise.
     */
    public final void init_(Bundle savedInstanceState) {
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires only after the content is set, so registered listeners can find the new child
        // views.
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


    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }


    public static NotificationActivity2_.IntentBuilder intentBuilder(Context context) {
        return new NotificationActivity2_.IntentBuilder(context);
    }

    public static class IntentBuilder
            extends ActivityIntentBuilder<NotificationActivity2_.IntentBuilder> {

        public Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, NotificationActivity2_.class);
        }

        /**
         * A fragment takes priority and receives the result. Otherwise an Activity context starts
         * the screen for a result with any stored options. A non-Activity context can only call
         * plain startActivity, so requestCode is dropped and no result comes back.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
