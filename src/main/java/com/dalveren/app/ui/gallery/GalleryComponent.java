/*
 * Injection component for the gallery screens: it extends the activity component with one inject
 * method per gallery view or activity. GalleryBrowserView's constructor casts its context's
 * component to this type and calls injectGalleryBrowserView.
 */
package com.dalveren.app.ui.gallery;

import com.dalveren.app.activity.ActivityComponent;
import com.dalveren.app.ui.gallery.video.VideoGalleryView;

public interface GalleryComponent extends ActivityComponent {
    void injectGalleryActivity(GalleryActivity galleryActivity);

    void injectGalleryTabView(GalleryTabView galleryTabView);

    void injectGalleryView(GalleryView galleryView);

    void injectGalleryBrowserView(GalleryBrowserView galleryBrowserView);

    void injectGalleryBrowserActivity(GalleryBrowserActivity galleryBrowserActivity);

    void injectVideoView(VideoGalleryView videoView);
}
