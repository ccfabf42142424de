/*
 * AndroidAnnotations-style subclass of EmailNotificationActivity that adds view-change
 * notification and an intent builder. onCreate installs viewNotifier for the span of creation.
 * Each setContentView overload notifies it after the content is set. IntentBuilder_ starts the
 * activity from a fragment, an activity or another context.
 */
package com.dalveren.app.ui.setting.emailnotification;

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

public final class EmailNotificationActivity_ extends EmailNotificationActivity implements HasViews {
    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public static EmailNotificationActivity_.IntentBuilder_ intentBuilder(Context context) {
        return new EmailNotificationActivity_.IntentBuilder_(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps viewNotifier in around init_ and super.onCreate, then restores the previous
        // notifier so later builds elsewhere do not report to this one.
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
        // Notifies only after super.setContentView, so listeners can look up views that now exist.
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

    public static class IntentBuilder_ extends ActivityIntentBuilder<EmailNotificationActivity_.IntentBuilder_> {
        public Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, EmailNotificationActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment, when set, takes precedence and receives the result.
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    // ActivityCompat passes lastOptions along with the request code.
                    ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                } else {
                    // A non-Activity context has no result channel, so requestCode is not used
                    // here.
                    context.startActivity(intent);
                }
            }

            return new PostActivityStarter(context);
        }
    }
}
