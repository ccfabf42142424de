/*
 * Subclass of ForbiddenZoneActivity that uses AndroidAnnotations helpers to tie view-change
 * notification to the activity lifecycle, offers an IntentBuilder for launching it, and sends the
 * result for request code 9281 to onPopDataResult. During onCreate it installs its own notifier as
 * the current one, so listeners registered while the superclass creates itself attach to it. Every
 * setContentView overload then fires notifyViewChanged, so those listeners can look up the new
 * views.
 */
package com.dalveren.app.ui.setting.ForbiddenZone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ForbiddenZoneActivity_ extends ForbiddenZoneActivity implements HasViews {
    /**
     * Holds the listeners registered during onCreate and is notified after each setContentView.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static class IntentBuilder extends ActivityIntentBuilder<ForbiddenZoneActivity_.IntentBuilder> {
        public Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, ForbiddenZoneActivity_.class);
        }

        /**
         * A set fragment receives the result; otherwise an Activity context starts for result with
         * the stored options, and any other context starts the activity plainly, so in that case
         * requestCode is never reported back.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            Fragment fragment = this.fragment;
            if (fragment != null) {
                fragment.startActivityForResult(this.intent, requestCode);
            } else {
                Context context = this.context;
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult((Activity) context, this.intent, requestCode, this.lastOptions);
                } else {
                    context.startActivity(this.intent);
                }
            }
            return new PostActivityStarter(this.context);
        }
    }

    public static IntentBuilder intentBuilder(Context context) {
        return new IntentBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier around init_ and super.onCreate scopes listener registration to
        // this activity, and restoring it afterwards puts the static notifier back as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Notifying only after the superclass has set the content means findViewById can already
        // see the inflated views.
        super.setContentView(layoutResID);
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the pop-up screen; its payload comes back under "popData"
        if (requestCode == 9281) {
            // A missing intent or missing extras becomes an empty Bundle, so onPopDataResult
            // receives null instead of the lookup throwing.
            onPopDataResult(resultCode, ((data == null || data.getExtras() == null) ? new Bundle() : data.getExtras())
                    .getString("popData"));
        }
    }

    /**
     * Empty hook that runs with the saved state before super.onCreate.
     */
    public final void init_(Bundle savedInstanceState) {
    }
}
