/*
 * Plays one video as an overlay inside a BaseRenderer. queueVideoPath queues a Runnable through
 * queueEvent that swaps the player via updateVideoSource. renderPlayer then advances the player
 * once per frame by the time since its first frame. Players are built at the inherited renderWidth
 * and renderHeight. The picture video renderer is tried first, and ffmpeg only if it fails.
 */
package com.dalveren.sz.mediaplayer.viewrender;

import android.text.TextUtils;

import com.dalveren.sz.ffmpeg.FfmpegLibrary;
import com.dalveren.videorecorder.offlinerender.OfflineRenderTask;
import com.dalveren.videorecorder.videoengine.render.RenderRange;
import com.dalveren.videorecorder.videoprocessor.config.EncodeConfig;
import com.dalveren.videorecorder.videoprocessor.picturevideo.PictureVideoRenderer;
import com.dalveren.videorecorder.videoprocessor.picturevideo.VideoFfmpegRender;

public class VideoPlayerRenderer extends BaseRenderer {
    /**
     * Current video player; it is set to null when playback reports its end or the path is empty.
     */
    public OfflineRenderTask videoPlayer;
    /**
     * -1 until the first frame after a source change stores its time.
     */
    public long playerStartTime;
    /**
     * Previous frame time, used to detect time going backwards.
     */
    public long playerLastTime;

    public static void applyVideoPath(VideoPlayerRenderer renderer, String videoPath, boolean isLoop) {
        renderer.updateVideoSource(videoPath, isLoop);
    }

    /**
     * Resets the timing so the new source starts at zero elapsed time. An empty or null path only
     * removes the current player.
     */
    public final void updateVideoSource(String videoPath, boolean isLoop) {
        this.playerStartTime = -1L;
        this.playerLastTime = -1L;
        if (!TextUtils.isEmpty(videoPath)) {
            if (this.videoPlayer != null) {
                this.videoPlayer.release();
                this.videoPlayer = null;
            }

            boolean isSuccess = this.createPlayer(videoPath, isLoop);
            if (!isSuccess) {
                this.createFfmpegPlayer(videoPath, isLoop);
            }
        } else if (this.videoPlayer != null) {
            this.videoPlayer.release();
            this.videoPlayer = null;
        }

    }

    public void queueVideoPath(final String videoPath, final boolean isLoop) {
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                VideoPlayerRenderer.applyVideoPath(VideoPlayerRenderer.this, videoPath, isLoop);
            }
        });
    }

    @Override
    public void renderPlayer(long frameRenderTime) {
        // Elapsed time is the frame time minus the first frame's time. A frame earlier than that
        // start moves the start back to it, and a frame earlier than the previous one triggers
        // seekTo(0).
        if (VideoPlayerRenderer.this.videoPlayer != null) {
            if (VideoPlayerRenderer.this.playerStartTime < 0L) {
                VideoPlayerRenderer.this.playerStartTime = frameRenderTime;
            }

            if (frameRenderTime < VideoPlayerRenderer.this.playerStartTime) {
                VideoPlayerRenderer.this.playerStartTime = frameRenderTime;
            }

            if (VideoPlayerRenderer.this.playerLastTime > frameRenderTime) {
                VideoPlayerRenderer.this.videoPlayer.seekTo(0L);
            }

            VideoPlayerRenderer.this.playerLastTime = frameRenderTime;
            long action = frameRenderTime - VideoPlayerRenderer.this.playerStartTime;
            // -1 from renderInAction means playback has ended; the player is then released and set
            // to null.
            boolean continuePlay = VideoPlayerRenderer.this.videoPlayer.renderInAction(action) != -1L;
            if (!continuePlay) {
                VideoPlayerRenderer.this.videoPlayer.release();
                VideoPlayerRenderer.this.videoPlayer = null;
            }
        }
    }

    /**
     * Needs the ffmpeg library. initSurface runs only if initData succeeds, and both must succeed.
     * On failure the built task is released and false returned.
     */
    public final boolean createFfmpegPlayer(String videoPath, boolean isLoop) {
        if (FfmpegLibrary.isAvailable()) {
            VideoFfmpegRender.FfmpegRenderBuilder ffmpegRenderBuilder = new VideoFfmpegRender.FfmpegRenderBuilder();
            // The render range ends at Long.MAX_VALUE.
            ffmpegRenderBuilder.setRenderRange(new RenderRange(0L, 9223372036854775807L, true));
            ffmpegRenderBuilder.setPath(videoPath);
            ffmpegRenderBuilder.setStartTime(0);
            ffmpegRenderBuilder.setLoop(isLoop);
            OfflineRenderTask ffmpegVideoPlayer = ffmpegRenderBuilder.build();
            EncodeConfig.EncodeOptions encodeOptions = new EncodeConfig.EncodeOptions();
            encodeOptions.setWidth(renderWidth);
            encodeOptions.setHeight(renderHeight);
            EncodeConfig config = encodeOptions.build();
            boolean isSuccess = ffmpegVideoPlayer.initData() && ffmpegVideoPlayer.initSurface(config);
            if (isSuccess) {
                this.videoPlayer = ffmpegVideoPlayer;
                return true;
            } else {
                if (ffmpegVideoPlayer != null) {
                    ffmpegVideoPlayer.release();
                }

                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Same steps as createFfmpegPlayer through PictureVideoRenderer, with no library check. Its
     * false result makes updateVideoSource fall back to ffmpeg.
     */
    public final boolean createPlayer(String videoPath, boolean isLoop) {
        PictureVideoRenderer.PictureVideoBuilder builder = new PictureVideoRenderer.PictureVideoBuilder();
        builder.setRenderRange(new RenderRange(0L, 9223372036854775807L, true));
        builder.setPath(videoPath);
        builder.setStartTime(0L);
        builder.setLoop(isLoop);
        OfflineRenderTask player = builder.build();
        EncodeConfig.EncodeOptions options = new EncodeConfig.EncodeOptions();
        options.setWidth(renderWidth);
        options.setHeight(renderHeight);
        EncodeConfig config = options.build();
        boolean isSuccess = player.initData() && player.initSurface(config);
        if (isSuccess) {
            this.videoPlayer = player;
            return true;
        } else {
            if (player != null) {
                player.release();
            }
            return false;
        }
    }
}
