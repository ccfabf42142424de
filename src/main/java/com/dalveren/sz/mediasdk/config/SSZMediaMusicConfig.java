/*
 * Music settings of a media job: the music to record with, the tip duration (s) and the local music duration range (s).
 */
package com.dalveren.sz.mediasdk.config;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class SSZMediaMusicConfig implements Serializable {
    private SSZSameMusicConfig sameMusicConfig;
    private int tipDuration;
    private int localMusicMinDuration;
    private int localMusicMaxDuration;

    public SSZSameMusicConfig getSameMusicConfig() {
        return sameMusicConfig;
    }

    public void setSameMusicConfig(SSZSameMusicConfig sameMusicConfig) {
        this.sameMusicConfig = sameMusicConfig;
    }

    public int getTipDuration() {
        return tipDuration;
    }

    public void setTipDuration(int tipDuration) {
        this.tipDuration = tipDuration;
    }

    public int getLocalMusicMinDuration() {
        return localMusicMinDuration;
    }

    public void setLocalMusicMinDuration(int localMusicMinDuration) {
        this.localMusicMinDuration = localMusicMinDuration;
    }

    public int getLocalMusicMaxDuration() {
        return localMusicMaxDuration;
    }

    public void setLocalMusicMaxDuration(int localMusicMaxDuration) {
        this.localMusicMaxDuration = localMusicMaxDuration;
    }
}
