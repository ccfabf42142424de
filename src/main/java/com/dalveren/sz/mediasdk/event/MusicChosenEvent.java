/*
 * Posted on the default EventBus when the user chose this music in a music list; source is the simple class name of the page the
 * event is meant for.
 */
package com.dalveren.sz.mediasdk.event;

import com.dalveren.sz.mediasdk.data.MusicInfo;

public class MusicChosenEvent {
    public final MusicInfo musicInfo;
    public final String source;

    public MusicChosenEvent(MusicInfo musicInfo, String source) {
        this.musicInfo = musicInfo;
        this.source = source;
    }
}
