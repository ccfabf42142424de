/*
 * An ExoPlayer MediaCodec audio renderer that keeps the base renderer's behaviour and also reports
 * lifecycle and data events to an optional MediaStatsListener. Every override except handleMessage
 * calls the superclass first and the listener afterwards, so the listener always observes state
 * after the base renderer has acted. The listener is notified on enable-state changes, input
 * format changes, each queued input sample, each processed output buffer, and reset, start and
 * stop.
 */
package com.dalveren.sz.mediaplayer.renders.audio;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.audio.AudioSink;
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.dalveren.sz.mediaplayer.contracts.MediaStatsListener;

public class CallbackAudioRenderer extends MediaCodecAudioRenderer {
    /**
     * May be null; every callback checks it before use.
     */
    public MediaStatsListener playerCallback;

    public CallbackAudioRenderer(Context context,
                                 MediaStatsListener playerCallback,
                                 MediaCodecSelector mediaCodecSelector,
                                 @Nullable DrmSessionManager drmSessionManager,
                                 boolean playClearSamplesWithoutKeys,
                                 boolean enableAudioTrackPlaybackParams,
                                 @Nullable Handler eventHandler,
                                 @Nullable AudioRendererEventListener eventListener,
                                 AudioSink audioSink) {
        // ExoPlayer 2.14 takes DRM from the media source, not from the renderer.
        super(context, mediaCodecSelector, enableAudioTrackPlaybackParams, eventHandler, eventListener, audioSink);
        this.playerCallback = playerCallback;
    }

    @Override
    public void handleMessage(int messageType,
                              @Nullable Object message) throws ExoPlaybackException {
        super.handleMessage(messageType, message);
    }

    @Override
    public void onDisabled() {
        super.onDisabled();
        if(playerCallback != null){
            playerCallback.onRendererDisabled();
        }
    }

    @Override
    public DecoderReuseEvaluation onInputFormatChanged(FormatHolder formatHolder) throws ExoPlaybackException {
        DecoderReuseEvaluation evaluation = super.onInputFormatChanged(formatHolder);
        if(playerCallback != null){
            playerCallback.onAudioFormatChanged(formatHolder.format);
        }
        return evaluation;
    }

    @Override
    public void onProcessedOutputBuffer(long position) {
        super.onProcessedOutputBuffer(position);
        if(playerCallback != null){
            playerCallback.onOutputBufferProcessed(position);
        }
    }

    @Override
    public void onQueueInputBuffer(DecoderInputBuffer buffer) {
        super.onQueueInputBuffer(buffer);
        if(playerCallback != null){
            playerCallback.onAudioSample(buffer.data, buffer.timeUs);
        }
    }

    /**
     * Reported after the base renderer has released its resources.
     */
    @Override
    public void onReset() {
        super.onReset();
        if(playerCallback != null){
            playerCallback.onRendererReset();
        }
    }

    @Override
    public void onStarted() {
        super.onStarted();
        if(playerCallback != null){
            playerCallback.onRendererStarted();
        }
    }

    @Override
    public void onStopped() {
        super.onStopped();
        if(playerCallback != null) {
            playerCallback.onRendererStopped();
        }
    }
}
