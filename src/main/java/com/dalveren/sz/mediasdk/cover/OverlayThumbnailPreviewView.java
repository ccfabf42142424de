/*
 * Cover picker overlay above the thumbnail strip (overlay_thumbnail_preview_view).
 */
package com.dalveren.sz.mediasdk.cover;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class OverlayThumbnailPreviewView extends FrameLayout {

    public OverlayThumbnailPreviewView(Context context) {
        super(context);
    }

    public OverlayThumbnailPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
