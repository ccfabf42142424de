/*
 * Forwards lifecycle requests to a VideoEngine as numbered messages: start sends 1, resume 2,
 * finish 3, pause 4 and seek 5 with its position, while release calls the engine directly.
 * notifyStart must come first, because it is the only call that hands the engine the config and
 * handler. Every method does nothing when the engine is null.
 */
package com.dalveren.videorecorder.videoprocessor.internal;

import com.dalveren.videorecorder.videoengine.VideoEngine;
import com.dalveren.videorecorder.videoprocessor.VideoProcessHandler;
import com.dalveren.videorecorder.videoprocessor.config.BaseConfig;

public class EngineController {

    public final BaseConfig config;
    public final VideoEngine engine;
    public final VideoProcessHandler handler;

    public EngineController(final BaseConfig config, final VideoProcessHandler handler,
            final VideoEngine engine, final long timeOffsetUs) {
        this.config = config;
        this.handler = handler;
        this.engine = engine;

        long outputEndUs = config.outputEndUs;
        long outputStartUs = config.outputStartUs;
    }

    public void notifyFinish() {
        if (engine != null) {
            engine.sendMessage(3, null);
        }
    }

    public void notifyRelease() {
        if (engine != null) {
            engine.release();
        }
    }

    public void notifyPause() {
        if (engine != null) {
            engine.sendMessage(4, null);
        }
    }

    public void notifySeek(long us) {
        if (engine != null) {
            // The seek position is passed as the message payload.
            engine.sendMessage(5, us);
        }
    }

    public void notifyStart() {
        if (engine != null) {
            engine.setConfig(config);
            engine.setHandler(handler, null);
            engine.sendMessage(1, null);
        }
    }

    public void notifyResume() {
        if (engine != null) {
            engine.sendMessage(2, null);
        }
    }
}
