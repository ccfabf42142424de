package com.dalveren.app.ui.image;

import android.content.Context;
import android.graphics.Rect;

/**
 * Builds the image-search preview (MediaView) with its layout inflated.
 */
public final class SearchUploadViewFactory {

    private SearchUploadViewFactory() {
    }

    public static SearchUploadView create(Context context, String imageUri, boolean useOriginal, boolean showToolbar,
                                          Rect thumbnailBounds, String imageId, double scale, boolean saveHintPhoto,
                                          boolean isFromHint) {
        MediaView view = new MediaView(context, imageUri, useOriginal, showToolbar, thumbnailBounds, imageId, scale,
                saveHintPhoto, isFromHint);
        view.onFinishInflate();
        return view;
    }
}
