/*
 * The player's playback options: buffer sizes in seconds (a fixed buffer, or one that grows from
 * the minimum to the maximum by an increment at an interval), load retries (count, interval in
 * seconds), how often progress is reported (ms), looping and software decoding.
 */
package com.dalveren.sz.mediaplayer.contracts;

public class BufferConfig implements ConfigProvider {
    private float bufferSec = 5f;
    private float minBufferSec = 2.5f;
    private float maxBufferSec = 15f;
    private boolean bufferGrowthEnabled;
    private long bufferIncrementMs = 1000L;
    private long bufferIncrementIntervalMs = 1000L;
    private int retryCount = 3;
    private int retryInterval = 3;
    private long progressInterval = 500L;
    private boolean loop;
    private boolean videoSoftwareDecode;
    private boolean audioSoftwareDecode;

    /** A copy of the options given; the defaults for null. */
    public static BufferConfig from(ConfigProvider options) {
        BufferConfig config = new BufferConfig();
        if (options != null) {
            config.bufferSec = options.getBufferSec();
            config.minBufferSec = options.getMinBufferSec();
            config.maxBufferSec = options.getMaxBufferSec();
            config.bufferGrowthEnabled = options.isBufferGrowthEnabled();
            config.bufferIncrementMs = options.getBufferIncrementMs();
            config.bufferIncrementIntervalMs = options.getBufferIncrementIntervalMs();
            config.retryCount = options.getRetryCount();
            config.retryInterval = options.getRetryInterval();
            config.progressInterval = options.getProgressInterval();
            config.loop = options.isLoop();
            config.videoSoftwareDecode = options.isVideoSoftwareDecode();
            config.audioSoftwareDecode = options.isAudioSoftwareDecode();
        }
        return config;
    }

    @Override
    public float getBufferSec() {
        return bufferSec;
    }

    public void setBufferSec(float bufferSec) {
        this.bufferSec = bufferSec;
    }

    @Override
    public float getMinBufferSec() {
        return minBufferSec;
    }

    public void setMinBufferSec(float minBufferSec) {
        this.minBufferSec = minBufferSec;
    }

    @Override
    public float getMaxBufferSec() {
        return maxBufferSec;
    }

    public void setMaxBufferSec(float maxBufferSec) {
        this.maxBufferSec = maxBufferSec;
    }

    @Override
    public boolean isBufferGrowthEnabled() {
        return bufferGrowthEnabled;
    }

    public void setBufferGrowthEnabled(boolean bufferGrowthEnabled) {
        this.bufferGrowthEnabled = bufferGrowthEnabled;
    }

    @Override
    public long getBufferIncrementMs() {
        return bufferIncrementMs;
    }

    @Override
    public long getBufferIncrementIntervalMs() {
        return bufferIncrementIntervalMs;
    }

    @Override
    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public int getRetryInterval() {
        return retryInterval;
    }

    @Override
    public long getProgressInterval() {
        return progressInterval;
    }

    @Override
    public boolean isLoop() {
        return loop;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    @Override
    public boolean isVideoSoftwareDecode() {
        return videoSoftwareDecode;
    }

    public void setVideoSoftwareDecode(boolean videoSoftwareDecode) {
        this.videoSoftwareDecode = videoSoftwareDecode;
    }

    @Override
    public boolean isAudioSoftwareDecode() {
        return audioSoftwareDecode;
    }

    public void setAudioSoftwareDecode(boolean audioSoftwareDecode) {
        this.audioSoftwareDecode = audioSoftwareDecode;
    }
}
