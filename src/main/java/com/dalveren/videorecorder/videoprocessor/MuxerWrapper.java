package com.dalveren.videorecorder.videoprocessor;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

/**
 * The output file as the media workers see it: each adds its track by sample type, then writes
 * its samples to that track.
 */
public interface MuxerWrapper {
    void addTrack(MediaFormat format, SampleType type);

    void writeSampleData(SampleType type, ByteBuffer buffer, MediaCodec.BufferInfo info);
}
