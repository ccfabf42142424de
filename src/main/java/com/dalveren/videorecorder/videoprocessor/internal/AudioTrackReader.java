package com.dalveren.videorecorder.videoprocessor.internal;

import com.dalveren.videorecorder.videoprocessor.VideoProcessHandler;
import com.dalveren.videorecorder.videoprocessor.config.BaseConfig;

import java.io.File;

/**
 * Stand-in for the engine's audio decoder (not part of this build). prepare checks the file;
 * readNext decodes nothing and hands the listener the end of stream (flags 4) once.
 */
public class AudioTrackReader {
    public final String filePath;
    public final BaseConfig config;
    public final VideoProcessHandler handler;
    public final BufferListener listener;
    public final int index;
    public final long totalDurationUs;
    public final long clipStartUs;
    public final long clipEndUs;
    private boolean finished;

    public AudioTrackReader(String filePath, BaseConfig config, VideoProcessHandler handler, BufferListener listener,
            int index, long totalDurationUs, long clipStartUs, long clipEndUs) {
        this.filePath = filePath;
        this.config = config;
        this.handler = handler;
        this.listener = listener;
        this.index = index;
        this.totalDurationUs = totalDurationUs;
        this.clipStartUs = clipStartUs;
        this.clipEndUs = clipEndUs;
    }

    public boolean prepare() {
        return filePath != null && new File(filePath).exists();
    }

    public void readNext() {
        if (finished) {
            return;
        }
        finished = true;
        if (listener != null) {
            listener.onInputBuffer(0L, 0, index, 4);
        }
    }

    public boolean isFinished() {
        return finished;
    }

    public void release() {
        finished = true;
    }
}
