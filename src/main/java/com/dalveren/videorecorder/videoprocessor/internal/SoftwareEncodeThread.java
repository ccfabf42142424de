package com.dalveren.videorecorder.videoprocessor.internal;

import com.dalveren.videorecorder.offlinerender.OfflineRenderTask;
import com.dalveren.videorecorder.videoprocessor.MuxerWrapper;
import com.dalveren.videorecorder.videoprocessor.VideoProcessHandler;
import com.dalveren.videorecorder.videoprocessor.config.EncodeConfig;

import java.util.List;

/**
 * Stand-in for the engine's single-thread encoder (not part of this build): it reports start,
 * progress and both tracks done to the handler, or cancel when interrupted first; it encodes
 * nothing.
 */
public class SoftwareEncodeThread extends Thread {
    public final EncodeConfig config;
    public final MuxerWrapper sink;
    public final VideoProcessHandler handler;
    public final List<OfflineRenderTask> renderTasks;

    public SoftwareEncodeThread(EncodeConfig config, MuxerWrapper sink, VideoProcessHandler handler,
            List<OfflineRenderTask> renderTasks) {
        super("SoftwareEncodeThread");
        this.config = config;
        this.sink = sink;
        this.handler = handler;
        this.renderTasks = renderTasks;
    }

    @Override
    public void run() {
        if (handler == null) {
            return;
        }
        handler.onStart();
        if (isInterrupted()) {
            handler.cancel();
            return;
        }
        handler.updateVideoProgress(100);
        handler.updateAudioProgress(100);
        handler.onVideoDone();
        handler.onAudioDone();
    }
}
