package com.dalveren.app.ui.image.crop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

/**
 * CropActivity with its fields read from the intent extras, and the builder of that intent.
 */
public final class CropActivity_ extends CropActivity {

    public static CropActivity_.IntentBuilder intent(Context context) {
        return new CropActivity_.IntentBuilder(context);
    }

    public static CropActivity_.IntentBuilder intent(Fragment fragment) {
        CropActivity_.IntentBuilder builder = new CropActivity_.IntentBuilder(fragment.getActivity());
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
            if (extras.containsKey("imageUri")) {
                this.filePath = extras.getString("imageUri");
            }
            if (extras.containsKey("arWidth")) {
                this.aspectX = extras.getInt("arWidth");
            }
            if (extras.containsKey("arHeight")) {
                this.aspectY = extras.getInt("arHeight");
            }
            if (extras.containsKey("compressWidth")) {
                this.maxWidth = extras.getInt("compressWidth");
            }
            if (extras.containsKey("compressHeight")) {
                this.maxHeight = extras.getInt("compressHeight");
            }
            if (extras.containsKey("circleCrop")) {
                this.circleCrop = extras.getBoolean("circleCrop");
            }
            if (extras.containsKey("fromSource")) {
                this.fromSource = extras.getInt("fromSource");
            }
        }
    }

    public static class IntentBuilder extends ActivityIntentBuilder<CropActivity_.IntentBuilder> {

        public Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, CropActivity_.class);
        }

        public CropActivity_.IntentBuilder imageUri(String imageUri) {
            return super.extra("imageUri", imageUri);
        }

        public CropActivity_.IntentBuilder arWidth(int arWidth) {
            return super.extra("arWidth", arWidth);
        }

        public CropActivity_.IntentBuilder arHeight(int arHeight) {
            return super.extra("arHeight", arHeight);
        }

        public CropActivity_.IntentBuilder compressWidth(int compressWidth) {
            return super.extra("compressWidth", compressWidth);
        }

        public CropActivity_.IntentBuilder compressHeight(int compressHeight) {
            return super.extra("compressHeight", compressHeight);
        }

        public CropActivity_.IntentBuilder circleCrop(boolean circleCrop) {
            return super.extra("circleCrop", circleCrop);
        }

        public CropActivity_.IntentBuilder fromSource(int fromSource) {
            return super.extra("fromSource", fromSource);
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
