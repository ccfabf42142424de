/*
 * Extends ErrorActivity with an intent builder and extra injection. onCreate installs this
 * activity's view-change notifier, copies the "errorTitle" extra into title, and then runs the
 * base creation, so the action bar reads the injected title. Each setContentView overload notifies
 * listeners after the content is attached, and setIntent reads the extras again.
 */
package com.dalveren.app.ui.error;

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

public final class ErrorActivity_ extends ErrorActivity
        implements HasViews {
    /**
     * Listeners that register while this activity's notifier is current are told each time content
     * is set.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    public static class ErrorActivityBuilder extends ActivityIntentBuilder<ErrorActivityBuilder> {
        public Fragment fragment_;

        public ErrorActivityBuilder(Context context) {
            super(context, ErrorActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch preference is the fragment first, then an Activity with the stored options.
            // Any other context gets a plain startActivity, where the request code is dropped and
            // no result comes back.
            if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent,
                            requestCode,
                            lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(
                    context);
        }
    }

    public static ErrorActivity_.ErrorActivityBuilder createBuilder(Context context) {
        return new ErrorActivity_.ErrorActivityBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap lasts only for creation; the previous notifier is restored afterwards, even
        // when it was null.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must come before super.onCreate, otherwise setupActionBar would still see "404".
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public final void init_(Bundle savedInstanceState) {
        injectExtras_();
    }

    public final void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // A missing key keeps the current title. A key holding null or a non-String value sets
            // the title to null.
            if (extras_.containsKey("errorTitle")) {
                this.title = extras_.getString("errorTitle");
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the superclass has attached the view, so lookups inside listeners
        // can find their ids.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Only the title field is refreshed; nothing here redraws the action bar.
        injectExtras_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
