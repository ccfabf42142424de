package com.dalveren.videorecorder.videoprocessor.internal;

import com.dalveren.videorecorder.videoengine.VideoEngine;
import com.dalveren.videorecorder.videoprocessor.MuxerWrapper;
import com.dalveren.videorecorder.videoprocessor.VideoProcessHandler;
import com.dalveren.videorecorder.videoprocessor.config.BaseConfig;

import java.io.File;

/**
 * Stand-in for the engine's audio source worker (not part of this build): it checks the source
 * file, then reports audio progress and audio done (or an error, or cancel when interrupted); it
 * moves no samples.
 */
public class AudioSource extends MediaWorker {
    public final BaseConfig config;
    public final MuxerWrapper sink;
    public final VideoProcessHandler handler;
    public final VideoEngine engine;

    public AudioSource(BaseConfig config, MuxerWrapper sink, VideoProcessHandler handler, VideoEngine engine) {
        super("AudioSource");
        this.config = config;
        this.sink = sink;
        this.handler = handler;
        this.engine = engine;
    }

    @Override
    public boolean setUp() {
        return config != null && config.filePath != null && new File(config.filePath).exists();
    }

    @Override
    public void run() {
        if (handler == null) {
            return;
        }
        if (!setUp()) {
            handler.postErrorMessage("AudioSource setup failed, no audio at " + (config == null ? null : config.filePath));
            return;
        }
        if (isInterrupted() || isStopThread) {
            handler.cancel();
            return;
        }
        currentPresentationMs = (config.outputEndUs - config.outputStartUs) / 1000;
        handler.updateAudioProgress(100);
        handler.onAudioDone();
    }
}
