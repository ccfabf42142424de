package com.dalveren.app.ui.image;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.data.store.UiStatusStore;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.app.util.ViewLifecycleObserver;

/**
 * The image-search preview of an uploaded image: a SearchUploadView that grows the image out of
 * the thumbnail it was picked from (thumbnailBounds, in window coordinates) and shows its cancel
 * button only with the toolbar.
 */
public class MediaView extends SearchUploadView {

    public ViewLifecycleObserver lifecycleHelper;
    public UiStatusStore uiStatusStore;
    public final boolean showToolbar;
    public final Rect thumbnailBounds;
    private boolean inflated;

    public MediaView(Context context, String imageUri, boolean useOriginal, boolean showToolbar, Rect thumbnailBounds,
                     String imageId, double scale, boolean saveHintPhoto, boolean isFromHint) {
        super(context, imageUri, useOriginal, imageId, scale, saveHintPhoto, isFromHint);
        this.showToolbar = showToolbar;
        this.thumbnailBounds = thumbnailBounds;
        ((ImageBrowserComponent) ((ComponentProvider) context).getComponent()).injectMediaView(this);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), LayoutIds.search_upload_view, this);
            previewImage = (ImageView) findViewById(ViewIds.preview_image);
            progressText = (TextView) findViewById(ViewIds.progress_text);
            cancelButton = (ImageView) findViewById(ViewIds.cancel_button);
            cancelButton.setOnClickListener(v -> cancelSearch());
            cancelButton.setVisibility(showToolbar ? View.VISIBLE : View.GONE);
            startLoading();
        }
        super.onFinishInflate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && thumbnailBounds != null && !thumbnailBounds.isEmpty() && getWidth() > 0 && getHeight() > 0) {
            int[] location = new int[2];
            getLocationInWindow(location);
            previewImage.setPivotX(0);
            previewImage.setPivotY(0);
            previewImage.setTranslationX(thumbnailBounds.left - location[0]);
            previewImage.setTranslationY(thumbnailBounds.top - location[1]);
            previewImage.setScaleX((float) thumbnailBounds.width() / getWidth());
            previewImage.setScaleY((float) thumbnailBounds.height() / getHeight());
            previewImage.animate().translationX(0).translationY(0).scaleX(1f).scaleY(1f).setDuration(250).start();
        }
    }
}
