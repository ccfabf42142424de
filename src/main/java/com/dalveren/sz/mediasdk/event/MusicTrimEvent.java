/*
 * Posted on the default EventBus when the user trimmed this music; source is the simple class name of the page the
 * event is meant for.
 */
package com.dalveren.sz.mediasdk.event;

import com.dalveren.sz.mediasdk.data.MusicInfo;

public class MusicTrimEvent {
    public final MusicInfo musicInfo;
    public final String source;

    public MusicTrimEvent(MusicInfo musicInfo, String source) {
        this.musicInfo = musicInfo;
        this.source = source;
    }
}
