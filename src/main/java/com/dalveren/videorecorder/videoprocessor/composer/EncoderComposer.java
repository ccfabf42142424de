/*
 * Drives a VideoEngine through an EngineController. start builds a new controller and tells it to
 * start, and pause, resume, seekTo and release are forwarded to it. Before start runs, or after
 * stop, every control call is ignored.
 */
package com.dalveren.videorecorder.videoprocessor.composer;

import com.dalveren.videorecorder.videoprocessor.VideoProcessHandler;
import com.dalveren.videorecorder.videoprocessor.config.BaseConfig;
import com.dalveren.videorecorder.videoprocessor.internal.EngineController;
import com.dalveren.videorecorder.videoengine.VideoEngine;

public class EncoderComposer implements Composer {
    public final BaseConfig config;
    public final VideoProcessHandler processor;
    public final VideoEngine engine;

    public EngineController transcoder;

    public EncoderComposer(BaseConfig config, VideoProcessHandler processor, VideoEngine engine) {
        this.config = config;
        this.processor = processor;
        this.engine = engine;
    }

    @Override
    public void resume() {
        if (transcoder != null) {
            transcoder.notifyResume();
        }
    }


    @Override
    public void pause() {
        if (transcoder != null) {
            transcoder.notifyPause();
        }
    }

    @Override
    public void release() {
        if (transcoder != null) {
            transcoder.notifyRelease();
        }
    }

    @Override
    public void seekTo(long time) {
        if (transcoder != null) {
            transcoder.notifySeek(time);
        }
    }

    @Override
    public void start() {
        // Each start replaces the controller without notifying the previous one.
        transcoder = new EngineController(config, processor, engine, 0L);
        transcoder.notifyStart();
    }

    @Override
    public void stop() {
        // stop sends notifyResume and then drops the controller, so later calls reach nothing.
        if (transcoder != null) {
            transcoder.notifyResume();
            transcoder = null;
        }
    }
}
