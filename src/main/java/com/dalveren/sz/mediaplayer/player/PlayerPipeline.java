package com.dalveren.sz.mediaplayer.player;

import android.content.Context;
import android.os.Handler;

import com.dalveren.sz.mediaplayer.contracts.BufferConfig;
import com.dalveren.sz.mediaplayer.player.errorhandler.SszLoadErrorPolicy;
import com.dalveren.sz.mediaplayer.player.listeners.MediaSourceErrorListener;
import com.dalveren.sz.mediaplayer.player.listeners.MediaStatsTracker;
import com.dalveren.sz.mediaplayer.player.listeners.PlayerAnalyticsListener;
import com.dalveren.sz.mediaplayer.player.listeners.TransferBytesListener;
import com.dalveren.sz.mediaplayer.player.listeners.VideoSizeListener;
import com.dalveren.sz.mediaplayer.renders.audio.BgmAudioProcessor;

/**
 * Holds what LivePlayerImpl sets up for one startPlay (context, config, source, listeners and the
 * audio processor). The player core built from it reads these when it is constructed.
 */
public class PlayerPipeline {
    public Context context;
    public BufferConfig config;
    public LivePlayerImpl player;
    public Handler handler;
    public String url;
    public int playType;
    public TransferBytesListener transferListener;
    public MediaSourceErrorListener mediaSourceListener;
    public MediaStatsTracker statsTracker;
    public SszLoadErrorPolicy loadErrorPolicy;
    public PlayerAnalyticsListener analyticsListener;
    public VideoSizeListener videoSizeListener;
    public BgmAudioProcessor audioProcessor;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setConfig(BufferConfig config) {
        this.config = config;
    }

    public void setPlayer(LivePlayerImpl player) {
        this.player = player;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setSource(String url, int playType) {
        this.url = url;
        this.playType = playType;
    }

    public void setTransferListener(TransferBytesListener transferListener) {
        this.transferListener = transferListener;
    }

    public void setMediaSourceListener(MediaSourceErrorListener mediaSourceListener) {
        this.mediaSourceListener = mediaSourceListener;
    }

    public void setStatsTracker(MediaStatsTracker statsTracker) {
        this.statsTracker = statsTracker;
    }

    public void setLoadErrorPolicy(SszLoadErrorPolicy loadErrorPolicy) {
        this.loadErrorPolicy = loadErrorPolicy;
    }

    public void setAnalyticsListener(PlayerAnalyticsListener analyticsListener) {
        this.analyticsListener = analyticsListener;
    }

    public void setVideoSizeListener(VideoSizeListener videoSizeListener) {
        this.videoSizeListener = videoSizeListener;
    }

    public void setAudioProcessor(BgmAudioProcessor audioProcessor) {
        this.audioProcessor = audioProcessor;
    }

    /**
     * Drops the callback from every listener, so events already queued or still to come reach
     * nobody.
     */
    public void clearListener() {
        if (transferListener != null) {
            transferListener.clearCallback();
        }
        if (mediaSourceListener != null) {
            mediaSourceListener.clearListener();
        }
        if (statsTracker != null) {
            statsTracker.clearListener();
        }
        if (analyticsListener != null) {
            analyticsListener.clearCallback();
        }
        if (videoSizeListener != null) {
            videoSizeListener.clearCallback();
        }
    }
}
