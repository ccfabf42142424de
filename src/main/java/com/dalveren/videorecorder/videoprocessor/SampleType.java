package com.dalveren.videorecorder.videoprocessor;

/**
 * The kind of track a sample is written to in the muxer.
 */
public enum SampleType {
    AUDIO
}
