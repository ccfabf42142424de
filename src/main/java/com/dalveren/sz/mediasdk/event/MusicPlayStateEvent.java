/*
 * Posted on the default EventBus when a music list starts or stops playing a music: the music,
 * the tag of the player, whether it plays, and the posting page's simple class name.
 */
package com.dalveren.sz.mediasdk.event;

import com.dalveren.sz.mediasdk.data.MusicInfo;

public class MusicPlayStateEvent {
    public final MusicInfo musicInfo;
    public final String tag;
    public final boolean isPlaying;
    public final String source;

    public MusicPlayStateEvent(MusicInfo musicInfo, String tag, boolean isPlaying, String source) {
        this.musicInfo = musicInfo;
        this.tag = tag;
        this.isPlaying = isPlaying;
        this.source = source;
    }
}
