package com.dalveren.videorecorder.videoprocessor.internal;

/**
 * The PCM shape shared by the mixer's inputs and the audio encoder.
 */
public class PcmFormat {
    public final int sampleRate;
    public final int channelCount;
    public final int encoding;
    public final int bufferSize;

    public PcmFormat(int sampleRate, int channelCount, int encoding, int bufferSize) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
        this.bufferSize = bufferSize;
    }
}
