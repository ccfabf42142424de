package com.dalveren.sz.mediaplayer.player;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.dalveren.sz.mediaplayer.contracts.BufferConfig;
import com.dalveren.sz.mediaplayer.player.errorhandler.SszLoadErrorPolicy;
import com.dalveren.sz.mediaplayer.player.listeners.MediaSourceErrorListener;
import com.dalveren.sz.mediaplayer.player.listeners.MediaStatsTracker;
import com.dalveren.sz.mediaplayer.player.listeners.PlayerAnalyticsListener;
import com.dalveren.sz.mediaplayer.player.listeners.TransferBytesListener;
import com.dalveren.sz.mediaplayer.renders.audio.BgmAudioProcessor;

/**
 * One player core per startPlay: takes the pipeline's pieces when built, makes the player's load
 * control, renderers and media source, and answers the stats LivePlayerImpl reports.
 */
public abstract class PlayerBase {
    public final PlayerPipeline pipeline;
    public final Context context;
    public final BufferConfig config;
    public final LivePlayerImpl player;
    public final Handler handler;
    public final String url;
    public final int playType;
    public final TransferBytesListener transferListener;
    public final MediaSourceErrorListener listener;
    public final MediaStatsTracker statsTracker;
    public final SszLoadErrorPolicy loadErrorPolicy;
    public final PlayerAnalyticsListener analyticsListener;
    public final BgmAudioProcessor audioProcessor;
    public BandwidthMeter bandwidthMeter;
    public int lastBitrate;

    public PlayerBase(PlayerPipeline pipeline) {
        this.pipeline = pipeline;
        this.context = pipeline.context;
        this.config = pipeline.config;
        this.player = pipeline.player;
        this.handler = pipeline.handler;
        this.url = pipeline.url;
        this.playType = pipeline.playType;
        this.transferListener = pipeline.transferListener;
        this.listener = pipeline.mediaSourceListener;
        this.statsTracker = pipeline.statsTracker;
        this.loadErrorPolicy = pipeline.loadErrorPolicy;
        this.analyticsListener = pipeline.analyticsListener;
        this.audioProcessor = pipeline.audioProcessor;
    }

    public abstract LoadControl createLoadControl();

    public abstract MediaSource createMediaSource();

    public abstract AnalyticsListener getAnalyticsListener();

    public abstract RenderersFactory createRenderersFactory();

    public BandwidthMeter getBandwidthMeter() {
        if (bandwidthMeter == null) {
            bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(context);
        }
        return bandwidthMeter;
    }

    /** True while the player reports STATE_READY. */
    public boolean isReady() {
        return analyticsListener != null && analyticsListener.playbackState == Player.STATE_READY;
    }

    /** Rendering (re)started: the frame-rate and audio bitrate windows start over. */
    public void resume() {
        if (statsTracker != null) {
            statsTracker.resetWindow();
        }
    }

    public int getVideoFps() {
        return statsTracker != null ? (int) statsTracker.getFps() : 0;
    }

    /** Seconds between the last two key frames. */
    public int getVideoGop() {
        return statsTracker != null ? statsTracker.getVideoDelaySeconds() : 0;
    }

    public float getVideoBitrate() {
        return statsTracker != null ? statsTracker.getVideoBitrate() : 0;
    }

    public float getAudioBitrate() {
        return statsTracker != null ? statsTracker.getAudioBitrate() : 0;
    }

    public int getVideoWidth() {
        return analyticsListener != null ? analyticsListener.getVideoWidth() : 0;
    }

    public int getVideoHeight() {
        return analyticsListener != null ? analyticsListener.getVideoHeight() : 0;
    }

    public String getAudioPlayInfo() {
        return statsTracker != null ? statsTracker.getAudioFormatSummary() : "";
    }

    public String getVideoPlayInfo() {
        return statsTracker != null ? statsTracker.getVideoFormatSummary() : "";
    }

    /** Change of the download throughput since the last call, in kbps. */
    public int getNetJitter() {
        if (transferListener == null) {
            return 0;
        }
        int bitrate = transferListener.getTransferredBytes();
        int jitter = Math.abs(bitrate - lastBitrate) / 1000;
        lastBitrate = bitrate;
        return jitter;
    }
}
