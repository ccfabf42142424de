/*
 * Posted on the default EventBus when music is selected for the recording (type 1 selects), with
 * the priority of the page that selected it.
 */
package com.dalveren.sz.mediasdk.event;

import com.dalveren.sz.mediasdk.data.MusicInfo;

public class MusicSelectEvent {
    public final MusicInfo musicInfo;
    public final int type;
    public final int priority;

    public MusicSelectEvent(MusicInfo musicInfo, int type, int priority) {
        this.musicInfo = musicInfo;
        this.type = type;
        this.priority = priority;
    }
}
