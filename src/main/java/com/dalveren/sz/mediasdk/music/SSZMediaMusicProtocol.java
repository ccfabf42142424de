/*
 * Music licence note row of the local music lists (itemProtocol / protocol).
 */
package com.dalveren.sz.mediasdk.music;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SSZMediaMusicProtocol extends FrameLayout {

    public SSZMediaMusicProtocol(Context context) {
        super(context);
    }

    public SSZMediaMusicProtocol(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
