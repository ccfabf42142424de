/*
 * Extends FilePreviewActivity with an intent builder that carries "fileName" and "uri" extras, and
 * copies those extras into fields before the base onCreate runs. For example,
 * uri("u").fileName("n") on the builder results in filePath "u" and fileName "n" when the activity
 * is created. Each setContentView overload notifies listeners afterwards, and setIntent injects
 * the extras again.
 */
package com.dalveren.app.ui.filepreview;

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

public final class FilePreviewActivity_ extends FilePreviewActivity
        implements HasViews {
    public final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    public static class FilePreviewActivityBuilder extends ActivityIntentBuilder<FilePreviewActivityBuilder> {
        public Fragment fragment_;

        public FilePreviewActivityBuilder(Context context) {
            super(context, FilePreviewActivity_.class);
        }

        /**
         * Returns the builder so the extras can be chained.
         */
        public FilePreviewActivity_.FilePreviewActivityBuilder fileName(String fileName) {
            return super.extra("fileName", fileName);
        }

        /**
         * Stored under "uri", but injected into the filePath field.
         */
        public FilePreviewActivity_.FilePreviewActivityBuilder uri(String uri) {
            return super.extra("uri", uri);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch preference is the fragment, then an Activity for a result, otherwise a plain
            // start that drops the request code.
            if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent,
                            requestCode,
                            lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(
                    context);
        }
    }

    public static FilePreviewActivity_.FilePreviewActivityBuilder createBuilder(Context context) {
        return new FilePreviewActivity_.FilePreviewActivityBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps this notifier current only during creation, then restores the previous one.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Fields must be filled before super.onCreate, which may already read filePath and
        // fileName.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public final void init_(Bundle savedInstanceState) {
        injectExtras_();
    }

    public final void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // An absent key leaves the field as it was. A key holding null sets the field to null.
            if (extras_.containsKey("uri")) {
                this.filePath = extras_.getString("uri");
            }
            if (extras_.containsKey("fileName")) {
                this.fileName = extras_.getString("fileName");
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Listeners can find views only after the content is attached.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Both fields are refreshed whenever a new intent is set.
        injectExtras_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // The unchecked cast fails at the call site if the id holds a different view type.
        return (T) findViewById(id);
    }
}
