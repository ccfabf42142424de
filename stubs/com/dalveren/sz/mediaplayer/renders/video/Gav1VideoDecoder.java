/*
 * STAND-IN for the media SDK's native software video decoder (gav1/ffmpeg), whose native part no
 * served package has. Gav1VideoRenderer offers itself only when FfmpegLibrary.isAvailable(); without
 * the native library this decoder is never asked to decode. If it is, every buffer fails with a
 * decoder error, and rendering to a surface fails the same way. The output mode is kept.
 */
package com.dalveren.sz.mediaplayer.renders.video;

import android.view.Surface;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.SimpleDecoder;
import com.google.android.exoplayer2.video.VideoDecoderInputBuffer;
import com.google.android.exoplayer2.video.VideoDecoderOutputBuffer;
import com.dalveren.sz.mediaplayer.exception.SSZMediaVideoDecoderException;

public final class Gav1VideoDecoder extends SimpleDecoder<VideoDecoderInputBuffer, VideoDecoderOutputBuffer, SSZMediaVideoDecoderException> {
    private final int threads;
    private volatile int outputMode;

    public Gav1VideoDecoder(int numInputBuffers, int numOutputBuffers, int initialInputBufferSize, int threads, Format format) {
        super(new VideoDecoderInputBuffer[numInputBuffers], new VideoDecoderOutputBuffer[numOutputBuffers]);
        this.threads = threads;
        setInitialInputBufferSize(initialInputBufferSize);
    }

    @Override
    public String getName() {
        return "gav1-stand-in";
    }

    public void setOutputMode(int outputMode) {
        this.outputMode = outputMode;
    }

    public void renderToSurface(VideoDecoderOutputBuffer outputBuffer, Surface surface) throws SSZMediaVideoDecoderException {
        throw new SSZMediaVideoDecoderException("native video decoder is not part of this build");
    }

    @Override
    protected VideoDecoderInputBuffer createInputBuffer() {
        return new VideoDecoderInputBuffer(VideoDecoderInputBuffer.BUFFER_REPLACEMENT_MODE_DIRECT);
    }

    @Override
    protected VideoDecoderOutputBuffer createOutputBuffer() {
        return new VideoDecoderOutputBuffer(this::releaseOutputBuffer);
    }

    @Override
    protected SSZMediaVideoDecoderException createUnexpectedDecodeException(Throwable error) {
        return new SSZMediaVideoDecoderException("Unexpected decode error", error);
    }

    @Nullable
    @Override
    protected SSZMediaVideoDecoderException decode(VideoDecoderInputBuffer inputBuffer, VideoDecoderOutputBuffer outputBuffer, boolean reset) {
        return new SSZMediaVideoDecoderException("native video decoder is not part of this build");
    }
}
