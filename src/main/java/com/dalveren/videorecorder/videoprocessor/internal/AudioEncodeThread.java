package com.dalveren.videorecorder.videoprocessor.internal;

import com.dalveren.videorecorder.videoprocessor.MuxerWrapper;
import com.dalveren.videorecorder.videoprocessor.VideoProcessHandler;
import com.dalveren.videorecorder.videoprocessor.config.EncodeConfig;

/**
 * Stand-in for the engine's FFmpeg audio encode thread (not part of this build): it waits for the
 * video side through the FrameSync, then reports audio progress and audio done, or cancel when
 * interrupted; it encodes nothing.
 */
public class AudioEncodeThread extends Thread {
    public final EncodeConfig config;
    public final MuxerWrapper sink;
    public final VideoProcessHandler handler;
    public final FrameSync frameSync;

    public AudioEncodeThread(EncodeConfig config, MuxerWrapper sink, VideoProcessHandler handler, FrameSync frameSync) {
        super("AudioEncodeThread");
        this.config = config;
        this.sink = sink;
        this.handler = handler;
        this.frameSync = frameSync;
    }

    @Override
    public void run() {
        try {
            if (frameSync != null) {
                frameSync.awaitVideo();
            }
        } catch (InterruptedException e) {
            if (handler != null) {
                handler.cancel();
            }
            return;
        }
        if (handler != null) {
            handler.updateAudioProgress(100);
            handler.onAudioDone();
        }
    }
}
