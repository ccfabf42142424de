package com.dalveren.sz.mediasdk.editpage.entity;

import java.io.Serializable;

/**
 * The sound of a multi-video edit: the volumes (0..1) of the original sound, the background music,
 * the duet video and the stitched video; whether the original sound is kept and used; whether the
 * user changed the original or music volume; the voice effect; and whether a template's music
 * plays over an unchanged original volume.
 */
public class SSZAudioAttributeEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private float originalVolume = 1f;
    private float bgmVolume = 1f;
    private float duetVolume = 1f;
    private float stitchVolume = 1f;
    private boolean keepVideoSound = true;
    private boolean useVideoSound = true;
    private boolean mute;
    private boolean originalVolumeChanged;
    private boolean bgmVolumeChanged;
    private boolean templateUseMusicAndNoChangeOriginalVolume;
    private int voiceEffectType;

    public float getOriginalVolume() {
        return originalVolume;
    }

    public void setOriginalVolume(float originalVolume) {
        this.originalVolume = originalVolume;
    }

    public float getBgmVolume() {
        return bgmVolume;
    }

    public void setBgmVolume(float bgmVolume) {
        this.bgmVolume = bgmVolume;
    }

    public float getDuetVolume() {
        return duetVolume;
    }

    public void setDuetVolume(float duetVolume) {
        this.duetVolume = duetVolume;
    }

    public float getStitchVolume() {
        return stitchVolume;
    }

    public void setStitchVolume(float stitchVolume) {
        this.stitchVolume = stitchVolume;
    }

    public boolean isKeepVideoSound() {
        return keepVideoSound;
    }

    public void setKeepVideoSound(boolean keepVideoSound) {
        this.keepVideoSound = keepVideoSound;
    }

    public boolean isUseVideoSound() {
        return useVideoSound;
    }

    public void setUseVideoSound(boolean useVideoSound) {
        this.useVideoSound = useVideoSound;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isOriginalVolumeChanged() {
        return originalVolumeChanged;
    }

    public void setOriginalVolumeChanged(boolean originalVolumeChanged) {
        this.originalVolumeChanged = originalVolumeChanged;
    }

    public boolean isBgmVolumeChanged() {
        return bgmVolumeChanged;
    }

    public void setBgmVolumeChanged(boolean bgmVolumeChanged) {
        this.bgmVolumeChanged = bgmVolumeChanged;
    }

    public boolean isTemplateUseMusicAndNoChangeOriginalVolume() {
        return templateUseMusicAndNoChangeOriginalVolume;
    }

    public void setTemplateUseMusicAndNoChangeOriginalVolume(boolean value) {
        this.templateUseMusicAndNoChangeOriginalVolume = value;
    }

    public int getVoiceEffectType() {
        return voiceEffectType;
    }

    public void setVoiceEffectType(int voiceEffectType) {
        this.voiceEffectType = voiceEffectType;
    }
}
