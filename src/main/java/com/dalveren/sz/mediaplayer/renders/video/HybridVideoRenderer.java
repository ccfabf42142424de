/*
 * Extends ExoPlayer's MediaCodec video renderer so that lifecycle events, reset, queued input
 * samples, processed and dropped output frames and input format changes are also reported to an
 * optional MediaStatsListener. Every override calls the base class first and then notifies the
 * listener if one is set. With a null listener, the renderer behaves exactly as the base class
 * does.
 */
package com.dalveren.sz.mediaplayer.renders.video;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.dalveren.sz.mediaplayer.contracts.MediaStatsListener;

public class HybridVideoRenderer extends MediaCodecVideoRenderer {

    /**
     * Optional. Each override checks it for null before calling it.
     */
    public MediaStatsListener playbackCallback = null;

    public HybridVideoRenderer(Context context, MediaStatsListener mediaStatsListener, MediaCodecSelector mediaCodecSelector, long allowedJoiningTimeMs, @Nullable DrmSessionManager drmSessionManager, boolean playClearSamplesWithoutKeys, boolean enableDecoderFallback, @Nullable Handler eventHandler, @Nullable VideoRendererEventListener eventListener, int maxDroppedFramesToNotify) {
        // ExoPlayer 2.14 takes DRM from the media source, not from the renderer.
        super(context, mediaCodecSelector, allowedJoiningTimeMs, enableDecoderFallback, eventHandler, eventListener, maxDroppedFramesToNotify);
        this.playbackCallback = mediaStatsListener;
    }

    @Override
    public void onStarted() {
        super.onStarted();
        if (this.playbackCallback != null) {
            this.playbackCallback.onVideoStarted();
        }
    }

    @Override
    public void onStopped() {
        super.onStopped();
        if (this.playbackCallback != null) {
            this.playbackCallback.onVideoStopped();
        }
    }

    @Override
    public void onDisabled() {
        super.onDisabled();
        if (this.playbackCallback != null) {
            this.playbackCallback.onVideoDisabled();
        }
    }

    @Override
    public void onReset() {
        // Of the three renderers here, only this one reports reset, through onVideoReset.
        super.onReset();
        if (this.playbackCallback != null) {
            this.playbackCallback.onVideoReset();
        }
    }

    @Override
    public void onProcessedOutputBuffer(long presentationTimeUs) {
        super.onProcessedOutputBuffer(presentationTimeUs);
        if (this.playbackCallback != null) {
            // Reports each frame's presentation time after the base class has processed its output
            // buffer.
            this.playbackCallback.onVideoFrame(presentationTimeUs);
        }
    }

    @Override
    public void onQueueInputBuffer(DecoderInputBuffer buffer) throws ExoPlaybackException {
        super.onQueueInputBuffer(buffer);
        if (this.playbackCallback != null) {
            // Sends the data, timestamp and key-frame flag of each input buffer once the base hook
            // has run.
            this.playbackCallback.onVideoSample(buffer.data, buffer.timeUs, buffer.isKeyFrame());
        }
    }

    @Override
    public DecoderReuseEvaluation onInputFormatChanged(FormatHolder formatHolder) throws ExoPlaybackException {
        // The base evaluation is kept and returned unchanged, so the listener call cannot change
        // whether the codec is reused.
        DecoderReuseEvaluation evaluation = super.onInputFormatChanged(formatHolder);
        if (this.playbackCallback != null) {
            this.playbackCallback.onVideoFormatChanged(formatHolder.format);
        }
        return evaluation;
    }

    @Override
    public void dropOutputBuffer(MediaCodecAdapter codec, int index, long presentationTimeUs) {
        super.dropOutputBuffer(codec, index, presentationTimeUs);
        // Notified after the base class drops the output buffer at this index.
        if (this.playbackCallback != null) {
            this.playbackCallback.onVideoFrameDropped();
        }
    }

    @Override
    public void handleMessage(int messageType, @Nullable Object message) throws ExoPlaybackException {
        // Passes every message to the base class unchanged.
        super.handleMessage(messageType, message);
    }
}
