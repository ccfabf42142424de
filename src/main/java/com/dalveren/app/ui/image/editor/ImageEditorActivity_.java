/*
 * Fills ImageEditorActivity's option fields from intent extras and offers a fluent IntentBuilder
 * that writes extras under the same keys. onCreate reads the extras before calling the base
 * onCreate, so the fields already hold the caller's values when the base class logic runs.
 * setIntent reads them again for a replacing intent. Each setContentView overload fires the
 * notifier, so listeners can look up views once content exists. A key renamed in only one of the
 * builder or injectExtras_ is silently ignored, and the field keeps its default.
 */
package com.dalveren.app.ui.image.editor;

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

public final class ImageEditorActivity_
    extends ImageEditorActivity
    implements HasViews
{
    /**
     * Collects listeners registered while this activity's onCreate is running.
     */
    public final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public static ImageEditorActivity_.IntentBuilder intentBuilder(Context context) {
        return new ImageEditorActivity_.IntentBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this notifier current means any listener registered during super.onCreate
        // attaches here. The previous notifier is restored after that call so enclosing code keeps
        // its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        // Must come before super.onCreate so the option fields are already set when the base class
        // builds its content.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public final void init_(Bundle savedInstanceState) {
        injectExtras_();
    }

    public final void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        // getExtras returns null for an intent with no extras, in which case every field keeps its
        // current value.
        if (extras_!= null) {
            // Each field is overwritten only when its key is present. For example, extras holding
            // only ratioWidth = 16 produce a 16:1 ratio, because ratioHeight keeps its default of
            // 1.
            if (extras_.containsKey("imageUri")) {
                imageUri = extras_.getString("imageUri");
            }
            if (extras_.containsKey("disableUndo")) {
                disableUndo = extras_.getBoolean("disableUndo");
            }
            if (extras_.containsKey("disableBrightness")) {
                disableBrightness = extras_.getBoolean("disableBrightness");
            }
            if (extras_.containsKey("disableContrast")) {
                disableContrast = extras_.getBoolean("disableContrast");
            }
            if (extras_.containsKey("disableSaturation")) {
                disableSaturation = extras_.getBoolean("disableSaturation");
            }
            if (extras_.containsKey("disableBlur")) {
                disableBlur = extras_.getBoolean("disableBlur");
            }
            if (extras_.containsKey("disableSpin")) {
                disableSpin = extras_.getBoolean("disableSpin");
            }
            if (extras_.containsKey("disableCrop")) {
                disableCrop = extras_.getBoolean("disableCrop");
            }
            if (extras_.containsKey("imageSaveToAlbum")) {
                imageSaveToAlbum = extras_.getBoolean("imageSaveToAlbum");
            }
            if (extras_.containsKey("customPresetFilter")) {
                customPresetFilter = extras_.getString("customPresetFilter");
            }
            if (extras_.containsKey("ratioWidth")) {
                ratioWidth = extras_.getInt("ratioWidth");
            }
            if (extras_.containsKey("ratioHeight")) {
                ratioHeight = extras_.getInt("ratioHeight");
            }
            if (extras_.containsKey("fromSource")) {
                fromSource = extras_.getInt("fromSource");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replacing intent only overwrites keys it contains, so options from the earlier intent
        // that it omits stay in effect.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the layout is set lets listeners resolve views through
        // internalFindViewById.
        notifier.notifyViewChanged(this);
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

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<ImageEditorActivity_.IntentBuilder>
    {

        /**
         * When set, the activity is started from this fragment so the result is delivered to it.
         */
        public Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, ImageEditorActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Start order: the fragment if set, then an Activity context with lastOptions. Any
            // other context falls back to plain startActivity, where requestCode is ignored and no
            // result comes back.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            // Returned so the caller can chain post-start actions on the same context.
            return new PostActivityStarter(context);
        }

        /**
         * Each setter stores its value under the exact key that injectExtras_ reads.
         */
        public ImageEditorActivity_.IntentBuilder imageUri(String imageUri) {
            return super.extra("imageUri", imageUri);
        }

        public ImageEditorActivity_.IntentBuilder disableUndo(boolean disableUndo) {
            return super.extra("disableUndo", disableUndo);
        }

        public ImageEditorActivity_.IntentBuilder disableBrightness(boolean disableBrightness) {
            return super.extra("disableBrightness", disableBrightness);
        }

        public ImageEditorActivity_.IntentBuilder disableContrast(boolean disableContrast) {
            return super.extra("disableContrast", disableContrast);
        }

        public ImageEditorActivity_.IntentBuilder disableSaturation(boolean disableSaturation) {
            return super.extra("disableSaturation", disableSaturation);
        }

        public ImageEditorActivity_.IntentBuilder disableBlur(boolean disableBlur) {
            return super.extra("disableBlur", disableBlur);
        }

        public ImageEditorActivity_.IntentBuilder disableSpin(boolean disableSpin) {
            return super.extra("disableSpin", disableSpin);
        }

        public ImageEditorActivity_.IntentBuilder disableCrop(boolean disableCrop) {
            return super.extra("disableCrop", disableCrop);
        }

        public ImageEditorActivity_.IntentBuilder imageSaveToAlbum(boolean imageSaveToAlbum) {
            return super.extra("imageSaveToAlbum", imageSaveToAlbum);
        }

        public ImageEditorActivity_.IntentBuilder customPresetFilter(String customPresetFilter) {
            return super.extra("customPresetFilter", customPresetFilter);
        }

        /**
         * Stored as int extras, read back with getInt in injectExtras_.
         */
        public ImageEditorActivity_.IntentBuilder ratioWidth(int ratioWidth) {
            return super.extra("ratioWidth", ratioWidth);
        }

        public ImageEditorActivity_.IntentBuilder ratioHeight(int ratioHeight) {
            return super.extra("ratioHeight", ratioHeight);
        }

        public ImageEditorActivity_.IntentBuilder fromSource(int fromSource) {
            return super.extra("fromSource", fromSource);
        }

    }

}
