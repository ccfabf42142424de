package com.dalveren.app.ui.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

/**
 * GalleryBrowserActivity with its fields read from the intent extras, and the builder of that intent.
 */
public final class GalleryBrowserActivity_ extends GalleryBrowserActivity {

    public static GalleryBrowserActivity_.IntentBuilder intent(Context context) {
        return new GalleryBrowserActivity_.IntentBuilder(context);
    }

    public static GalleryBrowserActivity_.IntentBuilder intent(Fragment fragment) {
        GalleryBrowserActivity_.IntentBuilder builder = new GalleryBrowserActivity_.IntentBuilder(fragment.getActivity());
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
            if (extras.containsKey("selectedItems")) {
                this.galleryList = extras.getParcelableArrayList("selectedItems");
            }
            if (extras.containsKey("maxCount")) {
                this.index = extras.getInt("maxCount");
            }
            if (extras.containsKey("checkedCount")) {
                this.position = extras.getInt("checkedCount");
            }
            if (extras.containsKey("source")) {
                this.title = extras.getString("source");
            }
            if (extras.containsKey("albumId")) {
                this.albumId = extras.getLong("albumId");
            }
            if (extras.containsKey("initialData")) {
                this.initialData = extras.getParcelable("initialData");
            }
        }
    }

    public static class IntentBuilder extends ActivityIntentBuilder<GalleryBrowserActivity_.IntentBuilder> {

        public Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, GalleryBrowserActivity_.class);
        }

        public GalleryBrowserActivity_.IntentBuilder selectedItems(java.util.ArrayList<GalleryData> selectedItems) {
            return super.parcelableArrayListExtra("selectedItems", selectedItems);
        }

        public GalleryBrowserActivity_.IntentBuilder maxCount(int maxCount) {
            return super.extra("maxCount", maxCount);
        }

        public GalleryBrowserActivity_.IntentBuilder checkedCount(int checkedCount) {
            return super.extra("checkedCount", checkedCount);
        }

        public GalleryBrowserActivity_.IntentBuilder source(String source) {
            return super.extra("source", source);
        }

        public GalleryBrowserActivity_.IntentBuilder albumId(long albumId) {
            return super.extra("albumId", albumId);
        }

        public GalleryBrowserActivity_.IntentBuilder initialData(GalleryData initialData) {
            return super.extra("initialData", initialData);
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
