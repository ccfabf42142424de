package com.dalveren.leego.util;

import android.widget.ImageView;

/** Loads the images of the cells; the app hands one in through TangramBuilder.init. */
public interface IInnerImageSetter {
    void doLoadImageUrl(ImageView imageView, String url);

    void doLoadImageUrl(ImageLoaderListener listener, String url);

    void doLoadImageUrl(ImageView imageView, String url, Size viewportSize);

    void doLoadImageUrl(ImageView imageView, String url, int placeholderId, int errorImageId);

    void doLoadImageUrl(ImageView imageView, String url, int placeholderId, int errorImageId, Size viewportSize);

    void doLoadImageUrl(ImageLoaderListener listener, String url, Size viewportSize);

    /** Cancels the loads still pending. */
    void release();
}
