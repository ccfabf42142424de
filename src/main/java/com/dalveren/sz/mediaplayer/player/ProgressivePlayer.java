/*
 * PlayerBase used by LivePlayerImpl for every play type other than 0 and 1. Each ExoPlayer
 * component is built on first request and cached, so later calls return the same object. The media
 * source is a ProgressiveMediaSource over default extractors and a data source factory, wrapped in
 * a cache for play type 5. Load control is DefaultLoadControl for type 6 and CustomLoadControl
 * otherwise, and renderers follow the config's software-decode flags.
 */
package com.dalveren.sz.mediaplayer.player;

import android.net.Uri;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.dalveren.sz.mediaplayer.cache.CacheFactory;
import com.dalveren.sz.mediaplayer.player.loadcontrollers.CustomLoadControl;
import com.dalveren.sz.mediaplayer.player.renders.PlayerRenderersFactory;

public class ProgressivePlayer extends PlayerBase {
    public ExtractorsFactory extractorsFactory;
    public DataSource.Factory dataSourceFactory;
    public MediaSource mediaSource;
    public LoadControl loadControl;
    public RenderersFactory renderersFactory;

    public ProgressivePlayer(PlayerPipeline pipeline) {
        super(pipeline);
    }

    @Override
    public LoadControl createLoadControl() {
        // Type 6 gets ExoPlayer's default buffering; every other type uses CustomLoadControl with
        // the config and the owning player.
        if (this.loadControl == null) {
            if (this.playType == 6) {
                this.loadControl = new DefaultLoadControl();
            } else {
                this.loadControl = new CustomLoadControl(this.config, this.player);
            }
        }

        return this.loadControl;
    }

    @Override
    public MediaSource createMediaSource() {
        if (this.mediaSource == null) {
            // Built once from the URL held at first call, with the pipeline's load-error policy;
            // the listener then receives media source events on the handler.
            this.mediaSource = new ProgressiveMediaSource.Factory(this.createDataSourceFactory(), this.createExtractorsFactory()).setLoadErrorHandlingPolicy(this.loadErrorPolicy).createMediaSource(Uri.parse(this.url));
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
            // Software-decode flags are read only here, so a config change takes effect only in a
            // new instance, such as the one a reload creates through setupPipeline.
            this.renderersFactory = new PlayerRenderersFactory(this.context, this.statsTracker, this.config.isVideoSoftwareDecode(), this.config.isAudioSoftwareDecode(), this.audioProcessor);
        }

        return this.renderersFactory;
    }

    public DataSource.Factory createDataSourceFactory() {
        if (this.dataSourceFactory == null) {
            // The transfer listener sees bytes moved by every data source this factory creates.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this.context, Util.getUserAgent(this.context, "shopeeMediaPlayer"), this.transferListener);
            if (this.playType == 5) {
                // Play type 5 reads through the cache factory; other types fetch directly.
                this.dataSourceFactory = CacheFactory.createCacheFactory(this.context, dataSourceFactory);
            } else {
                this.dataSourceFactory = dataSourceFactory;
            }
        }

        return this.dataSourceFactory;
    }

    public ExtractorsFactory createExtractorsFactory() {
        if (this.extractorsFactory == null) {
            this.extractorsFactory = new DefaultExtractorsFactory();
        }

        return this.extractorsFactory;
    }
}
