/*
 * Root of the timeline axis layout: holds the hover time, the thumbnail scroller and both trim frames.
 */
package com.dalveren.sz.mediasdk.trim.timelinetrim.timeline.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SSZTimelineAxisView extends FrameLayout {

    public SSZTimelineAxisView(Context context) {
        super(context);
    }

    public SSZTimelineAxisView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
