/*
 * Composites an input texture with up to two overlays in an offscreen frame buffer, then draws
 * that buffer to the display. drawFrame runs once per frame on the GL thread. It reads the
 * SurfaceTexture transform and draws the input texture, the video overlay and the picture-list
 * overlay into frameBuffer. It then binds the default framebuffer, runs queued tasks and lets
 * layoutHelper draw the result at display size. Overlay sources are changed through queueVideoPath
 * and queuePictureList, whose tasks build players on the render thread and retry every frame until
 * configureLayout has given a preview size. Video players share one handler thread, which
 * releaseResources quits.
 */
package com.dalveren.sz.mediaplayer.viewrender;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.dalveren.sz.ffmpeg.FfmpegLibrary;
import com.dalveren.sz.graphics.GlShaderManager;
import com.dalveren.sz.graphics.TextureDrawer;
import com.dalveren.sz.math.SSZMatrix4;
import com.dalveren.sz.math.SSZVector3;
import com.dalveren.videorecorder.offlinerender.OfflineRenderTask;
import com.dalveren.videorecorder.render.FrameBuffer;
import com.dalveren.videorecorder.render.iKeyFrameGroup;
import com.dalveren.videorecorder.videoengine.render.RenderRange;
import com.dalveren.videorecorder.videoprocessor.config.EncodeConfig;
import com.dalveren.videorecorder.videoprocessor.picturevideo.PictureListRenderer;
import com.dalveren.videorecorder.videoprocessor.picturevideo.PictureVideoRenderer;
import com.dalveren.videorecorder.videoprocessor.picturevideo.VideoFfmpegRender;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Renders a texture into a frame buffer together with the template video and picture players,
 * then draws the frame buffer to the screen.
 */
public class TemplateRenderer {
    /**
     * Size of the offscreen frame buffer and of the overlay players. It stays zero until
     * onPreviewSizeChanged runs, and drawing and source changes wait for it.
     */
    public int previewWidth;
    public int previewHeight;
    /**
     * Size of the on-screen viewport that drawToScreen sets.
     */
    public int displayWidth;
    public int displayHeight;

    // Coordinate Matrix
    public SSZMatrix4 textureMatrix = new SSZMatrix4();
    public final SSZMatrix4 projectionMatrix = new SSZMatrix4();
    /**
     * Applied only to the input texture draw; configureLayout rewrites it with the rotation.
     */
    public SSZMatrix4 modelMatrix = new SSZMatrix4();

    // Drawer
    public TextureDrawer textureDrawer = new TextureDrawer(true);

    //renderTexture to the texture
    public FrameBuffer frameBuffer = new FrameBuffer();
    /**
     * Video overlay drawn over the input in the frame buffer; it is released and set to null once
     * it reports its end.
     */
    public OfflineRenderTask player;
    /**
     * -1 marks a new source; the first rendered frame after that stores its time here.
     */
    public long playerStartTime;
    /**
     * Time of the previous frame, used to detect time going backwards.
     */
    public long playerLastTime;
    /**
     * Picture-list overlay, drawn after the video overlay and timed the same way with its own
     * start and last times.
     */
    public OfflineRenderTask pictureVideoPlayer;
    public long pictureStartTime;
    public long pictureLastTime;
    public ViewportLayout layoutHelper = new ViewportLayout(false);
    public int fillMode;
    /**
     * Handler on the thread made by ensureHandlerThread and handed to video players; null while no
     * thread exists.
     */
    public Handler handler;

    public TemplateRenderer() {
    }

    /**
     * The fragment shader samples the external texture twice. Colour comes from the transformed
     * coordinate, and alpha comes from the red channel of the point half a texture width to the
     * right. A source packed with colour on the left half and a mask on the right thus becomes one
     * RGBA pixel; for x = 0.2, alpha is read at x = 0.7 before the st matrix is applied.
     */
    public void setupShaders() {
        String frag = " #extension GL_OES_EGL_image_external : require\n"
                + " precision mediump float;\n"
                + " varying vec2 v_texCoord;\n"
                + " varying vec2 v_texCoordAlpha;\n"
                + " uniform samplerExternalOES u_texture;\n"
                + " void main(){\n"
                + "  vec4 alpha = texture2D(u_texture,v_texCoordAlpha);\n"
                + "  vec4 rgb = texture2D(u_texture, v_texCoord);\n"
                + "  rgb.a = alpha.r;\n"
                + "  gl_FragColor = rgb;\n"
                + " }";
        String vert = "uniform mat4 u_cameraMatrix;\n"
                + "uniform mat4 u_modelMatrix;\n"
                + "uniform mat4 u_stMatrix;\n"
                + "attribute vec4 a_position;\n"
                + "attribute vec4 a_texCoord;\n"
                + "varying vec2 v_texCoord;\n"
                + "varying vec2 v_texCoordAlpha;\n"
                + "void main() {\n"
                + "gl_Position = u_cameraMatrix * u_modelMatrix * a_position;\n"
                + " v_texCoord = (u_stMatrix * a_texCoord).xy;\n"
                + " vec4 alpha_texCoord = vec4(a_texCoord.x + 0.5, a_texCoord.y,a_texCoord.z,a_texCoord.w);\n"
                + " v_texCoordAlpha = (u_stMatrix * alpha_texCoord).xy;\n"
                + " }\n";
        GlShaderManager.setShaders(vert, frag);
    }

    /**
     * Compares against the stored preview size, so it must run before those fields are updated, or
     * the early return would always hit. Non-positive sizes leave the old buffer as it is.
     */
    public final void resizeFrameBuffer(int w, int h) {
        if (previewWidth == w && previewHeight == h) {
            return;
        }
        if (w > 0 && h > 0) {
            frameBuffer.release();
            frameBuffer.setSize(w, h);
            frameBuffer.create();
        }
    }

    /**
     * Dropping the handler lets ensureHandlerThread start a fresh thread later.
     */
    public void releaseResources() {
        if (handler != null) {
            handler.getLooper().quit();
            handler = null;
        }
        GlShaderManager.releaseShaders();
    }

    /**
     * Screen size change call.
     *
     * @param width  Resolution of width.
     * @param height Resolution of height.
     */
    public void onDisplaySizeChanged(int width, int height) {
        Log.d("JORDANLOG", "onDisplaySizeChanged:" + width + " * " + height);
        displayWidth = width;
        displayHeight = height;
    }

    /**
     * Change the rendered content size call.
     *
     * @param width  Width of the rendered content.
     * @param height Height of the rendered content.
     */
    public void onPreviewSizeChanged(int width, int height) {
        Log.d("JORDANLOG", "onPreviewSizeChanged: " + width + " * " + height);
        // Runs before the new size is stored, because resizeFrameBuffer compares against the old
        // one.
        resizeFrameBuffer(width, height);
        previewWidth = width;
        previewHeight = height;
    }

    /**
     * Draws nothing until all four sizes are positive, and always returns 0. A null SurfaceTexture
     * keeps the texture matrix from the previous frame.
     */
    public int drawFrame(SurfaceTexture surfaceTexture, int textureId, long frameRenderTime) {
        if (displayWidth <= 0 || displayHeight <= 0 || previewWidth <= 0 || previewHeight <= 0) {
            return 0;
        }
        if (surfaceTexture != null) {
            surfaceTexture.getTransformMatrix(textureMatrix.val);
        }
        //1.renderTexture to fbo
        drawOffscreen(textureId, frameRenderTime);

        //2.renderTexture fbo to screen
        drawToScreen(frameBuffer.getTextureId(), frameRenderTime);
        return 0;
    }

    /**
     * Offscreen rendering, mainly rendering fbo.
     *
     * @param resultTexture   Texture drawn into the fbo.
     * @param frameRenderTime Render time of the current frame.
     */
    public void drawOffscreen(int resultTexture, long frameRenderTime) {
        // The input texture is drawn first and the overlays after it, so the overlays land on top
        // inside the same bound buffer.
        frameBuffer.bind();
        textureDrawer.draw(projectionMatrix, modelMatrix, textureMatrix, resultTexture);
        renderPlayers(frameRenderTime);
        frameBuffer.unbind();
    }

    /**
     * On-Screen Rendering
     *
     * @param texture         Texture drawn to the screen.
     * @param frameRenderTime Render time of the current frame.
     */
    public final void drawToScreen(int texture, long frameRenderTime) {
        // Framebuffer 0 is the window surface, and the viewport is set to the display size for the
        // screen pass.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(0, 0, displayWidth, displayHeight);
        // Tasks run between the offscreen and screen passes, so a source they set is first drawn
        // in the next frame's offscreen pass.
        runPendingTasks();
        layoutHelper.draw(null, texture, frameRenderTime);
        onRenderFinished();
    }

    /**
     * @param videoWidth   Width of the source video.
     * @param videoHeight  Height of the source video.
     * @param screenWidth  Width of the display.
     * @param screenHeight Height of the display.
     * @param fillMode     Fill mode passed to the viewport layout.
     * @param rotation     Rotation applied to the model matrix around the Z axis.
     */

    public void configureLayout(int videoWidth, int videoHeight, int screenWidth, int screenHeight, int fillMode, int rotation) {
        // Nothing changes unless all four sizes are positive.
        if (videoWidth > 0 && videoHeight > 0 && screenWidth > 0 && screenHeight > 0) {
            // Scale small videos up to fit the screen while keeping the aspect ratio
            if (videoWidth < screenWidth / 2 && videoHeight < screenHeight / 2) {
                // If the screen's aspect ratio is wider than the video's, the height is matched,
                // otherwise the width. For a 400x300 video on a 1080x1920 screen, 0.5625 - 1.333 <
                // 0, so height becomes 300 * 1080 / 400 = 810 and width becomes 1080.
                if (((1.0f * screenWidth / screenHeight) - (1.0f * videoWidth / videoHeight)) > 0) {
                    videoWidth = (int) (videoWidth * (1.0f * screenHeight / videoHeight));
                    videoHeight = screenHeight;
                } else {
                    videoHeight = (int) (videoHeight * (1.0f * screenWidth / videoWidth));
                    videoWidth = screenWidth;
                }
            }
            // The frame buffer takes the video size, scaled up or not.
            onPreviewSizeChanged(videoWidth, videoHeight);
            onDisplaySizeChanged(screenWidth, screenHeight);
            this.fillMode = fillMode;
            layoutHelper.updateLayout(previewWidth, previewHeight, displayWidth, displayHeight, this.fillMode);
            modelMatrix.idt();
            // The rotation is negated before it is applied around the Z axis.
            modelMatrix.rotate(SSZVector3.Z, -rotation);
        }
    }

    /**
     * Each overlay's elapsed time is the frame time minus the start stored on its first frame. For
     * a start of 1000, frames at 1000, 1033 and 1066 render at 0, 33 and 66. If the frame time
     * falls below the start, the start moves back to it. If it falls below the previous frame's
     * time, the player seeks to 0.
     */
    public void renderPlayers(long frameRenderTime) {
        if (player != null) {
            if (playerStartTime < 0) {
                playerStartTime = frameRenderTime;
            }
            if (frameRenderTime < playerStartTime) {
                playerStartTime = frameRenderTime;
            }
            if (playerLastTime > frameRenderTime) {
                player.seekTo(0);
            }
            playerLastTime = frameRenderTime;
            long action = frameRenderTime - playerStartTime;
            // A result of -1 ends the overlay: it is released and set to null, so later frames
            // skip it.
            boolean continuePlay = player.renderInAction(action) != -1;
            if (!continuePlay) {
                player.release();
                player = null;
            }
        }
        // Same timing rules as the video overlay, using the picture fields.
        if (pictureVideoPlayer != null) {
            if (pictureStartTime < 0) {
                pictureStartTime = frameRenderTime;
            }
            if (frameRenderTime < pictureStartTime) {
                pictureStartTime = frameRenderTime;
            }
            if (pictureLastTime > frameRenderTime) {
                pictureVideoPlayer.seekTo(0);
            }
            pictureLastTime = frameRenderTime;
            long cameraTime = frameRenderTime - pictureStartTime;
            boolean continuePlay = pictureVideoPlayer.renderInAction(cameraTime) != -1;
            if (!continuePlay) {
                pictureVideoPlayer.release();
                pictureVideoPlayer = null;
            }
        }
    }

    /**
     * Starts at most one thread while handler is set.
     */
    public final void ensureHandlerThread() {
        if (handler == null) {
            HandlerThread offscreenThread = new HandlerThread("template-thread");
            offscreenThread.start();
            handler = new Handler(offscreenThread.getLooper());
        }
    }

    /**
     * Returns false while the preview size is unknown, so the queued task stays and retries.
     * Otherwise it returns true even if no player could be built. An empty or null path only
     * removes the current overlay. The ffmpeg player is tried first, then the picture video
     * renderer.
     */
    public final boolean setVideoPath(String videoPath, boolean isLoop) {
        if (previewWidth > 0 && previewHeight > 0) {
            playerStartTime = -1;
            playerLastTime = -1;
            if (!TextUtils.isEmpty(videoPath)) {
                if (player != null) {
                    player.release();
                    player = null;
                }
                boolean isSuccess = initFfmpegPlayer(videoPath, isLoop);
                if (!isSuccess) {
                    initPlayer(videoPath, isLoop);
                }
            } else {
                if (player != null) {
                    player.release();
                    player = null;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Runs only when the ffmpeg library is available. The player's output matches the preview
     * size, and it receives the shared handler thread. On failure the built task is released and
     * player stays null.
     */
    public final boolean initFfmpegPlayer(String videoPath, boolean isLoop) {
        if (FfmpegLibrary.isAvailable()) {
            VideoFfmpegRender.FfmpegRenderBuilder builder = new VideoFfmpegRender.FfmpegRenderBuilder();
            builder.setRenderRange(new RenderRange(0, Long.MAX_VALUE, true, 2));
            builder.setPath(videoPath);
            builder.setStartTime(0);
            builder.setLoop(isLoop);
            OfflineRenderTask build = builder.build();

            EncodeConfig.EncodeOptions options = new EncodeConfig.EncodeOptions();
            options.setWidth(previewWidth);
            options.setHeight(previewHeight);
            options.setPreview(true);
            EncodeConfig config = options.build();
            ensureHandlerThread();
            config.handler = handler;
            boolean isSuccess = build.initSurface(config);
            if (isSuccess) {
                player = build;
                return true;
            }
            if (build != null) {
                build.release();
            }
        }
        return false;
    }

    /**
     * Same setup through PictureVideoRenderer, without the library check. setVideoPath ignores its
     * result, so a failure leaves no video overlay.
     */
    public final boolean initPlayer(String videoPath, boolean isLoop) {
        PictureVideoRenderer.PictureVideoBuilder builder = new PictureVideoRenderer.PictureVideoBuilder();
        builder.setRenderRange(new RenderRange(0, Long.MAX_VALUE, true, 2));
        builder.setPath(videoPath);
        builder.setStartTime(0);
        builder.setLoop(isLoop);
        OfflineRenderTask build = builder.build();
        EncodeConfig.EncodeOptions options = new EncodeConfig.EncodeOptions();
        options.setWidth(previewWidth);
        options.setHeight(previewHeight);
        options.setPreview(true);
        EncodeConfig config = options.build();
        ensureHandlerThread();
        config.handler = handler;
        boolean isSuccess = build.initSurface(config);
        if (isSuccess) {
            player = build;
            return true;
        }
        if (build != null) {
            build.release();
        }
        return false;
    }

    /**
     * Uses the same size gate and retry rule as setVideoPath, and a null list removes the overlay.
     * The duration is set to Integer.MAX_VALUE. An exception while building is printed and the
     * method still returns true, so the task is dropped rather than retried.
     */
    public final boolean setPictureList(List<iKeyFrameGroup> keyFrameGroupList) {
        if (previewWidth > 0 && previewHeight > 0) {
            pictureStartTime = -1;
            pictureLastTime = -1;
            if (keyFrameGroupList == null) {
                if (pictureVideoPlayer != null) {
                    pictureVideoPlayer.release();
                    pictureVideoPlayer = null;
                }
            } else {
                PictureListRenderer.Builder pictureVideoBuilder = new PictureListRenderer.Builder();
                try {
                    pictureVideoBuilder.setDuration(Integer.MAX_VALUE);
                    pictureVideoBuilder.setKeyFrameGroups(keyFrameGroupList);
                    PictureListRenderer build = pictureVideoBuilder.build();
                    EncodeConfig.EncodeOptions options = new EncodeConfig.EncodeOptions();
                    options.setWidth(previewWidth);
                    options.setHeight(previewHeight);
                    options.setPreview(true);
                    EncodeConfig config = options.build();
                    boolean isSuccess = build.initSurface(config);
                    if (isSuccess) {
                        if (pictureVideoPlayer != null) {
                            pictureVideoPlayer.release();
                        }
                        pictureVideoPlayer = build;
                        return true;
                    }
                    if (build != null) {
                        build.release();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Releases GL objects and both overlays and drops tasks not yet run, then quits the
     * handler thread and releases the shaders.
     */
    public final void release() {
        if (textureDrawer != null) {
            textureDrawer.release();
            textureDrawer = null;
        }
        if (frameBuffer != null) {
            frameBuffer.release();
        }
        if (layoutHelper != null) {
            layoutHelper.release();
            layoutHelper = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
        if (pictureVideoPlayer != null) {
            pictureVideoPlayer.release();
            pictureVideoPlayer = null;
        }
        pendingTasks.clear();
        releaseResources();
    }

    /**
     * Safe to call off the render thread because addPendingTask locks the queue; the change itself
     * runs in runPendingTasks.
     */
    public void queueVideoPath(final String videoPath, final boolean isLoop) {
        addPendingTask(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return applyVideoPath(TemplateRenderer.this, videoPath, isLoop);
            }
        });
    }

    public void queuePictureList(List<iKeyFrameGroup> keyFrameGroupList) {
        final List<iKeyFrameGroup> pictureList = keyFrameGroupList;
        addPendingTask(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return applyPictureList(TemplateRenderer.this, pictureList);
            }
        });
    }

    public static boolean applyVideoPath(TemplateRenderer template, String videoPath, boolean isLoop) {
        return template.setVideoPath(videoPath, isLoop);
    }

    public static boolean applyPictureList(TemplateRenderer template, List keyFrameGroupList) {
        return template.setPictureList(keyFrameGroupList);
    }

    /**
     * Guarded by its own monitor; addPendingTask appends and runPendingTasks drains it in FIFO
     * order.
     */
    public final LinkedList<Callable<Boolean>> pendingTasks = new LinkedList<Callable<Boolean>>();

    public void addPendingTask(final Callable<Boolean> task) {
        synchronized (pendingTasks) {
            pendingTasks.addLast(task);
        }
    }


    /**
     * Runs the queued tasks on the render thread; a task stays queued until it returns true.
     */
    public final void runPendingTasks() {
        // The lock is held for the whole pass, so callers of addPendingTask block while tasks run.
        // A task that throws is printed and kept for the next frame. A null return also throws
        // when unboxed and is kept the same way.
        synchronized (pendingTasks) {
            if (!pendingTasks.isEmpty()) {
                Iterator<Callable<Boolean>> iterator = pendingTasks.iterator();
                while (iterator.hasNext()) {
                    try {
                        Boolean isSucceed = iterator.next().call();
                        if (isSucceed) {
                            iterator.remove();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * OnRender finished call.
     */
    public void onRenderFinished() {

    }

}
