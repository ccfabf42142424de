package com.dalveren.photo.camera.iview;

import android.widget.TextView;

/**
 * Default hint view lookup for preview overlays; always returns null.
 */

public final class OverlayHints {

    /**
     * Ignores its argument. A null result means the preview has no hint view.
     */
    public static TextView findHintView(PreviewOverlayViews views){
        return null;
    }
}
