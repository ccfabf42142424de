package com.dalveren.sz.mediaplayer.player;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.dalveren.sz.mediaplayer.player.renders.PlayerRenderersFactory;

/**
 * Player core for VOD (play types 0 and 1): stock load control, and the media source is chosen
 * from the URL by ExoPlayer's default factory. Each piece is built once per instance.
 */
public class DefaultPlayer extends PlayerBase {
    public MediaSource mediaSource;
    public LoadControl loadControl;
    public RenderersFactory renderersFactory;

    public DefaultPlayer(PlayerPipeline pipeline) {
        super(pipeline);
    }

    @Override
    public LoadControl createLoadControl() {
        if (this.loadControl == null) {
            this.loadControl = new DefaultLoadControl();
        }
        return this.loadControl;
    }

    @Override
    public MediaSource createMediaSource() {
        if (this.mediaSource == null) {
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this.context, Util.getUserAgent(this.context, "mediaPlayer"), this.transferListener);
            this.mediaSource = new DefaultMediaSourceFactory(dataSourceFactory).setLoadErrorHandlingPolicy(this.loadErrorPolicy).createMediaSource(MediaItem.fromUri(this.url));
            this.mediaSource.addEventListener(this.handler, this.listener);
        }
        return this.mediaSource;
    }

    @Override
    public AnalyticsListener getAnalyticsListener() {
        return this.analyticsListener;
    }

    @Override
    public RenderersFactory createRenderersFactory() {
        if (this.renderersFactory == null) {
            this.renderersFactory = new PlayerRenderersFactory(this.context, this.statsTracker, this.config.isVideoSoftwareDecode(), this.config.isAudioSoftwareDecode(), this.audioProcessor);
        }
        return this.renderersFactory;
    }
}
