/*
 * Mixes two PCM inputs into one output with the native ffmpeg library. initMixer takes, for the
 * first input, the second input and the output: sample rate, channel count and sample format,
 * plus a volume (percent) for each input. Use it only when FfmpegLibrary.isAvailable().
 */
package com.dalveren.sz.ffmpeg;

import java.nio.ByteBuffer;

public class FfmpegAudioMixer {
    private long nativeContext;

    public void initMixer(int sampleRate1, int channels1, int format1, float volume1,
            int sampleRate2, int channels2, int format2, float volume2,
            int outSampleRate, int outChannels, int outFormat) {
        if (!FfmpegLibrary.isAvailable()) {
            throw new IllegalStateException("ffmpeg library not available");
        }
        nativeContext = nativeInit(sampleRate1, channels1, format1, volume1, sampleRate2, channels2, format2,
                volume2, outSampleRate, outChannels, outFormat);
    }

    /** Queues size bytes of input inputId; a null buffer with size -1 ends that input. */
    public void dequeueInputBuffer(ByteBuffer buffer, int offset, int size, int inputId) {
        if (nativeContext != 0) {
            nativeQueueBuffer(nativeContext, buffer, offset, size, inputId);
        }
    }

    /** Queues size bytes of input inputId from a native address. */
    public void dequeueInputAddress(long address, int size, int inputId) {
        if (nativeContext != 0) {
            nativeQueueAddress(nativeContext, address, size, inputId);
        }
    }

    /** Writes mixed PCM into buffer from offset; returns the byte count written. */
    public int dequeueOutputBuffer(ByteBuffer buffer, int offset) {
        return nativeContext == 0 ? 0 : nativeDequeueOutput(nativeContext, buffer, offset);
    }

    public void release() {
        if (nativeContext != 0) {
            nativeRelease(nativeContext);
            nativeContext = 0;
        }
    }

    private native long nativeInit(int sampleRate1, int channels1, int format1, float volume1,
            int sampleRate2, int channels2, int format2, float volume2,
            int outSampleRate, int outChannels, int outFormat);

    private native void nativeQueueBuffer(long context, ByteBuffer buffer, int offset, int size, int inputId);

    private native void nativeQueueAddress(long context, long address, int size, int inputId);

    private native int nativeDequeueOutput(long context, ByteBuffer buffer, int offset);

    private native void nativeRelease(long context);
}
