/*
 * Picks an encoding path when started and owns the threads it creates. With a new enough Android
 * version, hardware codecs not disabled for the convert scene, and soft encoding not forced, one
 * SoftwareEncodeThread does the work. Otherwise, if the FFmpeg library is available, a video
 * thread and an audio thread run side by side and share one FrameSync. If neither applies, an
 * error goes to the handler. stop tears down whichever threads exist, and pause, resume and seekTo
 * go to PlaybackControls.
 */
package com.dalveren.videorecorder.videoprocessor.composer;

import android.os.Build;

import com.dalveren.sz.ffmpeg.FfmpegLibrary;
import com.dalveren.szconfigurationcenter.ConfigurationCenter;
import com.dalveren.szconfigurationcenter.SceneType;
import com.dalveren.videorecorder.offlinerender.OfflineRenderTask;
import com.dalveren.videorecorder.videoprocessor.MuxerWrapper;
import com.dalveren.videorecorder.videoprocessor.VideoProcessHandler;
import com.dalveren.videorecorder.videoprocessor.config.EncodeConfig;
import com.dalveren.videorecorder.videoprocessor.internal.AudioEncodeThread;
import com.dalveren.videorecorder.videoprocessor.internal.FrameSync;
import com.dalveren.videorecorder.videoprocessor.internal.SoftwareEncodeThread;
import com.dalveren.videorecorder.videoprocessor.internal.VideoEncodeThread;

import java.util.List;

public class AdaptiveComposer implements Composer {
    public final EncodeConfig config;
    public final VideoProcessHandler processor;
    public final com.dalveren.videorecorder.videoprocessor.MuxerWrapper source;
    public final List<OfflineRenderTask> renderTasks;

    public SoftwareEncodeThread encodeThread;
    public VideoEncodeThread videoThread;
    public AudioEncodeThread audioThread;

    /**
     * Created only on the FFmpeg path and shared by the two threads started there.
     */
    public FrameSync sharedState;

    public AdaptiveComposer(EncodeConfig config, MuxerWrapper source, VideoProcessHandler processor, List<OfflineRenderTask> renderTasks) {
        this.config = config;
        this.processor = processor;
        this.source = source;
        this.renderTasks = renderTasks;
    }

    @Override
    public void start() {
        // A null or disabled config starts nothing and sends nothing to the handler from here.
        if (config == null || !config.enabled){
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && !ConfigurationCenter.getInstance().isHardCodecDisabled(SceneType.SCENE_CONVERT)
                && !config.forceSoftEncode) {
            encodeThread = new SoftwareEncodeThread(config, source, processor, renderTasks);
            encodeThread.start();
        }else if(FfmpegLibrary.isAvailable()){

            sharedState = new FrameSync();
            videoThread = new VideoEncodeThread(config, processor, sharedState, renderTasks);
            audioThread = new AudioEncodeThread(config, source, processor, sharedState);

            videoThread.start();
            audioThread.start();
        }else {
            // postError queues message 101, which takes the handler's error path.
            processor.postError(new Exception("Hard Or Soft both failed!"));
        }
    }

    @Override
    public void stop() {
        // Each worker is interrupted and then joined, so stop returns after the worker ends. If
        // this thread is interrupted while waiting, the worker is interrupted again and the
        // reference is dropped without waiting further.
        if (encodeThread != null) {
            encodeThread.interrupt();
            try {
                encodeThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
                encodeThread.interrupt();
            }
            encodeThread = null;
        }
        if(audioThread != null){ // FFmpeg path: audio thread
            audioThread.interrupt();
            try {
                audioThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
                audioThread.interrupt();
            }
            audioThread = null;
        }
        if(videoThread != null){ // FFmpeg path: video thread
            // The video thread is stopped through its own stop method, and any Throwable is
            // swallowed; in that case videoThread stays set.
            try {
                videoThread.stop();
                videoThread = null;
            } catch (Throwable ignored) {
            }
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

    /**
     * Does nothing; thread teardown happens only in stop.
     */
    @Override
    public void release() {

    }

    @Override
    public void seekTo(long time) {
        PlaybackControls.seekTo(this, time);
    }

}
