/*
 * Sound levels of the single-media edit layer: the video's own sound and, on a stitch, the
 * stitched video's sound, shown on a StitchVolumePanelView laid (hidden) over the layer and
 * recorded on the media item being edited.
 */
package com.dalveren.sz.mediasdk.volume;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalveren.sz.mediasdk.ui.view.EditMediaParams;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity;

public class VolumeController implements StitchVolumePanelView.StitchVolumeCallback {

    private final StitchVolumePanelView panel;
    private MediaEditBottomBarEntity entity;
    private EditMediaParams editMediaParams;
    private String jobId;
    private String businessId;
    private float originalVolume = 1f;
    private float stitchVolume = 1f;

    public VolumeController(Context context, ViewGroup host) {
        panel = new StitchVolumePanelView(context, null);
        panel.setStitchVolumeCallback(this);
        panel.setVisibility(View.GONE);
        host.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setEntity(MediaEditBottomBarEntity entity) {
        this.entity = entity;
        if (entity != null) {
            originalVolume = entity.getVolume();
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

    /** Whether the volume panel is up. */
    public boolean isActive() {
        return panel.getVisibility() == View.VISIBLE;
    }

    public void stop() {
        panel.setVisibility(View.GONE);
    }

    /** Mutes the video's own sound while disabled; enabled, it plays at volume. */
    public void setVolumeEnabled(boolean isEnable, float volume) {
        if (entity != null) {
            entity.setMute(!isEnable);
        }
        if (isEnable) {
            setOriginalVolume(volume);
        }
    }

    public void setOriginalVolume(float v) {
        originalVolume = v;
        panel.setOriginalSound(v);
        if (entity != null) {
            entity.setVolume(v);
        }
    }

    public void setStitchVolume(float v) {
        stitchVolume = v;
        panel.setStitchSound(v);
    }

    public void setStitchVolumeDisable(boolean disable) {
        panel.setStitchDisable(disable);
    }

    /** Both sounds back to full and the panel closed. */
    public void reset() {
        setOriginalVolume(1f);
        setStitchVolume(1f);
        stop();
    }

    @Override
    public void onOriginalVolumeChanged(float volume) {
        originalVolume = volume;
        if (entity != null) {
            entity.setVolume(volume);
        }
    }

    @Override
    public float getMusicVolume() {
        return stitchVolume;
    }

    @Override
    public void onMusicVolumeChanged(float volume) {
        stitchVolume = volume;
    }

    @Override
    public void onOriginalVolumeSeek(float volume, boolean isFromUser) {
        if (isFromUser) {
            onOriginalVolumeChanged(volume);
        }
    }

    @Override
    public float getOriginalVolume() {
        return originalVolume;
    }

    @Override
    public void onMusicVolumeSeek(float volume, boolean isFromUser) {
        if (isFromUser) {
            stitchVolume = volume;
        }
    }
}
