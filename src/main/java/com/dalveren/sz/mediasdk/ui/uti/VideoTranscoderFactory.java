/*
 * Hands out the transcoder compress tasks run their videos through (the stand-in copies streams
 * and needs no context).
 */
package com.dalveren.sz.mediasdk.ui.uti;

import android.content.Context;

public final class VideoTranscoderFactory {
    private VideoTranscoderFactory() {
    }

    public static VideoTranscoder create(Context context) {
        return new VideoTranscoder();
    }
}
