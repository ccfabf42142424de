/*
 * Music cut panel wrapper of the music choose / music list pages (music_cut_view).
 */
package com.dalveren.sz.mediasdk.bgm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SSZMusicCutViewWrapper extends FrameLayout {

    public SSZMusicCutViewWrapper(Context context) {
        super(context);
    }

    public SSZMusicCutViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
