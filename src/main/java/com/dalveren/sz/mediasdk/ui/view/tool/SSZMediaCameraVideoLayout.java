/*
 * Holds the camera preview of the record page.
 */
package com.dalveren.sz.mediasdk.ui.view.tool;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SSZMediaCameraVideoLayout extends FrameLayout {

    public SSZMediaCameraVideoLayout(Context context) {
        super(context);
    }

    public SSZMediaCameraVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
