package com.dalveren.app.ui.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

/**
 * ImageBrowserActivity with its fields read from the intent extras, and the builder of that intent.
 */
public final class ImageBrowserActivity_ extends ImageBrowserActivity {

    public static ImageBrowserActivity_.IntentBuilder intent(Context context) {
        return new ImageBrowserActivity_.IntentBuilder(context);
    }

    public static ImageBrowserActivity_.IntentBuilder intent(Fragment fragment) {
        ImageBrowserActivity_.IntentBuilder builder = new ImageBrowserActivity_.IntentBuilder(fragment.getActivity());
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
        // A list handed over through MediaListHolder is taken once.
        if (MediaListHolder.mediaList != null) {
            mediaList = new java.util.ArrayList<>(MediaListHolder.mediaList);
            MediaListHolder.mediaList = null;
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("index")) {
                this.startIndex = extras.getInt("index");
            }
            if (extras.containsKey("position")) {
                this.startIndex = extras.getInt("position");
            }
            if (extras.containsKey("muted")) {
                this.showIndicator = extras.getBoolean("muted");
            }
            if (extras.containsKey("readOnly")) {
                this.isReadOnly = extras.getBoolean("readOnly");
            }
            if (extras.containsKey("pageLimit")) {
                this.pageLimit = extras.getInt("pageLimit");
            }
            if (extras.containsKey("allowSave")) {
                this.allowSave = extras.getBoolean("allowSave");
            }
        }
    }

    public static class IntentBuilder extends ActivityIntentBuilder<ImageBrowserActivity_.IntentBuilder> {

        public Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, ImageBrowserActivity_.class);
        }

        public ImageBrowserActivity_.IntentBuilder index(int index) {
            return super.extra("index", index);
        }

        public ImageBrowserActivity_.IntentBuilder position(int position) {
            return super.extra("position", position);
        }

        public ImageBrowserActivity_.IntentBuilder muted(boolean muted) {
            return super.extra("muted", muted);
        }

        public ImageBrowserActivity_.IntentBuilder readOnly(boolean readOnly) {
            return super.extra("readOnly", readOnly);
        }

        public ImageBrowserActivity_.IntentBuilder pageLimit(int pageLimit) {
            return super.extra("pageLimit", pageLimit);
        }

        public ImageBrowserActivity_.IntentBuilder allowSave(boolean allowSave) {
            return super.extra("allowSave", allowSave);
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
