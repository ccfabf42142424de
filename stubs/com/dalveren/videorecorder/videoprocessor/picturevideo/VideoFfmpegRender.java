/*
 * STAND-IN for the media SDK's ffmpeg video render task, which decodes a video through the native
 * ffmpeg library (not in any served package). Its callers build it only when
 * FfmpegLibrary.isAvailable(); this stand-in has no decoder behind it, so it cannot open any
 * source: initData and initSurface answer false and the callers fall back to
 * PictureVideoRenderer (MediaCodec). It keeps what the builder set and reports that span.
 */
package com.dalveren.videorecorder.videoprocessor.picturevideo;

import com.dalveren.videorecorder.offlinerender.OfflineRenderTask;
import com.dalveren.videorecorder.videoengine.render.RenderRange;
import com.dalveren.videorecorder.videoprocessor.config.EncodeConfig;

public class VideoFfmpegRender implements OfflineRenderTask {
    private String path;
    private RenderRange renderRange;
    private long startTime;
    private long endTime = Long.MAX_VALUE;
    private boolean loop;

    private VideoFfmpegRender() {
    }

    @Override
    public boolean initData() {
        return false;
    }

    @Override
    public boolean initSurface(EncodeConfig config) {
        return false;
    }

    @Override
    public boolean initSurface(EncodeConfig config, boolean inAction) {
        return false;
    }

    @Override
    public long render(long pts) {
        return -1;
    }

    @Override
    public long renderInAction(long pts) {
        return -1;
    }

    @Override
    public void seekTo(long pts) {
    }

    @Override
    public long getDuration() {
        return endTime - startTime;
    }

    @Override
    public int getRenderType() {
        return 1;
    }

    @Override
    public void updateRange(long start, long end) {
        this.startTime = start;
        this.endTime = end;
    }

    @Override
    public void release() {
    }

    public static class FfmpegRenderBuilder {
        private String path;
        private RenderRange renderRange;
        private long startTime;
        private boolean loop;

        public FfmpegRenderBuilder setRenderRange(RenderRange renderRange) {
            this.renderRange = renderRange;
            return this;
        }

        public FfmpegRenderBuilder setPath(String path) {
            this.path = path;
            return this;
        }

        public FfmpegRenderBuilder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public FfmpegRenderBuilder setLoop(boolean loop) {
            this.loop = loop;
            return this;
        }

        public VideoFfmpegRender build() {
            VideoFfmpegRender render = new VideoFfmpegRender();
            render.path = path;
            render.renderRange = renderRange;
            render.startTime = startTime;
            render.loop = loop;
            return render;
        }
    }
}
