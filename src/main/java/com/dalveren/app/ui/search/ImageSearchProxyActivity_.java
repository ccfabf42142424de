/*
 * Subclass of ImageSearchProxyActivity that fills its mode, imageUri and isRnSearch fields from
 * intent extras, plus a fluent builder for launching it. IntentBuilder_ stores three extras under
 * string keys and starts the activity through a fragment, an activity, or a plain context. On
 * creation the extras are read before the superclass onCreate runs, and setIntent reads them
 * again, so the fields follow the newest intent. Each setContentView variant tells the registered
 * view listeners after the content is set.
 */
package com.dalveren.app.ui.search;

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

public final class ImageSearchProxyActivity_ extends ImageSearchProxyActivity implements HasViews {
    public final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    /**
     * ImageSearchProxyActivity_ .IntentBuilder_ for starting
     * ImageSearchProxyActivity_
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        /**
         * When set, startForResult launches through this fragment so the result is delivered to
         * the fragment instead of the hosting activity.
         */
        public Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, ImageSearchProxyActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                // A context that is not an Activity cannot receive results, so it falls back to a
                // plain startActivity and requestCode is dropped.
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * The key strings in these three setters must match those in readIntentExtras:
         * "imageSearchUri" fills imageUri and "isImageSearchV2Flow" fills isRnSearch.
         */
        public IntentBuilder_ setMode(int mode_) {
            return super.extra("mode", mode_);
        }

        public IntentBuilder_ setImageSearchUri(String imageSearchUri_) {
            return super.extra("imageSearchUri", imageSearchUri_);
        }

        public IntentBuilder_ setImageSearchV2Flow(boolean isImageSearchV2Flow_) {
            return super.extra("isImageSearchV2Flow", isImageSearchV2Flow_);
        }

    }

    /**
     * Entry point for the builder chain, for example
     * intent(ctx).setMode(m).setImageSearchUri(u).startForResult(code).
     */
    public static ImageSearchProxyActivity_.IntentBuilder_ intent(Context context) {
        return new ImageSearchProxyActivity_.IntentBuilder_(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener adds to whichever notifier is current, so this activity's
        // notifier is made current while creation runs and the previous one is put back
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        // The fields are set from the extras before super.onCreate runs.
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // Rereads extras so the fields match the replacement intent.
        readIntentExtras();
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

    public final void initFromBundle(Bundle savedInstanceState) {
        readIntentExtras();
    }

    public final void readIntentExtras() {
        Intent intent = getIntent();
        // Only keys that are present are copied, so a missing extra leaves its field at its prior
        // value, and an intent with no extras changes nothing.
        Bundle extras = intent.getExtras();
        if (extras != null) {
            if (extras.containsKey("mode")) {
                mode = extras.getInt("mode");
            }
            if (extras.containsKey("imageSearchUri")) {
                imageUri = extras.getString("imageSearchUri");
            }
            if (extras.containsKey("isImageSearchV2Flow")) {
                isRnSearch = extras.getBoolean("isImageSearchV2Flow");
            }
        }
    }

    /**
     * Lets notifier listeners look up views by id on this activity.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

}
