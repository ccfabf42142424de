/*
 * Holds the album page's folder (group) list.
 */
package com.dalveren.sz.mediasdk.ui.view.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaPickGalleryGroupView extends FrameLayout {

    public MediaPickGalleryGroupView(Context context) {
        super(context);
    }

    public MediaPickGalleryGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
