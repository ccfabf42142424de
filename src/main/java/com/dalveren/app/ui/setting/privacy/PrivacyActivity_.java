/*
 * Runtime subclass of PrivacyActivity that wires view-change notification and offers an
 * IntentBuilder for starting the screen. Callers get the builder from createIntentBuilder. After
 * launch, onCreate wraps init_ and the base creation with this activity's notifier, and each
 * setContentView overload notifies listeners so they can resolve views through
 * internalFindViewById.
 */
package com.dalveren.app.ui.setting.privacy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

public final class PrivacyActivity_ extends PrivacyActivity implements org.androidannotations.api.view.HasViews {
    public final org.androidannotations.api.view.OnViewChangedNotifier notifier = new org.androidannotations.api.view.OnViewChangedNotifier();

    public static class IntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<PrivacyActivity_.IntentBuilder> {
        public Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, PrivacyActivity_.class);
        }

        /**
         * Chooses the launcher. A non-null fragment starts the intent and receives the result
         * itself. Otherwise an Activity context starts it through ActivityCompat with lastOptions.
         * A non-activity context falls back to startActivity, which ignores the request code, so
         * no result is delivered. Every path returns a PostActivityStarter for the builder's
         * context.
         */
        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int i2) {
            Fragment fragment2 = this.fragment;
            if (fragment2 != null) {
                fragment2.startActivityForResult(this.intent, i2);
            } else {
                Context context = this.context;
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult((Activity) context, this.intent, i2, this.lastOptions);
                } else {
                    context.startActivity(this.intent);
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(this.context);
        }
    }

    public static PrivacyActivity_.IntentBuilder createIntentBuilder(Context context) {
        return new PrivacyActivity_.IntentBuilder(context);
    }

    @Override
    public <T extends View> T internalFindViewById(int i2) {
        return findViewById(i2);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Swaps in this instance's notifier so registrations made during init_ and super.onCreate
        // land on it, then puts the prior one back.
        org.androidannotations.api.view.OnViewChangedNotifier c2 = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.notifier);
        init_(bundle);
        super.onCreate(bundle);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(c2);
    }

    @Override
    public void setContentView(int i2) {
        super.setContentView(i2);
        this.notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.notifier.notifyViewChanged(this);
    }

    /**
     * Empty: nothing is read from the bundle before the base onCreate runs.
     */
    public final void init_(Bundle bundle) {
    }
}
