/*
 * Subclass of ActivityActivity that lets view-binding listeners run whenever content is set, plus
 * an intent builder that launches it. During onCreate its own notifier is made current, so
 * listeners registered while the parent's onCreate runs attach to it. Each setContentView overload
 * then fires that notifier against this activity. init_ has an empty body, so onCreate does
 * nothing beyond the notifier swap around super.
 */
package com.dalveren.app.ui.activity;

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

public final class ActivityActivity_ extends ActivityActivity implements HasViews {

    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    /**
     * Entry point for launching this activity: the builder targets ActivityActivity_.class.
     */
    public static Builder intent(Context ctx) {
        return new Builder(ctx);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier =
            OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier keeps the swap scoped to this activity's creation.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public final void init_(Bundle savedInstanceState) {
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView means the views already exist when listeners look
        // them up through internalFindViewById; the other two overloads follow the same order.
        this.viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewNotifier.notifyViewChanged(this);
    }

    public static class Builder extends ActivityIntentBuilder<ActivityActivity_.Builder> {

        /**
         * When set, the launch goes through this fragment, so the result returns to it rather than
         * to the context.
         */
        public Fragment fragment;

        public Builder(Context context) {
            super(context, ActivityActivity_.class);
        }

        /**
         * Tries the fragment first, then an Activity context (passing lastOptions); for any other
         * context it falls back to startActivity, which drops requestCode, so no result is
         * delivered.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if ((context instanceof Activity)) {
                    Activity activity = ((Activity) context);
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }
    }
}
