package com.dalveren.videorecorder.videoprocessor.config;

/**
 * One audio source of a transcode: the file, the span clipStartUs..clipEndUs taken from it, the
 * span outputStartUs..outputEndUs it fills in the output, and its PCM format and volume for
 * mixing. All times are in microseconds.
 */
public class BaseConfig {
    public String filePath;
    public long clipStartUs;
    public long clipEndUs;
    public long outputStartUs;
    public long outputEndUs;
    public int sampleRate;
    /**
     * An android.media.AudioFormat channel mask, e.g. CHANNEL_OUT_STEREO.
     */
    public int channelConfig;
    public float volume;
}
