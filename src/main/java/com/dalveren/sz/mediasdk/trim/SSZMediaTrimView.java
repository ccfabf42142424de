/*
 * Trim area of the trimmer page (trim_view in media_sdk_activity_trimmer).
 */
package com.dalveren.sz.mediasdk.trim;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SSZMediaTrimView extends FrameLayout {

    public SSZMediaTrimView(Context context) {
        super(context);
    }

    public SSZMediaTrimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
