/*
 * Audio cut diagram of the voice-cut layout (audio_cut_view).
 */
package com.dalveren.sz.mediasdk.bgm.trim;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AudioCutView extends View {

    public AudioCutView(Context context) {
        super(context);
    }

    public AudioCutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
