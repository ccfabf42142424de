package com.dalveren.sz.mediasdk.medianative.mmc;

import java.nio.ByteBuffer;

/**
 * The calls every audio function of the native media engine offers: set up and release, the
 * format, per-source input (mic, BGM or video) with its volume, loudness and voice effect, and
 * the processed output.
 */
public abstract class SSZMediaAbsMMCFunc {

    public abstract void setUp();

    public abstract void releaseSelf();

    public abstract void configure(int sampRate, int channels);

    public abstract void setVolume(int type, int volume);

    public abstract void setVideoLoudness(float loudness);

    public abstract void setBgmLoudness(float loudness);

    public abstract void setVoiceEffect(int type, int effect);

    public abstract int addAudio(int type, int size, int pts);

    public abstract void flush(int type);

    public abstract int getCachedSize(int type);

    public abstract int queueInputDirectAddress(long ptr, int size, int type);

    public abstract int queueInputBuffer(ByteBuffer buffer, int size, int pts, int type);

    public abstract int queueOutputBuffer(ByteBuffer buffer, int maxBytes);

    public abstract void putAudioProcessor(int id, float[] weights, int weightSize);
}
