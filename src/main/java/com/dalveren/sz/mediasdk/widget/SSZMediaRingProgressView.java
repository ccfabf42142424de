/*
 * Ring progress of the progress dialog (ringProgress in media_sdk_dialog_progress).
 */
package com.dalveren.sz.mediasdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SSZMediaRingProgressView extends View {

    public SSZMediaRingProgressView(Context context) {
        super(context);
    }

    public SSZMediaRingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
