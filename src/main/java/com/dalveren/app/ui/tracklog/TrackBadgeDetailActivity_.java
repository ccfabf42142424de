/*
 * Subclasses the badge activity to fill badgeData from the launching intent's extras and provides
 * an IntentBuilder that writes that extra. onCreate makes this activity's viewNotifier the current
 * notifier, reads the extras, runs the superclass onCreate and then puts the previous notifier
 * back. Because of this order, badgeData is already set when the superclass creates the content.
 * Each setContentView overload tells the registered listeners after the content is in place, and
 * setIntent reads the extras again.
 */
package com.dalveren.app.ui.tracklog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

public final class TrackBadgeDetailActivity_
    extends TrackBadgeDetailActivity
    implements org.androidannotations.api.view.HasViews
{

    public final org.androidannotations.api.view.OnViewChangedNotifier viewNotifier = new org.androidannotations.api.view.OnViewChangedNotifier();

    public static TrackBadgeDetailActivity_.IntentBuilder builder(Context context) {
        return new TrackBadgeDetailActivity_.IntentBuilder(context);
    }

    public final void init_(Bundle savedInstanceState) {
        injectExtras_();
    }

    public final void injectExtras_() {
        // An intent with no extras gives null, and badgeData then keeps whatever value it already
        // had.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // A missing key leaves the field unchanged. A key that is present but maps to a
            // non-String value, or to null, sets the field to null, because getString returns null
            // in those cases.
            if (extras_.containsKey("badgeData")) {
                this.badgeData = extras_.getString("badgeData");
            }
        }
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaced. Listeners that register during init_
        // or super.onCreate attach to this activity's notifier, and the restore below keeps any
        // outer notifier intact.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewNotifier);
        // The extras must be read before super.onCreate, since the superclass content step uses
        // badgeData.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the content is attached lets listeners look up views that now exist.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent replaces badgeData only if the new intent carries the key. Otherwise the
        // old value stays.
        injectExtras_();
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

    public static class IntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<TrackBadgeDetailActivity_.IntentBuilder>
    {

        public Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, TrackBadgeDetailActivity_.class);
        }

        public TrackBadgeDetailActivity_.IntentBuilder setBadgeData(String badgeData) {
            // Uses the same "badgeData" key that injectExtras_ reads.
            return super.extra("badgeData", badgeData);
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Order of choice: a set fragment starts the activity first, then an Activity context
            // with lastOptions. Any other context uses plain startActivity, which does not use
            // requestCode.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

}
