package com.dalveren.videorecorder.videoengine;

import android.os.Handler;

import com.dalveren.videorecorder.videoprocessor.VideoProcessHandler;
import com.dalveren.videorecorder.videoprocessor.config.BaseConfig;

/**
 * Stand-in for the GL video engine (the renderer/encoder is not part of this build). It keeps the
 * state the callers drive through message codes (1 start, 2 resume, 3 finish, 4 pause, 5 seek) and
 * reports start, progress and completion to the process handler; it renders and encodes nothing.
 */
public class VideoEngine {
    private BaseConfig config;
    private VideoProcessHandler handler;
    private Handler callbackHandler;
    private boolean started;
    private boolean paused;
    private boolean finished;
    private boolean released;
    private long positionUs;

    public void setConfig(BaseConfig config) {
        this.config = config;
    }

    public void setHandler(VideoProcessHandler handler, Handler callbackHandler) {
        this.handler = handler;
        this.callbackHandler = callbackHandler;
    }

    public synchronized void sendMessage(int what, Object obj) {
        if (released) {
            return;
        }
        switch (what) {
            case 1:
                started = true;
                paused = false;
                finished = false;
                positionUs = config != null ? config.outputStartUs : 0L;
                if (handler != null) {
                    handler.onStart();
                }
                break;
            case 2:
                paused = false;
                break;
            case 3:
                if (started && !finished) {
                    finished = true;
                    positionUs = config != null ? config.outputEndUs : positionUs;
                    if (handler != null) {
                        handler.updateVideoProgress(100);
                        handler.updateAudioProgress(100);
                        handler.onVideoDone();
                        handler.onAudioDone();
                    }
                }
                break;
            case 4:
                paused = true;
                break;
            case 5:
                if (obj instanceof Long) {
                    positionUs = (Long) obj;
                }
                break;
            default:
                break;
        }
    }

    public synchronized void release() {
        released = true;
        started = false;
        handler = null;
        callbackHandler = null;
    }

    public boolean isPaused() {
        return paused;
    }

    public long getPositionUs() {
        return positionUs;
    }
}
