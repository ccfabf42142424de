/*
 * Hands encoding to a PreviewPlayer. start passes it the render task, handler and config, and
 * stop, pause, resume, seekTo and release each call the player method of the same name.
 */
package com.dalveren.videorecorder.videoprocessor.composer;

import com.dalveren.videorecorder.offlinerender.OfflineRenderTask;
import com.dalveren.videorecorder.videoengine.view.PreviewPlayer;
import com.dalveren.videorecorder.videoprocessor.VideoProcessHandler;
import com.dalveren.videorecorder.videoprocessor.config.EncodeConfig;

public class ViewComposer implements Composer {
    public final EncodeConfig config;
    public final VideoProcessHandler processor;
    public final OfflineRenderTask renderTask;
    public final PreviewPlayer view;

    /**
     * view and config are the only arguments checked for null here; the others go to the player as
     * given.
     */
    public ViewComposer(EncodeConfig config, PreviewPlayer view, VideoProcessHandler processor, OfflineRenderTask renderTask) {
        this.config = config;
        this.processor = processor;
        this.renderTask = renderTask;
        this.view = view;
    }

    @Override
    public void start() {
        // A null or disabled config skips the start, but the other controls still reach the
        // player.
        if (config == null || !config.enabled){
            return;
        }
        // With no player, every method here does nothing.
        if (view != null) {
            view.startEncode(renderTask, processor, config);
        }
    }

    @Override
    public void stop() {
        if (view != null) {
            view.stop();
        }
    }

    @Override
    public void resume() {
        if (view != null) {
            view.resume();
        }
    }

    @Override
    public void pause() {
        if (view != null) {
            view.pause();
        }
    }

    @Override
    public void release() {
        if (view != null) {
            view.release();
        }
    }

    @Override
    public void seekTo(long time) {
        if (view != null) {
            view.seekTo(time);
        }
    }
}
