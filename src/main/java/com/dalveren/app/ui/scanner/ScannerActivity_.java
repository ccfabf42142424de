/*
 * A subclass of ScannerActivity that lets views register for view-change callbacks, and that
 * offers an intent builder for launching the screen. onCreate makes this activity's notifier the
 * current one while the superclass creates its content, so views built during that time register
 * with it. Each setContentView overload then notifies those listeners once the new content is in
 * place.
 */
package com.dalveren.app.ui.scanner;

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

public final class ScannerActivity_ extends ScannerActivity implements HasViews {
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Builds an intent that targets ScannerActivity_. When fragment_ is set, the result is
     * delivered to that fragment instead of to an activity.
     */
    public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {
        public Fragment fragment_;

        public IntentBuilder(Context context) {
            super(context, ScannerActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the fragment first, then an Activity context, whose result comes back through
            // ActivityCompat with any stored options. Any other context only starts the activity,
            // so no result arrives for requestCode.
            Fragment fragment = this.fragment_;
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
        // replaceNotifier returns the notifier that was current before. It is restored after
        // super.onCreate, so an enclosing creation gets its own notifier back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public final void init_(Bundle savedInstanceState) {
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Listeners run only after the view hierarchy is set, so their lookups through
        // internalFindViewById can find the new views.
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
        // Used by notified listeners to locate views. Returns null when no view has that id.
        return findViewById(id);
    }
}
