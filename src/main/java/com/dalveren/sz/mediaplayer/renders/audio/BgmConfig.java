package com.dalveren.sz.mediaplayer.renders.audio;

/**
 * A background track for BgmAudioProcessor: the file, the part of it that loops (microseconds),
 * the volumes (percent, 100 leaves samples unchanged) and which decoder is tried first.
 */
public class BgmConfig {
    public String path;
    public long startTimeUs;
    public long endTimeUs;
    public int mainVolume = 100;
    public int bgmVolume = 100;
    public boolean preferFfmpeg;
}
