/*
 * Decodes compressed audio with the native ffmpeg library. Decoded PCM comes back through the
 * callback by native address. Use it only when FfmpegLibrary.isAvailable().
 */
package com.dalveren.sz.ffmpeg;

import java.nio.ByteBuffer;

public class SZFfmpegAudio {

    /** Receives the decoder's output. */
    public interface ISZFfmpegAuidoCallback {
        void onAudioFrame(long address, int size, long timeUs, int timeScale);

        void onAudioOutputFormatChange(int sampleRate, int channelCount);
    }

    private final String codecName;
    private final int sampleRate;
    private final int channelCount;
    private ISZFfmpegAuidoCallback callback;
    private ByteBuffer initialData;
    private long nativeContext;

    public SZFfmpegAudio(String codecName, int sampleRate, int channelCount) {
        this.codecName = codecName;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
    }

    public void setCallback(ISZFfmpegAuidoCallback callback) {
        this.callback = callback;
    }

    public void setInitialData(ByteBuffer initialData) {
        this.initialData = initialData;
    }

    public void start() {
        if (!FfmpegLibrary.isAvailable()) {
            throw new IllegalStateException("ffmpeg library not available");
        }
        byte[] extra = null;
        if (initialData != null) {
            ByteBuffer copy = initialData.duplicate();
            extra = new byte[copy.remaining()];
            copy.get(extra);
        }
        nativeContext = nativeInit(codecName, sampleRate, channelCount, extra);
    }

    public void queueInputBuffer(ByteBuffer buffer, int offset, int size, long timeUs, int flags) {
        if (nativeContext != 0) {
            nativeDecode(nativeContext, buffer, offset, size, timeUs, flags);
        }
    }

    /** Called from native code for each decoded frame. */
    void onFrame(long address, int size, long timeUs, int timeScale) {
        if (callback != null) {
            callback.onAudioFrame(address, size, timeUs, timeScale);
        }
    }

    /** Called from native code when the output format changes. */
    void onFormatChange(int newSampleRate, int newChannelCount) {
        if (callback != null) {
            callback.onAudioOutputFormatChange(newSampleRate, newChannelCount);
        }
    }

    public void stop() {
        if (nativeContext != 0) {
            nativeFlush(nativeContext);
        }
    }

    public void release() {
        if (nativeContext != 0) {
            nativeRelease(nativeContext);
            nativeContext = 0;
        }
    }

    private native long nativeInit(String codecName, int sampleRate, int channelCount, byte[] extraData);

    private native void nativeDecode(long context, ByteBuffer buffer, int offset, int size, long timeUs, int flags);

    private native void nativeFlush(long context);

    private native void nativeRelease(long context);
}
