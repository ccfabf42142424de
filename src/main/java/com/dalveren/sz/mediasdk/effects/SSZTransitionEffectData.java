package com.dalveren.sz.mediasdk.effects;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Objects;

/**
 * One effect placed on the video: the effect and the span it covers. startMillTime..endMillTime is
 * the span the effect was added for; videoStartMillTime..videoEndMillTime the part of the video it
 * shows on, which is where it starts unless a later effect cut into it (all in ms).
 */
public class SSZTransitionEffectData implements Serializable {
    private static final long serialVersionUID = 1L;

    private final SSZTransitionEffectEntity effectEntity;
    private final long startMillTime;
    private final long endMillTime;
    private final long videoStartMillTime;
    private final long videoEndMillTime;

    public SSZTransitionEffectData(SSZTransitionEffectEntity effectEntity, long startMillTime, long endMillTime) {
        this.effectEntity = effectEntity;
        this.startMillTime = startMillTime;
        this.endMillTime = endMillTime;
        this.videoStartMillTime = startMillTime;
        this.videoEndMillTime = endMillTime;
    }

    public SSZTransitionEffectData(SSZTransitionEffectData other) {
        this.effectEntity = other.effectEntity;
        this.startMillTime = other.startMillTime;
        this.endMillTime = other.endMillTime;
        this.videoStartMillTime = other.videoStartMillTime;
        this.videoEndMillTime = other.videoEndMillTime;
    }

    /** The part videoStartMillTime..videoEndMillTime of other that is still shown. */
    public SSZTransitionEffectData(SSZTransitionEffectData other, long videoStartMillTime, long videoEndMillTime) {
        this.effectEntity = other.effectEntity;
        this.startMillTime = other.startMillTime;
        this.endMillTime = other.endMillTime;
        this.videoStartMillTime = videoStartMillTime;
        this.videoEndMillTime = videoEndMillTime;
    }

    public SSZTransitionEffectEntity getEffectEntity() {
        return effectEntity;
    }

    public long getStartMillTime() {
        return startMillTime;
    }

    public long getEndMillTime() {
        return endMillTime;
    }

    public long getVideoStartMillTime() {
        return videoStartMillTime;
    }

    public long getVideoEndMillTime() {
        return videoEndMillTime;
    }

    private String effectId() {
        return effectEntity == null ? null : effectEntity.getEffectId();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SSZTransitionEffectData)) {
            return false;
        }
        SSZTransitionEffectData that = (SSZTransitionEffectData) o;
        return startMillTime == that.startMillTime && endMillTime == that.endMillTime
                && videoStartMillTime == that.videoStartMillTime && videoEndMillTime == that.videoEndMillTime
                && Objects.equals(effectId(), that.effectId());
    }

    @Override
    public int hashCode() {
        return Objects.hash(effectId(), startMillTime, endMillTime, videoStartMillTime, videoEndMillTime);
    }

    @NonNull
    @Override
    public String toString() {
        return "SSZTransitionEffectData{effectId=" + effectId() + ", start=" + startMillTime + ", end=" + endMillTime
                + ", videoStart=" + videoStartMillTime + ", videoEnd=" + videoEndMillTime + "}";
    }
}
