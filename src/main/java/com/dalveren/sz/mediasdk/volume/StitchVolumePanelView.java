/*
 * Wraps a MusicVolumePanelView for two volume tracks and forwards its slider events to a
 * StitchVolumeCallback set by the owner. The inner panel's listener holds only a weak reference
 * back to this view. Each event therefore looks up the current callback at delivery time and is
 * dropped if the view has been collected or no callback is set. updateVolumeState loads the
 * current volumes from the callback into the panel, and does nothing until both the callback and
 * the panel exist.
 */
package com.dalveren.sz.mediasdk.volume;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.StringRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.bgm.panel.MusicVolumePanelView;
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;

import java.lang.ref.WeakReference;

public class StitchVolumePanelView extends LinearLayout {

    public MusicVolumePanelView volumePanel;
    public StitchVolumeCallback callback;
    /**
     * Starts true. updateVolumeState enables the second slider and loads the music volume only
     * when this is true.
     */
    public boolean stitchEnabled = true;

    /**
     * Values flow both ways through this interface: the getters supply volumes for display, and
     * the changed and seek methods receive edits made on the panel.
     */
    public interface StitchVolumeCallback {
        void onOriginalVolumeChanged(float volume);

        float getMusicVolume();

        void onMusicVolumeChanged(float volume);

        void onOriginalVolumeSeek(float volume, boolean isFromUser);

        float getOriginalVolume();

        void onMusicVolumeSeek(float volume, boolean isFromUser);
    }

    public StitchVolumePanelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StitchVolumePanelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutRes.stitchVolumePanel, this, true);
        volumePanel = findViewById(ViewIds.musicVolumePanel);
        // The listener is registered before the texts and seek state are set, so any event the
        // panel fires during setup already has a route, though it is dropped until a callback
        // exists.
        volumePanel.setMusicVolumePanelCallback(new VolumePanelListener(this));
        volumePanel.setFirstLineText(ResourceUtils.getString(StringRes.stitchVolumeFirstLine));
        volumePanel.setSecondLineText(ResourceUtils.getString(StringRes.stitchVolumeSecondLine));
        volumePanel.setSeekEnable(true);
        volumePanel.setSeekEnable(false);
    }

    public void updateVolumeState(boolean isOriginalPage, float originalRate) {
        // Returns early if called before setStitchVolumeCallback.
        if (callback == null || volumePanel == null) {
            return;
        }
        if (isOriginalPage) {
            volumePanel.setSeekEnable(false);
            // Disables seeking before writing the original volume, then applies the
            // stitch-dependent settings.
            volumePanel.setOriginalVolume(callback.getOriginalVolume());
            if (stitchEnabled) {
                volumePanel.setSeekEnable(true);
                volumePanel.setMusicVolume(callback.getMusicVolume());
            }
        } else {
            volumePanel.setSeekDisable(false);
            if (stitchEnabled) {
                volumePanel.setSeekDisable(true);
            }
        }
    }

    public void setStitchVolumeCallback(StitchVolumeCallback callback) {
        this.callback = callback;
    }

    public void setOriginalSound(float rate) {
        Logger.log("StitchVolumePanelView", "set original sound rate = " + rate);
        // In setVolumeRate, false targets the original track, and setStitchSound below passes true
        // for the stitch track.
        volumePanel.setVolumeRate(false, rate);
    }

    public void setStitchSound(float rate) {
        Logger.log("StitchVolumePanelView", "set stitch sound rate = " + rate);
        volumePanel.setVolumeRate(true, rate);
    }

    public void setStitchDisable(boolean isDisable) {
        stitchEnabled = isDisable;
        volumePanel.setSeekDisable(true);
    }

    public static class VolumePanelListener implements MusicVolumePanelView.MusicVolumePanelListener {

        /**
         * The weak reference keeps the panel's listener from holding this view alive.
         */
        public final WeakReference<StitchVolumePanelView> viewRef;

        public VolumePanelListener(StitchVolumePanelView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onOriginalVolumeChanged(float rate) {
            // Each handler rereads the reference and the callback, so a callback set or replaced
            // after construction is still used. A null at either step drops the event.
            if (viewRef.get() == null || getCallback(viewRef.get()) == null) {
                return;
            }
            getCallback(viewRef.get()).onOriginalVolumeChanged(rate);
        }

        @Override
        public void onMusicVolumeChanged(float rate) {
            if (viewRef.get() == null || getCallback(viewRef.get()) == null) {
                return;
            }
            getCallback(viewRef.get()).onMusicVolumeChanged(rate);
        }

        @Override
        public void onOriginalVolumeSeek(float rate, boolean isFromUser) {
            if (viewRef.get() == null || getCallback(viewRef.get()) == null) {
                return;
            }
            getCallback(viewRef.get()).onOriginalVolumeSeek(rate, isFromUser);
        }

        @Override
        public void onMusicVolumeSeek(float rate, boolean isFromUser) {
            if (viewRef.get() == null || getCallback(viewRef.get()) == null) {
                return;
            }
            getCallback(viewRef.get()).onMusicVolumeSeek(rate, isFromUser);
        }
    }

    /**
     * Static accessor the nested listener uses to read the callback field from a referenced view.
     */
    public static StitchVolumeCallback getCallback(StitchVolumePanelView view) {
        return view.callback;
    }
}
