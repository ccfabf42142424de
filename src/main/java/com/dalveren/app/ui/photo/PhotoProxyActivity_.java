package com.dalveren.app.ui.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

/**
 * PhotoProxyActivity with its options read from the intent extras, and the builder of that intent.
 */
public final class PhotoProxyActivity_ extends PhotoProxyActivity {

    public static PhotoProxyActivity_.IntentBuilder intent(Context context) {
        return new PhotoProxyActivity_.IntentBuilder(context);
    }

    public static PhotoProxyActivity_.IntentBuilder intent(Fragment fragment) {
        PhotoProxyActivity_.IntentBuilder builder = new PhotoProxyActivity_.IntentBuilder(fragment.getActivity());
        builder.fragment = fragment;
        return builder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The options are read before the base onCreate launches the picker.
        injectExtras_();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * A missing extra keeps the field's default.
     */
    public final void injectExtras_() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("enableAlbum")) {
                this.enableAlbum = extras.getBoolean("enableAlbum");
            }
            if (extras.containsKey("enableCamera")) {
                this.enableCamera = extras.getBoolean("enableCamera");
            }
            if (extras.containsKey("enableVideo")) {
                this.enableVideo = extras.getBoolean("enableVideo");
            }
            if (extras.containsKey("takePhoto")) {
                this.takePhoto = extras.getBoolean("takePhoto");
            }
            if (extras.containsKey("takeVideo")) {
                this.takeVideo = extras.getBoolean("takeVideo");
            }
            if (extras.containsKey("multiSelect")) {
                this.multiSelect = extras.getBoolean("multiSelect");
            }
            if (extras.containsKey("singleChoice")) {
                this.singleChoice = extras.getBoolean("singleChoice");
            }
            if (extras.containsKey("fromWebView")) {
                this.fromWebView = extras.getBoolean("fromWebView");
            }
            if (extras.containsKey("fromGallery")) {
                this.fromGallery = extras.getBoolean("fromGallery");
            }
            if (extras.containsKey("fromCamera")) {
                this.fromCamera = extras.getBoolean("fromCamera");
            }
            if (extras.containsKey("enableCrop")) {
                this.enableCrop = extras.getBoolean("enableCrop");
            }
            if (extras.containsKey("editEnabled")) {
                this.editEnabled = extras.getBoolean("editEnabled");
            }
            if (extras.containsKey("previewEnabled")) {
                this.previewEnabled = extras.getBoolean("previewEnabled");
            }
            if (extras.containsKey("compressEnabled")) {
                this.compressEnabled = extras.getBoolean("compressEnabled");
            }
            if (extras.containsKey("showCamera")) {
                this.showCamera = extras.getBoolean("showCamera");
            }
            if (extras.containsKey("maxCount")) {
                this.maxCount = extras.getInt("maxCount");
            }
            if (extras.containsKey("minCount")) {
                this.minCount = extras.getInt("minCount");
            }
            if (extras.containsKey("maxVideoCount")) {
                this.maxVideoCount = extras.getInt("maxVideoCount");
            }
            if (extras.containsKey("maxVideos")) {
                this.maxVideos = extras.getInt("maxVideos");
            }
            if (extras.containsKey("mode")) {
                this.mode = extras.getInt("mode");
            }
            if (extras.containsKey("mediaType")) {
                this.mediaType = extras.getInt("mediaType");
            }
            if (extras.containsKey("maxFileSize")) {
                this.maxFileSize = extras.getInt("maxFileSize");
            }
            if (extras.containsKey("maxPixel")) {
                this.maxPixel = extras.getInt("maxPixel");
            }
            if (extras.containsKey("maxImageSize")) {
                this.maxImageSize = extras.getInt("maxImageSize");
            }
        }
    }

    public static class IntentBuilder extends ActivityIntentBuilder<PhotoProxyActivity_.IntentBuilder> {

        public Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, PhotoProxyActivity_.class);
        }

        public PhotoProxyActivity_.IntentBuilder enableAlbum(boolean enableAlbum) {
            return super.extra("enableAlbum", enableAlbum);
        }

        public PhotoProxyActivity_.IntentBuilder enableCamera(boolean enableCamera) {
            return super.extra("enableCamera", enableCamera);
        }

        public PhotoProxyActivity_.IntentBuilder enableVideo(boolean enableVideo) {
            return super.extra("enableVideo", enableVideo);
        }

        public PhotoProxyActivity_.IntentBuilder takePhoto(boolean takePhoto) {
            return super.extra("takePhoto", takePhoto);
        }

        public PhotoProxyActivity_.IntentBuilder takeVideo(boolean takeVideo) {
            return super.extra("takeVideo", takeVideo);
        }

        public PhotoProxyActivity_.IntentBuilder multiSelect(boolean multiSelect) {
            return super.extra("multiSelect", multiSelect);
        }

        public PhotoProxyActivity_.IntentBuilder singleChoice(boolean singleChoice) {
            return super.extra("singleChoice", singleChoice);
        }

        public PhotoProxyActivity_.IntentBuilder fromWebView(boolean fromWebView) {
            return super.extra("fromWebView", fromWebView);
        }

        public PhotoProxyActivity_.IntentBuilder fromGallery(boolean fromGallery) {
            return super.extra("fromGallery", fromGallery);
        }

        public PhotoProxyActivity_.IntentBuilder fromCamera(boolean fromCamera) {
            return super.extra("fromCamera", fromCamera);
        }

        public PhotoProxyActivity_.IntentBuilder enableCrop(boolean enableCrop) {
            return super.extra("enableCrop", enableCrop);
        }

        public PhotoProxyActivity_.IntentBuilder editEnabled(boolean editEnabled) {
            return super.extra("editEnabled", editEnabled);
        }

        public PhotoProxyActivity_.IntentBuilder previewEnabled(boolean previewEnabled) {
            return super.extra("previewEnabled", previewEnabled);
        }

        public PhotoProxyActivity_.IntentBuilder compressEnabled(boolean compressEnabled) {
            return super.extra("compressEnabled", compressEnabled);
        }

        public PhotoProxyActivity_.IntentBuilder showCamera(boolean showCamera) {
            return super.extra("showCamera", showCamera);
        }

        public PhotoProxyActivity_.IntentBuilder maxCount(int maxCount) {
            return super.extra("maxCount", maxCount);
        }

        public PhotoProxyActivity_.IntentBuilder minCount(int minCount) {
            return super.extra("minCount", minCount);
        }

        public PhotoProxyActivity_.IntentBuilder maxVideoCount(int maxVideoCount) {
            return super.extra("maxVideoCount", maxVideoCount);
        }

        public PhotoProxyActivity_.IntentBuilder maxVideos(int maxVideos) {
            return super.extra("maxVideos", maxVideos);
        }

        public PhotoProxyActivity_.IntentBuilder mode(int mode) {
            return super.extra("mode", mode);
        }

        public PhotoProxyActivity_.IntentBuilder mediaType(int mediaType) {
            return super.extra("mediaType", mediaType);
        }

        public PhotoProxyActivity_.IntentBuilder maxFileSize(int maxFileSize) {
            return super.extra("maxFileSize", maxFileSize);
        }

        public PhotoProxyActivity_.IntentBuilder maxPixel(int maxPixel) {
            return super.extra("maxPixel", maxPixel);
        }

        public PhotoProxyActivity_.IntentBuilder maxImageSize(int maxImageSize) {
            return super.extra("maxImageSize", maxImageSize);
        }

        public PhotoProxyActivity_.IntentBuilder multiSelectEnabled(boolean value) {
            return multiSelect(value);
        }

        public PhotoProxyActivity_.IntentBuilder cropEnabled(boolean value) {
            return enableCrop(value);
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
