/*
 * Thumbnail scroller of the timeline axis layout (thumbnail_scroll_view).
 */
package com.dalveren.sz.mediasdk.trim.timelinetrim.timeline.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class SSZHorizontalScrollView extends HorizontalScrollView {

    public SSZHorizontalScrollView(Context context) {
        super(context);
    }

    public SSZHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
