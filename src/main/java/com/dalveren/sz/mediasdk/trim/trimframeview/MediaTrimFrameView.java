/*
 * Thumbnail strip with trim handles of the trimmer / sticker-duration layouts (trim_frame_view).
 */
package com.dalveren.sz.mediasdk.trim.trimframeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaTrimFrameView extends FrameLayout {

    public MediaTrimFrameView(Context context) {
        super(context);
    }

    public MediaTrimFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
