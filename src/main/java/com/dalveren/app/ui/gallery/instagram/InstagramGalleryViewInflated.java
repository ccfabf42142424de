package com.dalveren.app.ui.gallery.instagram;

import android.content.Context;

/**
 * Builds an InstagramGalleryView with its views set up.
 */
public final class InstagramGalleryViewInflated extends InstagramGalleryView {

    public InstagramGalleryViewInflated(Context context, int maxCount, boolean firstStart, String source) {
        super(context, maxCount, firstStart, source);
    }

    public static InstagramGalleryView create(Context context, int maxCount, boolean firstStart, String source) {
        InstagramGalleryViewInflated view = new InstagramGalleryViewInflated(context, maxCount, firstStart, source);
        view.setupViews();
        return view;
    }
}
