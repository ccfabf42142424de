/*
 * Builds the edit player's background audio track for an AudioCommand, the same way the multi-clip
 * edit page builds its own (the music's used part, else the stitched video's sound).
 */
package com.dalveren.sz.mediasdk.bgm.audioplayer;

import com.dalveren.sz.mediasdk.editpage.utils.DataSourceUtils;
import com.dalveren.videorecorder.audioprocessor.AudioTrackData;

public final class AudioProcessorFactory {
    private AudioProcessorFactory() {
    }

    public static AudioTrackData create(AudioCommand command) {
        return DataSourceUtils.toAudioTrackData(command.stitchAudio, command.musicInfo, command.trimStartPos);
    }
}
