/*
 * Turns a SearchUploadView into a view that inflates its own layout and then binds its child
 * views. The constructor registers the instance as a listener on its own notifier. create() then
 * calls onFinishInflate, which inflates the layout once and fires that notifier. The notifier runs
 * onViewChanged, which looks up the preview, progress text and cancel views, wires the cancel
 * click and starts loading.
 */
package com.dalveren.app.ui.image;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InflatedSearchUploadView extends SearchUploadView
    implements HasViews, OnViewChangedListener {

    public boolean inflated = false;

    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public static SearchUploadView create(
        Context context, String imageUri, boolean useOriginal, String imageId, double scale, boolean saveHintPhoto, boolean isFromHint) {
        InflatedSearchUploadView instance =
            new InflatedSearchUploadView(context, imageUri, useOriginal, imageId, scale, saveHintPhoto, isFromHint);
        instance.onFinishInflate();
        return instance;
    }

    public InflatedSearchUploadView(Context context, String imageUri, boolean useOriginal, String imageId, double scale, boolean saveHintPhoto, boolean isFromHint) {
        super(context, imageUri, useOriginal, imageId, scale, saveHintPhoto, isFromHint);
        init_();
    }

    public final void init_() {
        // This view's notifier is swapped in as the current one so the next line registers with
        // it; the previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps the layout from being inflated twice, and loading from restarting, if
        // onFinishInflate runs again after create().
        if (!inflated) {
            inflated = true;
            inflate(getContext(), LayoutIds.search_upload_view, this);
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null if the layout lacks that id; the cancel listener is attached only
        // when the button is found.
        previewImage = (ImageView) hasViews.internalFindViewById(ViewIds.preview_image);
        progressText = (TextView) hasViews.internalFindViewById(ViewIds.progress_text);
        cancelButton = (ImageView) hasViews.internalFindViewById(ViewIds.cancel_button);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    cancelSearch();
                }
            });
        }
        // Loading starts only after the fields are bound, because its callbacks write to
        // previewImage and the progress views.
        startLoading();
    }
}
