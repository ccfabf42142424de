/*
 * Holds the album page's media gallery.
 */
package com.dalveren.sz.mediasdk.ui.view.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaPickGalleryView extends FrameLayout {

    public MediaPickGalleryView(Context context) {
        super(context);
    }

    public MediaPickGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
