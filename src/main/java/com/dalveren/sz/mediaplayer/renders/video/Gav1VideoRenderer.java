/*
 * Decodes video with Gav1VideoDecoder inside ExoPlayer's decoder video renderer. It reports
 * lifecycle events, queued samples, output frames, drops and format changes to an optional
 * MediaStatsListener. supportsFormat accepts only the video/avc and video/hevc MIME types, and
 * only when the FFmpeg library is available. createDecoder builds the decoder from the buffer
 * counts kept by the constructor and stores it in a field. renderOutputBufferToSurface and
 * setDecoderOutputMode both work through that field, so they depend on createDecoder having run.
 * handleMessage sends both surface and custom renderer messages to setOutput.
 */
package com.dalveren.sz.mediaplayer.renders.video;

import android.os.Handler;
import android.view.Surface;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.drm.ExoMediaCrypto;
import com.google.android.exoplayer2.util.TraceUtil;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.dalveren.sz.ffmpeg.FfmpegLibrary;
import com.dalveren.sz.mediaplayer.contracts.MediaStatsListener;
import com.dalveren.sz.mediaplayer.exception.SSZMediaVideoDecoderException;
import com.google.android.exoplayer2.video.DecoderVideoRenderer;
import com.google.android.exoplayer2.video.VideoDecoderInputBuffer;
import com.google.android.exoplayer2.video.VideoDecoderOutputBuffer;
import com.google.android.exoplayer2.video.VideoDecoderOutputBufferRenderer;

public class Gav1VideoRenderer extends DecoderVideoRenderer {
    public static final int DEFAULT_INPUT_BUFFER_SIZE;

    static {
        // Works out as ceil(720/64)=12 times ceil(1280/64)=20, which gives 240. Multiplied by
        // 6*1024 this is 1474560, and halved it is 737280 bytes.
        DEFAULT_INPUT_BUFFER_SIZE = Util.ceilDivide(720, 64) * Util.ceilDivide(1280, 64) * 6 * 1024 / 2;
    }

    /**
     * Buffer pool sizes that are handed to every decoder this renderer creates.
     */
    public final int numInputBuffers;
    public final int numOutputBuffers;
    public final int numThreads;

    /**
     * Holds the last decoder created. It is null until createDecoder runs, and the output methods
     * below check it before use.
     */
    @Nullable
    public Gav1VideoDecoder decoder;

    public MediaStatsListener playbackCallback = null;

    public Gav1VideoRenderer(long allowedJoiningTimeMs, @Nullable Handler eventHandler, @Nullable VideoRendererEventListener eventListener, int maxDroppedFramesToNotify, MediaStatsListener mediaStatsListener) {
        // Passes the processor count as threads and defaults to 4 input and 4 output buffers.
        this(allowedJoiningTimeMs, eventHandler, eventListener, maxDroppedFramesToNotify, Runtime.getRuntime().availableProcessors(), 4, 4, mediaStatsListener);
    }

    public Gav1VideoRenderer(long allowedJoiningTimeMs, @Nullable Handler eventHandler, @Nullable VideoRendererEventListener eventListener, int maxDroppedFramesToNotify, int threads, int numInputBuffers, int numOutputBuffers, MediaStatsListener mediaStatsListener) {
        // ExoPlayer 2.14 takes DRM from the media source, not from the renderer.
        super(allowedJoiningTimeMs, eventHandler, eventListener, maxDroppedFramesToNotify);
        // The threads argument is ignored; the decoder always runs with two threads.
        this.numThreads = 2;
        this.numInputBuffers = numInputBuffers;
        this.numOutputBuffers = numOutputBuffers;
        this.playbackCallback = mediaStatsListener;
    }

    @Override
    public String getName() {
        return "Gav1VideoRenderer";
    }

    @Override
    public int supportsFormat(Format format) {
        // The MIME comparison ignores case. Any other type, or a missing library, returns 0.
        if ("video/avc".equalsIgnoreCase(format.sampleMimeType) || "video/hevc".equalsIgnoreCase(format.sampleMimeType)) {
            if (FfmpegLibrary.isAvailable()) {
                return 20;
            }
        }
        return 0;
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
    public void onProcessedOutputBuffer(long presentationTimeUs) {
        // Reports each frame's presentation time after the base class has processed its output
        // buffer.
        super.onProcessedOutputBuffer(presentationTimeUs);
        if (this.playbackCallback != null) {
            this.playbackCallback.onVideoFrame(presentationTimeUs);
        }
    }

    @Override
    public void onQueueInputBuffer(VideoDecoderInputBuffer buffer) {
        super.onQueueInputBuffer(buffer);
        if (this.playbackCallback != null) {
            // Hands the listener the buffer's data, timestamp and key-frame flag after the base
            // hook has run.
            this.playbackCallback.onVideoSample(buffer.data, buffer.timeUs, buffer.isKeyFrame());
        }
    }

    @Override
    public void onInputFormatChanged(FormatHolder formatHolder) throws ExoPlaybackException {
        super.onInputFormatChanged(formatHolder);
        if (this.playbackCallback != null) {
            // Passes the new input format from the holder that the base class has just handled.
            this.playbackCallback.onVideoFormatChanged(formatHolder.format);
        }
    }

    @Override
    public void dropOutputBuffer(VideoDecoderOutputBuffer outputBuffer) {
        super.dropOutputBuffer(outputBuffer);
        if (this.playbackCallback != null) {
            // Counted once per dropped buffer, after the base class drops it.
            this.playbackCallback.onVideoFrameDropped();
        }
    }

    @Override
    public Gav1VideoDecoder createDecoder(Format format, @Nullable ExoMediaCrypto mediaCrypto) throws SSZMediaVideoDecoderException {
        // Decoder construction is wrapped in a trace section named createGav1Decoder.
        TraceUtil.beginSection("createGav1Decoder");
        // A maxInputSize of -1 means the format gives no size, so DEFAULT_INPUT_BUFFER_SIZE
        // (737280 bytes) is used.
        int initialInputBufferSize = format.maxInputSize != -1 ? format.maxInputSize : DEFAULT_INPUT_BUFFER_SIZE;
        this.decoder = new Gav1VideoDecoder(this.numInputBuffers, this.numOutputBuffers, initialInputBufferSize, this.numThreads, format);
        TraceUtil.endSection();
        return this.decoder;
    }

    @Override
    public void renderOutputBufferToSurface(VideoDecoderOutputBuffer outputBuffer, Surface surface) throws SSZMediaVideoDecoderException {
        // Throws instead of drawing anything if no decoder has been created yet.
        if (this.decoder == null) {
            throw new SSZMediaVideoDecoderException("Failed to render output buffer to surface: decoder is not initialized.");
        } else {
            this.decoder.renderToSurface(outputBuffer, surface);
            // The buffer is released only after renderToSurface returns.
            outputBuffer.release();
        }
    }

    @Override
    public void setDecoderOutputMode(int outputMode) {
        // If there is no decoder yet, the call does nothing.
        if (this.decoder != null) {
            this.decoder.setOutputMode(outputMode);
        }

    }

    @Override
    public void handleMessage(int messageType, @Nullable Object message) throws ExoPlaybackException {
        // Type 1 is cast to a Surface and type 10000 to a renderer, and both go to setOutput.
        // Every other type goes to the base class.
        if (messageType == 1) {
            this.setOutput((Surface)message);
        } else if (messageType == 10000) {
            // Custom message carrying the output buffer renderer.
            this.setOutput((VideoDecoderOutputBufferRenderer)message);
        } else {
            super.handleMessage(messageType, message);
        }

    }
}
