/*
 * The video a voice-over page records onto: the range (ms) recordings may cover, the video's own
 * volume and whether its sound is kept, the stitched sound, its cover, the thumbnail strip's
 * parameters and the voice-overs it already has. audioId names the page's recordings.
 */
package com.dalveren.sz.mediasdk.voiceover.compat;

import com.dalveren.sz.mediasdk.data.SSZMediaVoiceoverData;
import com.dalveren.sz.mediasdk.data.SSZStitchAudioEntity;
import com.dalveren.sz.mediasdk.voiceover.bean.VoiceOverTrimParams;

import java.util.ArrayList;
import java.util.List;

public class VoiceOverAudioTrack {
    private final String audioId;
    private final long startTime;
    private final long endTime;
    private final float volume;
    private final boolean hasVideoSound;
    private boolean keepVideoSound;
    private final SSZStitchAudioEntity stitchEntity;
    private final String coverPath;
    private final VoiceOverTrimParams trimParams;
    private final List<SSZMediaVoiceoverData> voiceOverList;

    public VoiceOverAudioTrack(String audioId, long startTime, long endTime, float volume, boolean hasVideoSound,
                               boolean keepVideoSound, SSZStitchAudioEntity stitchEntity, String coverPath,
                               VoiceOverTrimParams trimParams, List<SSZMediaVoiceoverData> voiceOverList) {
        this.audioId = audioId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.volume = volume;
        this.hasVideoSound = hasVideoSound;
        this.keepVideoSound = keepVideoSound;
        this.stitchEntity = stitchEntity;
        this.coverPath = coverPath;
        this.trimParams = trimParams;
        this.voiceOverList = voiceOverList == null ? new ArrayList<>() : new ArrayList<>(voiceOverList);
    }

    public String getAudioId() {
        return audioId;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /** The video's own volume (0..1). */
    public float getVolume() {
        return volume;
    }

    public boolean isKeepVideoSound() {
        return keepVideoSound;
    }

    public void setKeepVideoSound(boolean keepVideoSound) {
        this.keepVideoSound = keepVideoSound;
    }

    /** The keep-sound box is offered: the video has sound of its own to keep. */
    public boolean isKeepSoundChecked() {
        return hasVideoSound;
    }

    /** The keep-sound box starts checked: the video's sound, and the stitched sound with it, is kept. */
    public boolean isBgmChecked() {
        return keepVideoSound;
    }

    public SSZStitchAudioEntity getStitchEntity() {
        return stitchEntity;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public VoiceOverTrimParams getTrimParams() {
        return trimParams;
    }

    /** The voice-overs the video had when the page opened. */
    public List<SSZMediaVoiceoverData> getVoiceOverList() {
        return voiceOverList;
    }
}
