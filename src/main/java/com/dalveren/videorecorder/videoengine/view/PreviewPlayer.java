package com.dalveren.videorecorder.videoengine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dalveren.videorecorder.offlinerender.OfflineRenderTask;
import com.dalveren.videorecorder.videoprocessor.VideoProcessHandler;
import com.dalveren.videorecorder.videoprocessor.config.EncodeConfig;

/**
 * Stand-in for the video engine's preview/encode view (the GL renderer is not part of this build).
 * It keeps the play state and seek position, and an encode run reports start, progress and
 * completion to its process handler; it draws and encodes nothing.
 */
public class PreviewPlayer extends View {
    private OfflineRenderTask renderTask;
    private VideoProcessHandler handler;
    private EncodeConfig config;
    private boolean playing;
    private long positionUs;

    public PreviewPlayer(Context context) {
        super(context);
    }

    public PreviewPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startEncode(OfflineRenderTask renderTask, VideoProcessHandler handler, EncodeConfig config) {
        this.renderTask = renderTask;
        this.handler = handler;
        this.config = config;
        playing = true;
        if (handler != null) {
            handler.onStart();
            handler.updateVideoProgress(100);
            handler.updateAudioProgress(100);
            handler.onVideoDone();
            handler.onAudioDone();
        }
        playing = false;
    }

    public void stop() {
        playing = false;
        positionUs = 0L;
    }

    public void resume() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void seekTo(long timeUs) {
        positionUs = timeUs;
    }

    public void release() {
        playing = false;
        renderTask = null;
        handler = null;
        config = null;
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getPositionUs() {
        return positionUs;
    }
}
