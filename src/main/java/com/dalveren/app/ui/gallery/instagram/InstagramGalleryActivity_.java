package com.dalveren.app.ui.gallery.instagram;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

/**
 * InstagramGalleryActivity with its fields read from the intent extras, and the builder of that intent.
 */
public final class InstagramGalleryActivity_ extends InstagramGalleryActivity {

    public static InstagramGalleryActivity_.IntentBuilder intent(Context context) {
        return new InstagramGalleryActivity_.IntentBuilder(context);
    }

    public static InstagramGalleryActivity_.IntentBuilder intent(Fragment fragment) {
        InstagramGalleryActivity_.IntentBuilder builder = new InstagramGalleryActivity_.IntentBuilder(fragment.getActivity());
        builder.fragment = fragment;
        return builder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fields are set before the base onCreate builds the screen from them.
        injectExtras_();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * A missing extra keeps the field's current value.
     */
    public final void injectExtras_() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("maxImages")) {
                this.maxCount = extras.getInt("maxImages");
            }
            if (extras.containsKey("source")) {
                this.source = extras.getString("source");
            }
        }
    }

    public static class IntentBuilder extends ActivityIntentBuilder<InstagramGalleryActivity_.IntentBuilder> {

        public Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, InstagramGalleryActivity_.class);
        }

        public InstagramGalleryActivity_.IntentBuilder maxImages(int maxImages) {
            return super.extra("maxImages", maxImages);
        }

        public InstagramGalleryActivity_.IntentBuilder source(String source) {
            return super.extra("source", source);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A set fragment takes precedence, so the result is delivered to that fragment.
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent);
            }
            return new PostActivityStarter(context);
        }
    }
}
