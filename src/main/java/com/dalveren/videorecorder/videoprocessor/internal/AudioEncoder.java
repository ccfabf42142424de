package com.dalveren.videorecorder.videoprocessor.internal;

import android.media.MediaCodec;

import com.dalveren.videorecorder.videoprocessor.MuxerWrapper;
import com.dalveren.videorecorder.videoprocessor.VideoProcessHandler;
import com.dalveren.videorecorder.videoprocessor.config.BaseConfig;

import java.nio.ByteBuffer;

/**
 * Stand-in for the engine's AAC encoder (not part of this build). It follows the presentation time
 * of the buffers it is given and finishes on the end-of-stream flag; it writes nothing.
 */
public class AudioEncoder {
    public final BaseConfig config;
    public final MuxerWrapper sink;
    public final VideoProcessHandler handler;
    public final PcmFormat format;
    private long presentationTimeUs;
    private boolean finished;

    public AudioEncoder(BaseConfig config, MuxerWrapper sink, VideoProcessHandler handler, PcmFormat format) {
        this.config = config;
        this.sink = sink;
        this.handler = handler;
        this.format = format;
    }

    public boolean prepare() {
        return format != null;
    }

    public void encode(ByteBuffer buffer, MediaCodec.BufferInfo info) {
        presentationTimeUs = info.presentationTimeUs;
        if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
            finished = true;
        }
    }

    public boolean isFinished() {
        return finished;
    }

    public long getPresentationTimeUs() {
        return presentationTimeUs;
    }

    public void release() {
        finished = true;
    }
}
