/*
 * Posted on the default EventBus with the music a camera or album page should use; source 1 is
 * the camera's "use the same music" start.
 */
package com.dalveren.sz.mediasdk.event;

import com.dalveren.sz.mediasdk.data.MusicInfo;

public class MusicResultEvent {
    public final MusicInfo musicInfo;
    public final int source;

    public MusicResultEvent(MusicInfo musicInfo, int source) {
        this.musicInfo = musicInfo;
        this.source = source;
    }
}
