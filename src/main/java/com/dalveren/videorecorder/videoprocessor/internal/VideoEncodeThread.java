package com.dalveren.videorecorder.videoprocessor.internal;

import com.dalveren.videorecorder.offlinerender.OfflineRenderTask;
import com.dalveren.videorecorder.videoprocessor.VideoProcessHandler;
import com.dalveren.videorecorder.videoprocessor.config.EncodeConfig;

import java.util.List;

/**
 * Stand-in for the engine's FFmpeg video encode thread (not part of this build): start reports the
 * job start, video progress and video done, then releases the audio side through the FrameSync;
 * it encodes nothing.
 */
public class VideoEncodeThread {
    public final EncodeConfig config;
    public final VideoProcessHandler handler;
    public final FrameSync frameSync;
    public final List<OfflineRenderTask> renderTasks;
    private Thread worker;

    public VideoEncodeThread(EncodeConfig config, VideoProcessHandler handler, FrameSync frameSync,
            List<OfflineRenderTask> renderTasks) {
        this.config = config;
        this.handler = handler;
        this.frameSync = frameSync;
        this.renderTasks = renderTasks;
    }

    public synchronized void start() {
        if (worker != null) {
            return;
        }
        worker = new Thread("VideoEncodeThread") {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onStart();
                    handler.updateVideoProgress(100);
                    handler.onVideoDone();
                }
                if (frameSync != null) {
                    frameSync.finishVideo();
                }
            }
        };
        worker.start();
    }

    public synchronized void stop() throws InterruptedException {
        if (worker != null) {
            worker.interrupt();
            worker.join();
            worker = null;
        }
    }
}
