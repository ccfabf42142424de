/*
 * Network-error placeholder of the music pages (network_error_view in the music layouts).
 */
package com.dalveren.sz.mediasdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SSZNetWorkErrView extends FrameLayout {

    public SSZNetWorkErrView(Context context) {
        super(context);
    }

    public SSZNetWorkErrView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
