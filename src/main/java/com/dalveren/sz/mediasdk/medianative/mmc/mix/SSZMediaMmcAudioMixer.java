/*
 * Java front for a native audio mixer: each method forwards to a native function, and
 * mNativeContext holds the native object's pointer. setUp must run before the other calls, and
 * releaseSelf frees the native side. Input is queued per source type, using the mic, BGM and video
 * constants, either as a ByteBuffer or as a raw address. queueOutputBuffer runs nativeProcess to
 * fill the output buffer with mixed audio.
 */
package com.dalveren.sz.mediasdk.medianative.mmc.mix;

import androidx.annotation.Keep;

import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;
import com.dalveren.sz.mediasdk.medianative.mmc.SSZMediaAbsMMCFunc;

import java.nio.ByteBuffer;

@Keep
public class SSZMediaMmcAudioMixer extends SSZMediaAbsMMCFunc {
    /**
     * setVolume divides by this value, so volume 100 becomes level 0.5 and volume 200 becomes 1.0.
     */
    public static final float VOLUME_MAX_VALUE = 200.0f;
    public static final int AUDIO_MIC = 0;
    public static final int AUDIO_BGM = 1;
    public static final int AUDIO_VIDEO = 2;

    // 由 native 层读写的对象指针
    private long mNativeContext;


    @Override
    public void setVolume(int type, int volume) {
        float level = volume / VOLUME_MAX_VALUE;
        // Only the BGM and video types have a level setter. AUDIO_MIC and any other type are
        // ignored here.
        switch (type) {
            case AUDIO_BGM:
                nativeSetBgmLevel(level);
                break;
            case AUDIO_VIDEO:
                nativeSetVideoLevel(level);
                break;
        }
    }


    @Override
    public void setVideoLoudness(float loudness) {
        Logger.info("SSZMediaMmcAudioMixer", "setVideoLoudness loudness=" + loudness);
        nativeSetVideoLoudness(loudness);
    }

    @Override
    public void setBgmLoudness(float loudness) {
        Logger.info("SSZMediaMmcAudioMixer", "setBgmLoudness loudness=" + loudness);
        nativeSetBgmLoudness(loudness);
    }

    private native void nativeSetup();

    private native void nativeRelease();

    private native int nativeSetVoiceEffect(int type, int effect);

    private native void nativeConfigure(int sampRate, int channels);

    private native void nativeFlush(int type);

    private native int nativeGetCachedSize(int type);

    private native int nativeQueueInputAddress(int type, long ptr, int size);

    private native int nativeQueueInputBuffer(int type, ByteBuffer buffer, int size, int pts);

    private native void nativeSetBgmLevel(float level);

    private native void nativeSetBgmLoudness(float loudness);

    private native void nativeSetVideoLevel(float level);

    private native void nativeSetVideoLoudness(float loudness);

    private native int nativeProcess(ByteBuffer buffer, int size);


    @Override
    public void setUp() {
        nativeSetup();
    }

    @Override
    public void releaseSelf() {
        nativeRelease();
    }

    @Override
    public void setVoiceEffect(int type, int effect) {
        nativeSetVoiceEffect(type, effect);
    }

    @Override
    public int addAudio(int type, int size, int pts) {
        return 0;
    }

    @Override
    public void configure(int sampRate, int channels) {
        nativeConfigure(sampRate, channels);
    }

    @Override
    public void flush(int type) {
        nativeFlush(type);
    }

    @Override
    public int getCachedSize(int type) {
        return nativeGetCachedSize(type);
    }

    @Override
    public int queueInputDirectAddress(long ptr, int size, int type) {
        // The Java signature takes type last, while the native call takes it first, so the
        // arguments are reordered here.
        return nativeQueueInputAddress(type, ptr, size);
    }

    @Override
    public int queueInputBuffer(ByteBuffer buffer, int size, int pts, int type) {
        // Same reordering as above: type moves to the front, and size and pts follow the buffer.
        return nativeQueueInputBuffer(type, buffer, size, pts);
    }

    @Override
    public int queueOutputBuffer(ByteBuffer buffer, int maxBytes) {
        // maxBytes limits how much mixed output the native code may write. Its int result is
        // returned unchanged.
        return nativeProcess(buffer, maxBytes);
    }

    @Override
    public void putAudioProcessor(int id, float[] weights, int weightSize) {

    }
}
