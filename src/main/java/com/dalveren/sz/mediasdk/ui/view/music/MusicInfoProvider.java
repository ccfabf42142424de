package com.dalveren.sz.mediasdk.ui.view.music;

import com.dalveren.sz.mediasdk.data.MusicInfo;

/**
 * The music chosen for a recording, as the camera's tool panels read it; every getter answers for
 * "no music" too (0, "" or null).
 */
public interface MusicInfoProvider {
    long getDuration();

    String getTitle();

    String getMusicPath();

    MusicInfo getMusicInfo();

    String getMusicId();

    int getPriority();
}
