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
 * SearchPreviewActivity with its fields read from the intent extras, and the builder of that intent.
 */
public final class SearchPreviewActivity_ extends SearchPreviewActivity {

    public static SearchPreviewActivity_.IntentBuilder intent(Context context) {
        return new SearchPreviewActivity_.IntentBuilder(context);
    }

    public static SearchPreviewActivity_.IntentBuilder intent(Fragment fragment) {
        SearchPreviewActivity_.IntentBuilder builder = new SearchPreviewActivity_.IntentBuilder(fragment.getActivity());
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
            if (extras.containsKey("imagePath")) {
                this.imagePath = extras.getString("imagePath");
            }
            if (extras.containsKey("searchKeyword")) {
                this.searchKeyword = extras.getString("searchKeyword");
            }
            if (extras.containsKey("aspectRatio")) {
                this.aspectRatio = extras.getDouble("aspectRatio");
            }
            if (extras.containsKey("useLegacyViewer")) {
                this.useLegacyViewer = extras.getBoolean("useLegacyViewer");
            }
            if (extras.containsKey("useHighQuality")) {
                this.useHighQuality = extras.getBoolean("useHighQuality");
            }
            if (extras.containsKey("showToolbar")) {
                this.showToolbar = extras.getBoolean("showToolbar");
            }
            if (extras.containsKey("allowCrop")) {
                this.allowCrop = extras.getBoolean("allowCrop");
            }
            if (extras.containsKey("showTitle")) {
                this.showTitle = extras.getBoolean("showTitle");
            }
            if (extras.containsKey("thumbnailBounds")) {
                this.thumbnailBounds = (android.graphics.Rect) extras.get("thumbnailBounds");
            }
        }
    }

    public static class IntentBuilder extends ActivityIntentBuilder<SearchPreviewActivity_.IntentBuilder> {

        public Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, SearchPreviewActivity_.class);
        }

        public SearchPreviewActivity_.IntentBuilder imagePath(String imagePath) {
            return super.extra("imagePath", imagePath);
        }

        public SearchPreviewActivity_.IntentBuilder searchKeyword(String searchKeyword) {
            return super.extra("searchKeyword", searchKeyword);
        }

        public SearchPreviewActivity_.IntentBuilder aspectRatio(double aspectRatio) {
            return super.extra("aspectRatio", aspectRatio);
        }

        public SearchPreviewActivity_.IntentBuilder useLegacyViewer(boolean useLegacyViewer) {
            return super.extra("useLegacyViewer", useLegacyViewer);
        }

        public SearchPreviewActivity_.IntentBuilder useHighQuality(boolean useHighQuality) {
            return super.extra("useHighQuality", useHighQuality);
        }

        public SearchPreviewActivity_.IntentBuilder showToolbar(boolean showToolbar) {
            return super.extra("showToolbar", showToolbar);
        }

        public SearchPreviewActivity_.IntentBuilder allowCrop(boolean allowCrop) {
            return super.extra("allowCrop", allowCrop);
        }

        public SearchPreviewActivity_.IntentBuilder showTitle(boolean showTitle) {
            return super.extra("showTitle", showTitle);
        }

        public SearchPreviewActivity_.IntentBuilder thumbnailBounds(android.graphics.Rect thumbnailBounds) {
            return super.extra("thumbnailBounds", thumbnailBounds);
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
