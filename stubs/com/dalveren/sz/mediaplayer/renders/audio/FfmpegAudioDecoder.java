/*
 * STAND-IN for the media SDK's ffmpeg audio decoder, whose native part no served package has.
 * FfmpegAudioRenderer offers itself only when FfmpegLibrary.isAvailable(); without the native
 * library this decoder is never asked to decode. If it is, every buffer fails with a decoder error.
 * It reports the stream's channel count and sample rate and the output encoding it was set up for.
 */
package com.dalveren.sz.mediaplayer.renders.audio;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.decoder.SimpleDecoder;
import com.google.android.exoplayer2.decoder.SimpleOutputBuffer;
import com.dalveren.sz.mediaplayer.contracts.MediaStatsListener;
import com.dalveren.sz.mediaplayer.exception.SSZMediaAudioDecoderException;

public final class FfmpegAudioDecoder extends SimpleDecoder<DecoderInputBuffer, SimpleOutputBuffer, SSZMediaAudioDecoderException> {
    private final Format format;
    private final boolean outputFloat;

    public FfmpegAudioDecoder(int numInputBuffers, int numOutputBuffers, int initialInputBufferSize, Format format,
                              boolean outputFloat, @Nullable MediaStatsListener listener) {
        super(new DecoderInputBuffer[numInputBuffers], new SimpleOutputBuffer[numOutputBuffers]);
        this.format = format;
        this.outputFloat = outputFloat;
        setInitialInputBufferSize(initialInputBufferSize);
    }

    @Override
    public String getName() {
        return "ffmpeg-stand-in";
    }

    @Override
    protected DecoderInputBuffer createInputBuffer() {
        return new DecoderInputBuffer(DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_DIRECT);
    }

    @Override
    protected SimpleOutputBuffer createOutputBuffer() {
        return new SimpleOutputBuffer(this::releaseOutputBuffer);
    }

    @Override
    protected SSZMediaAudioDecoderException createUnexpectedDecodeException(Throwable error) {
        return new SSZMediaAudioDecoderException("Unexpected decode error", error);
    }

    @Nullable
    @Override
    protected SSZMediaAudioDecoderException decode(DecoderInputBuffer inputBuffer, SimpleOutputBuffer outputBuffer, boolean reset) {
        return new SSZMediaAudioDecoderException("ffmpeg native decoder is not part of this build");
    }

    public int getChannelCount() {
        return format.channelCount;
    }

    public int getSampleRate() {
        return format.sampleRate;
    }

    public int getEncoding() {
        return outputFloat ? C.ENCODING_PCM_FLOAT : C.ENCODING_PCM_16BIT;
    }
}
