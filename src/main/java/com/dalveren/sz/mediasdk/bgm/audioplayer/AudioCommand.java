/*
 * A change of the background sound that the edit page asks of a media edit fragment's player: the
 * picked music (or none), the stitched video's sound, and where in the music to start (null: from
 * the music's trim start). AudioProcessorFactory turns it into the player's audio track.
 */
package com.dalveren.sz.mediasdk.bgm.audioplayer;

import com.dalveren.sz.mediasdk.data.MusicInfo;
import com.dalveren.sz.mediasdk.data.SSZStitchAudioEntity;

public class AudioCommand {
    public final MusicInfo musicInfo;
    public final SSZStitchAudioEntity stitchAudio;
    public final Long trimStartPos;

    public AudioCommand(MusicInfo musicInfo, SSZStitchAudioEntity stitchAudio, Long trimStartPos) {
        this.musicInfo = musicInfo;
        this.stitchAudio = stitchAudio;
        this.trimStartPos = trimStartPos;
    }
}
