/*
 * Left / right trim handle frame of the timeline axis layout.
 */
package com.dalveren.sz.mediasdk.trim.timelinetrim.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SSZTrimFrameLayout extends FrameLayout {

    public SSZTrimFrameLayout(Context context) {
        super(context);
    }

    public SSZTrimFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
