/*
 * Background-music cut bar of the editor base layer and the music-cut wrapper layout.
 */
package com.dalveren.sz.mediasdk.bgm.trim;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BGMVoiceCutView extends FrameLayout {

    public BGMVoiceCutView(Context context) {
        super(context);
    }

    public BGMVoiceCutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
