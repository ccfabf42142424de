/*
 * Turns each incoming camera texture into an on-screen preview and, while running, into queued
 * frame buffers for a consumer thread. renderFrame, called once per frame on the thread that owns
 * the GL context, draws the input upright into inputFbo. It then draws frameDrawer's output plus
 * any offline render task into processFbo, and only while running scales, converts and reads back
 * the result into frameQueue. start() launches the thread that drains frameQueue, waking on
 * frameLock, and stop() ends it. Source and filter changes go through post() and run at the end of
 * the next renderFrame, so offline tasks are created on the rendering thread with the latest frame
 * size.
 */
package com.dalveren.sz.mediacamera.video;

import android.content.Context;
import android.opengl.GLES20;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.dalveren.sz.ffmpeg.FfmpegLibrary;
import com.dalveren.sz.graphics.TextureDrawer;
import com.dalveren.sz.math.SSZMatrix4;
import com.dalveren.sz.math.SSZVector3;
import com.dalveren.sz.mediacamera.config.CameraConfig;
import com.dalveren.sz.mediacamera.config.RenderConfigHolder;
import com.dalveren.sz.mediacamera.contracts.FrameInput;
import com.dalveren.sz.mediacamera.contracts.VideoFrame;
import com.dalveren.sz.mediacamera.contracts.render.FrameRenderer;
import com.dalveren.sz.mediacamera.contracts.render.RenderCallbacks;
import com.dalveren.sz.mediacamera.contracts.source.SourceCallback;
import com.dalveren.sz.mediacamera.contracts.source.VideoSource;
import com.dalveren.sz.mediacamera.graphics.GlFramebuffer;
import com.dalveren.sz.mediasdk.mediagraphicbuffer.SSZMediaGraphicBuffer;
import com.dalveren.videorecorder.offlinerender.OfflineRenderTask;
import com.dalveren.videorecorder.videoengine.render.RenderRange;
import com.dalveren.videorecorder.videoprocessor.config.EncodeConfig;
import com.dalveren.videorecorder.videoprocessor.picturevideo.PictureVideoRenderer;
import com.dalveren.videorecorder.videoprocessor.picturevideo.VideoFfmpegRender;

import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Video source and frame renderer. Each frame is drawn through several framebuffers. While
 * running, it is also converted to packed planes, read back into one of two alternating
 * buffers and copied into a new buffer, which a consumer thread takes from frameQueue.
 */
public class OfflineVideoRenderer implements VideoSource, FrameRenderer {
    private static final String TAG = "GPUImageFilter";
    public final Context context;
    public CameraConfig config;
    /**
     * Monitor the consumer thread waits on; renderFrame notifies it right after adding a frame.
     */
    public final Object frameLock = new Object();
    /**
     * Filled by renderFrame and drained by the thread from start(); it is concurrent because those
     * are different threads, and stop() empties it.
     */
    public ConcurrentLinkedQueue<VideoFrame> frameQueue = new ConcurrentLinkedQueue<>();
    public FrameConsumer frameConsumer;
    /**
     * Volatile so that start() and stop() on one thread are seen by renderFrame on the rendering
     * thread; frames are queued only while it is true.
     */
    public volatile boolean running;
    public Thread renderThread;

    public GlFramebuffer inputFbo;
    public GlFramebuffer processFbo;
    public GlFramebuffer scaleFbo;
    public GlFramebuffer encodeFbo;
    public YuvPlaneRenderer colorConverter = new YuvPlaneRenderer(0.0f, -1.0f);
    public SSZMediaGraphicBuffer graphicBuffer;
    /**
     * Two read targets of equal size used in turn, chosen by flipBuffers, so consecutive frames
     * never read back into the same buffer.
     */
    public ByteBuffer pixelBuffer;
    public ByteBuffer pixelBufferBack;
    /**
     * Stays false until the first glReadPixels after start or stop; while false the graphicBuffer
     * read path is skipped.
     */
    public boolean hasReadPixels = false;
    /**
     * Task drawn into processFbo on each frame; replaced by setSource and set to null once its
     * render call returns -1.
     */
    public OfflineRenderTask offlineRenderer;
    public boolean flipBuffers = false;
    /**
     * Size of the most recent input frame, used to size offline task surfaces; both are 0 until a
     * frame has been rendered.
     */
    public int width;
    public int height;
    public TextureDrawer inputFilter = new TextureDrawer(true);
    public SSZMatrix4 inputMatrix = new SSZMatrix4();
    public SSZMatrix4 rotationMatrix = new SSZMatrix4();
    public SSZMatrix4 vertexMatrix = new SSZMatrix4();
    public SSZMatrix4 textureMatrix = new SSZMatrix4();
    public SSZMatrix4 mvpMatrix = new SSZMatrix4();

    public TextureDrawer overlayFilter = new TextureDrawer(false);
    public FrameDrawer frameDrawer;
    public SSZMatrix4 projectionMatrix = new SSZMatrix4();
    public SSZMatrix4 viewMatrix = new SSZMatrix4();
    public SSZMatrix4 scaleMatrix = new SSZMatrix4();
    /**
     * Runnables from post(), run in insertion order by runPending at the end of renderFrame.
     */
    public final LinkedList<Runnable> taskQueue;
    public AspectFitTransformer screenPresenter = new AspectFitTransformer();

    public OfflineVideoRenderer(Context context, SourceCallback sourceCallback, CameraConfig config) {
        this.context = context;
        this.config = config;
        taskQueue = new LinkedList<>();
        frameDrawer = new FrameDrawer(context);
    }

    /**
     * Defers setSource to the rendering thread, where width and height already hold the current
     * frame size.
     */
    public void openSourceAsync(String path, boolean repeat) {
        post(new Runnable() {
            @Override
            public void run() {
                setSource(path, repeat);
            }
        });
    }

    public void setFrameConsumer(FrameConsumer consumer) {
        this.frameConsumer = consumer;
    }

    /**
     * Only cameraConfig is kept; the holder is unused, and because renderFrame reads config sizes
     * each frame the change applies from the next frame.
     */
    public void updateConfig(RenderConfigHolder config, CameraConfig cameraConfig) {
        this.config = cameraConfig;
    }

    @Override
    public void bindToRenderer() {
        RenderCallbacks.bindRenderer(this);
    }

    @Override
    public void start() {
        renderThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    // interrupted() also clears the flag; the loop ends here after stop()
                    // interrupts, including when the interrupt hit the wait below and was re-set
                    // there.
                    if (Thread.interrupted()) {
                        return;
                    }
                    /* Read the frames */
                    while (!frameQueue.isEmpty()) {
                        VideoFrame frame = frameQueue.poll();
                        if (frame != null && frameConsumer != null) {
                            frameConsumer.consume(frame);
                        }
                    }

                    /* Wait for a frame */
                    synchronized (frameLock) {
                        try {
                            // The 50 ms timeout bounds the delay when a notify arrives between
                            // draining the queue and starting to wait, so such a frame is still
                            // picked up.
                            frameLock.wait(50);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            }
        });
        renderThread.start();
        // Set after the thread starts, so frames are queued only once a consumer loop exists.
        running = true;
    }

    @Override
    public void stop() {
        running = false;
        // Unconsumed frames are dropped; join then waits for the loop, so no consume call is still
        // running once stop() returns.
        frameQueue.clear();
        if (renderThread != null) {
            renderThread.interrupt();
            try {
                renderThread.join();
            } catch (InterruptedException ex) {
                ex.printStackTrace();
                Thread.currentThread().interrupt();
            }
            renderThread = null;
        }
        // Reset so that the first readback of the next run uses glReadPixels again.
        hasReadPixels = false;
    }

    @Override
    public int renderFrame(FrameInput input, int viewWidth, int viewHeight) {
        // Framebuffers are created lazily on the first frame and resized every frame, so input
        // size changes need no extra call.
        if (inputFbo == null) {
            inputFbo = new GlFramebuffer(GLES20.GL_RGBA);
        }
        width = input.getWidth();
        height = input.getHeight();
        inputFbo.setSize(width, height);
        inputFbo.bind();
        inputMatrix.idt();
        rotationMatrix.idt();
        // Rotates the opposite way to input.rotation about Z, so the frame lands upright in
        // inputFbo.
        rotationMatrix.rotate(SSZVector3.Z, -input.rotation);
        inputFilter.draw(inputMatrix, rotationMatrix, input.textureMatrix, input.textureId);
        inputFbo.unbind();
        int renderedTexture = inputFbo.getTexture();
        if (processFbo == null) {
            processFbo = new GlFramebuffer(GLES20.GL_RGBA);
        }
        processFbo.setSize(width, height);
        processFbo.bind();
        frameDrawer.draw(vertexMatrix, textureMatrix, mvpMatrix, renderedTexture);
        // The offline task draws while processFbo is still bound, so its output ends up in
        // processedTexture; a -1 result releases it for good.
        if (offlineRenderer != null && offlineRenderer != null && offlineRenderer.render(0) == -1) {
            offlineRenderer.release();
            offlineRenderer = null;
        }
        processFbo.unbind();
        int processedTexture = processFbo.getTexture();
        // Scaling, conversion and readback run only between start() and stop(); preview drawing
        // below runs regardless.
        if (running) {
            if (scaleFbo == null) {
                scaleFbo = new GlFramebuffer(GLES20.GL_RGBA);
            }
            scaleFbo.setSize(config.width, config.height);
            scaleFbo.bind();
            scaleMatrix.idt();
            // Compares config and view aspect ratios; for config 1280x720 (1.778) and view
            // 1080x1920 (0.5625), sx stays 1 and sy becomes 0.5625 / 1.778 ≈ 0.316, while equal
            // ratios give sx = sy = 1.
            float scalableWidth = config.width * 1f / config.height;
            float destWidth = viewWidth * 1f / viewHeight;
            float sx = 1f;
            float sy = 1f;
            // Translating by 0.5, scaling and translating back makes the scale act about the point
            // (0.5, 0.5) rather than the origin.
            scaleMatrix.translate(0.5f, 0.5f, 0f);
            if (scalableWidth > destWidth) {
                sx = 1f;
                sy = destWidth / scalableWidth;
            } else {
                sx = scalableWidth / destWidth;
                sy = 1f;
            }
            scaleMatrix.scale(sx, sy, 1f);
            scaleMatrix.translate(-0.5f, -0.5f, 0f);
            overlayFilter.draw(projectionMatrix, viewMatrix, scaleMatrix, processedTexture);
            scaleFbo.unbind();

            // Four bytes per RGBA pixel cover four output bytes, and 3/2 of the rows hold the
            // extra planes; for 720x1280 this gives 180x1920 pixels, and integer division drops
            // any width remainder below 4.
            int encodeWidth = config.width / 4;
            int encodeHeight = config.height * 3 / 2;

            if (encodeFbo == null) {
                encodeFbo = new GlFramebuffer(GLES20.GL_RGBA);
            }
            encodeFbo.setSize(encodeWidth, encodeHeight);
            if (graphicBuffer == null) {
                graphicBuffer = new SSZMediaGraphicBuffer();
            }
            graphicBuffer.setSize(encodeWidth, encodeHeight);
            encodeFbo.bind();
            graphicBuffer.bindTexture(encodeFbo.getTexture());
            int usLayout = config.layout;
            colorConverter.setSize(config.width, config.height);
            colorConverter.setLayout(usLayout);
            colorConverter.drawPlanes(scaleFbo.getTexture());
            // Bytes per readback; for 720x1280 it is 180 * 1920 * 4 = 1,382,400, which equals 720
            // * 1280 * 3 / 2.
            int length = encodeWidth * encodeHeight * 4;
            ensureReadBuffers(length);
            ByteBuffer buffer;
            if (flipBuffers) {
                buffer = pixelBufferBack;
            } else {
                buffer = pixelBuffer;
            }
            buffer.clear();
            // The first frame after start always uses glReadPixels while encodeFbo is still bound;
            // later frames use graphicBuffer whenever it reports itself available.
            if (graphicBuffer.isAvaiable() && hasReadPixels) {
                graphicBuffer.realPixel(buffer, 0);
            } else {
                hasReadPixels = true;
                GLES20.glReadPixels(
                        0,
                        0,
                        encodeWidth,
                        encodeHeight,
                        GLES20.GL_RGBA,
                        GLES20.GL_UNSIGNED_BYTE,
                        buffer);
            }
            // Flipped after the buffer is chosen, so the next frame reads into the other buffer.
            flipBuffers = !flipBuffers;
            encodeFbo.unbind();

            int format = getEncodeFormat(usLayout);
            // The duplicate with cleared position and limit lets put copy the full capacity from
            // offset 0 without moving the read buffer's own position.
            ByteBuffer source = buffer.duplicate();
            source.clear();
            // Each queued frame gets its own allocation, so the consumer keeps valid data after
            // this read buffer is reused two frames later.
            ByteBuffer frameData = ByteBuffer.allocateDirect(length);
            frameData.put(source);
            // Rewinds to 0 after put so the consumer reads the data from the start.
            frameData.clear();
            // Layouts other than 19 and 21 produce frames with format -1.
            frameQueue.add(new VideoFrame(2, frameData, 0, length, SystemClock.elapsedRealtime(), format));
            synchronized (frameLock) {
                frameLock.notifyAll();
            }
        }
        // Switches back to the default framebuffer at view size and draws processedTexture without
        // the scale step, fitted to the view.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        screenPresenter.renderFit(
                processedTexture, input.getWidth(), input.getHeight(),
                null, 10, viewWidth, viewHeight
        );
        // Posted tasks run after this frame is drawn, so source and filter changes show from the
        // next frame.
        runPending();
        return 0;
    }

    /**
     * 打开文件作为数据源。
     * 打开成功以后，会重新创建OfflineRenderTask
     *
     * @param path   文件路径
     * @param repeat 是否重复
     */
    public final void setSource(String path, boolean repeat) {
        // A null or empty path only drops the current task and leaves no offline source.
        if (!TextUtils.isEmpty(path)) {
            if (offlineRenderer != null) {
                offlineRenderer.release();
                offlineRenderer = null;
            }
            // Tries ffmpeg first and falls back to the picture-video renderer; if both fail
            // offlineRenderer stays null and processFbo shows only frameDrawer's output.
            if (!openWithFfmpeg(path, repeat)) {
                openWithPictureVideo(path, repeat);
            }
        } else {
            if (offlineRenderer != null) {
                offlineRenderer.release();
                offlineRenderer = null;
            }
        }
    }

    /**
     * Returns false without building anything when the ffmpeg library is unavailable; the surface
     * uses the last frame's width and height.
     */
    public final boolean openWithFfmpeg(String path, boolean repeat) {
        if (FfmpegLibrary.isAvailable()) {
            // Range runs from 0 to Long.MAX_VALUE, and playback starts at time 0.
            RenderRange range = new RenderRange(0, Long.MAX_VALUE, true);
            VideoFfmpegRender.FfmpegRenderBuilder builder = new VideoFfmpegRender.FfmpegRenderBuilder();
            builder.setRenderRange(range);
            builder.setPath(path);
            builder.setStartTime(0L);
            builder.setLoop(repeat);
            OfflineRenderTask offlineRenderer = builder.build();
            EncodeConfig.EncodeOptions options = new EncodeConfig.EncodeOptions();
            options.setWidth(width);
            options.setHeight(height);
            options.setPreview(true);
            EncodeConfig config = options.build();
            // On failure the built task is released and the field is left as setSource cleared it.
            boolean isSuc = offlineRenderer.initSurface(config);
            if (isSuc) {
                this.offlineRenderer = offlineRenderer;
                return true;
            } else {
                if (offlineRenderer != null) {
                    offlineRenderer.release();
                }
            }
        }
        return false;
    }

    /**
     * Same steps as openWithFfmpeg with the picture-video builder and no library availability
     * check.
     */
    public final boolean openWithPictureVideo(String path, boolean repeat) {
        RenderRange range = new RenderRange(0, Long.MAX_VALUE, true);
        PictureVideoRenderer.PictureVideoBuilder builder = new PictureVideoRenderer.PictureVideoBuilder();
        builder.setRenderRange(range);
        builder.setPath(path);
        builder.setStartTime(0L);
        builder.setLoop(repeat);
        OfflineRenderTask offlineRenderer = builder.build();
        EncodeConfig.EncodeOptions options = new EncodeConfig.EncodeOptions();
        options.setWidth(width);
        options.setHeight(height);
        options.setPreview(true);
        EncodeConfig config = options.build();
        boolean isSuc = offlineRenderer.initSurface(config);
        if (isSuc) {
            this.offlineRenderer = offlineRenderer;
            return true;
        } else {
            if (offlineRenderer != null) {
                offlineRenderer.release();
            }
        }
        return false;
    }

    /**
     * Maps the configured color layout to the pixel format id of the queued frames.
     */
    public final int getEncodeFormat(int usLayout) {
        int format;
        switch (usLayout) {
            case 19:
                format = 17;
                break;
            case 21:
                format = 8;
                break;
            default:
                format = -1;
        }
        return format;
    }

    /**
     * Both buffers are reallocated together whenever length changes, so checking pixelBuffer alone
     * is enough; their old contents are discarded.
     */
    public final void ensureReadBuffers(int length) {
        if (pixelBuffer == null || pixelBuffer.capacity() != length) {
            Log.w(TAG, " initGLReadBuffer  length " + length);
            pixelBuffer = ByteBuffer.allocateDirect(length);
            pixelBufferBack = ByteBuffer.allocateDirect(length);
        }
    }

    /**
     * Post runnable to the GLThread
     *
     * @param runnable This runnable will be executed on the GL thread
     */
    public void post(final Runnable runnable) {
        // Locked because post may be called from any thread while runPending drains on the
        // rendering thread.
        synchronized (taskQueue) {
            taskQueue.addLast(runnable);
        }
    }


    public void runPending() {
        // The lock is held while tasks run, so posts from other threads wait until the drain ends;
        // Java monitors are reentrant, so a task posting on this thread is run in the same loop.
        synchronized (taskQueue) {
            while (!taskQueue.isEmpty()) {
                taskQueue.removeFirst().run();
            }
        }
    }

    public void setFilterParams(final float value1, final float value2, final float value3) {
        // Parameters reach frameDrawer on the rendering thread at the end of the next renderFrame.
        post(new Runnable() {
            @Override
            public void run() {
                frameDrawer.setParams(value1, value2, value3);
            }
        });
    }

    @Override
    public void release() {

        if (null != inputFbo) {
            inputFbo.release();
        }
        if (null != inputFilter) {
            inputFilter.release();
        }
        if (null != processFbo) {
            processFbo.release();
        }
        if (null != frameDrawer) {
            frameDrawer.release();
        }
        if (null != scaleFbo) {
            scaleFbo.release();
        }
        if (null != overlayFilter) {
            overlayFilter.release();
        }
        if (null != encodeFbo) {
            encodeFbo.release();
        }
        if (null != colorConverter) {
            colorConverter.release();
        }

        if (offlineRenderer != null) {
            offlineRenderer.release();
            offlineRenderer = null;
        }

        if (graphicBuffer != null) {
            graphicBuffer.release();
            graphicBuffer = null;
        }
    }
}
