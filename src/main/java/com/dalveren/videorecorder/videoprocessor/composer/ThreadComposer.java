/*
 * Runs the transcode on a single worker thread. start creates an AudioSource from the config,
 * muxer wrapper, handler and engine and starts it; stop interrupts it and waits for it to finish.
 * Pause, resume and seekTo go to PlaybackControls, and release does nothing.
 */
package com.dalveren.videorecorder.videoprocessor.composer;

import com.dalveren.videorecorder.videoprocessor.MuxerWrapper;
import com.dalveren.videorecorder.videoprocessor.VideoProcessHandler;
import com.dalveren.videorecorder.videoprocessor.config.BaseConfig;
import com.dalveren.videorecorder.videoprocessor.internal.AudioSource;
import com.dalveren.videorecorder.videoprocessor.internal.MediaWorker;
import com.dalveren.videorecorder.videoengine.VideoEngine;

public class ThreadComposer implements Composer {

    public final BaseConfig config;
    public final VideoProcessHandler processor;
    public final MuxerWrapper source;
    public final VideoEngine engine;

    public MediaWorker transcodeThread;

    public ThreadComposer(BaseConfig config, MuxerWrapper source, VideoProcessHandler processor, VideoEngine engine) {
        this.config = config;
        this.processor = processor;
        this.source = source;
        this.engine = engine;
    }

    @Override
    public void start() {
        // A second start replaces the field without stopping the earlier worker, which can then no
        // longer be stopped from here.
        transcodeThread = new AudioSource(config, source, processor, engine);
        transcodeThread.start();
    }

    @Override
    public void stop() {
        if (transcodeThread != null) {
            transcodeThread.interrupt();
            try {
                // join makes stop return only after the worker ends; if the wait is interrupted,
                // the worker is interrupted again and dropped.
                transcodeThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
                transcodeThread.interrupt();
            }
            transcodeThread = null;
        }
    }

    @Override
    public void resume() {
        PlaybackControls.resume(this);
    }

    @Override
    public void pause() {
        PlaybackControls.pause(this);
    }

    @Override
    public void release() {

    }

    @Override
    public void seekTo(long time) {
        PlaybackControls.seekTo(this, time);
    }
}
