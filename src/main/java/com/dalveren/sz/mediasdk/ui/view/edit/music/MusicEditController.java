/*
 * Background music of the single-media edit layer: the music the user picked plays (looping, from
 * its trim start) beside the preview, and is recorded on the media item being edited together with
 * its volume and the video's own volume.
 */
package com.dalveren.sz.mediasdk.ui.view.edit.music;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dalveren.sz.mediasdk.bgm.BgmPlayer;
import com.dalveren.sz.mediasdk.bgm.trim.TrimAudioParams;
import com.dalveren.sz.mediasdk.data.MusicInfo;
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;
import com.dalveren.sz.mediasdk.ui.view.EditMediaParams;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity;

public class MusicEditController {

    private static final String TAG = "MusicEditController";

    private final BgmPlayer player;
    private MusicInfo musicInfo;
    private MediaEditBottomBarEntity entity;
    private EditMediaParams editMediaParams;
    private String jobId;
    private String businessId;
    private float volume = 1f;
    private boolean on;

    /** host: the edit layer the music belongs to. */
    public MusicEditController(Context context, View host) {
        player = new BgmPlayer(context);
        player.setLooping(true);
    }

    public void setEntity(MediaEditBottomBarEntity entity) {
        this.entity = entity;
        if (entity != null && entity.getMusicInfo() != null && musicInfo == null) {
            musicInfo = entity.getMusicInfo();
            volume = musicInfo.volume;
            player.setUrl(musicInfo.musicPath);
            player.setVolume(volume);
            on = true;
        }
    }

    public void setEditMediaParams(EditMediaParams editMediaParams) {
        this.editMediaParams = editMediaParams;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    /** Plays the picked music from startTime (ms) and records it on the media item. */
    public void selectMusic(MusicInfo info, long startTime) {
        musicInfo = info;
        if (entity != null) {
            entity.setMusicInfo(info);
        }
        if (info == null) {
            on = false;
            player.pauseForSwitch();
            return;
        }
        info.volume = volume;
        player.setUrl(info.musicPath);
        player.setVolume(volume);
        player.setSeekPosition(startTime);
        player.seekTo((int) startTime);
        player.resume();
        on = true;
        Logger.info(TAG, "selectMusic " + info.musicId + " job " + jobId + " business " + businessId);
    }

    /** Whether music was picked and can play. */
    public boolean isReady() {
        return musicInfo != null && !TextUtils.isEmpty(musicInfo.musicPath);
    }

    /** Whether the picked music is switched on. */
    public boolean isOn() {
        return on && isReady();
    }

    public void setPlaying(boolean start) {
        if (!isReady()) {
            return;
        }
        if (start) {
            player.resume();
        } else {
            player.pauseTemporarily();
        }
    }

    /** Pauses and goes back to the trim start, so the next play starts over. */
    public void stop() {
        player.pauseTemporarily();
        long start = musicInfo != null && musicInfo.trimAudioParams != null
                ? musicInfo.trimAudioParams.getSelectionStart() : 0;
        player.seekTo((int) start);
    }

    public void release() {
        player.release();
    }

    public void setTrim(TrimAudioParams trimAudioParams, boolean isPlay) {
        if (musicInfo == null || trimAudioParams == null) {
            return;
        }
        musicInfo.trimAudioParams = trimAudioParams;
        player.setSeekPosition(trimAudioParams.getSelectionStart());
        player.seekTo((int) trimAudioParams.getSelectionStart());
        if (isPlay) {
            player.resume();
        }
    }

    public void setVolume(float volume) {
        this.volume = volume;
        player.setVolume(volume);
        if (musicInfo != null) {
            musicInfo.volume = volume;
        }
    }

    public float getVolume() {
        return volume;
    }

    /** Mutes the music while disabled; enabled, it plays at volume. */
    public void setVolumeEnabled(boolean isEnable, float volume) {
        if (isEnable) {
            setVolume(volume);
        } else {
            player.setVolume(0f);
        }
    }

    /** The video's own sound level, recorded on the media item. */
    public void setOriginalVolume(float v) {
        if (entity != null) {
            entity.setVolume(v);
        }
    }
}
