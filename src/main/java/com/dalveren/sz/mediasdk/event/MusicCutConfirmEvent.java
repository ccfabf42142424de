/*
 * Posted on the default EventBus when the cut of a music is confirmed.
 */
package com.dalveren.sz.mediasdk.event;

import com.dalveren.sz.mediasdk.data.MusicInfo;

public class MusicCutConfirmEvent {
    public final MusicInfo musicInfo;

    public MusicCutConfirmEvent(MusicInfo musicInfo) {
        this.musicInfo = musicInfo;
    }
}
