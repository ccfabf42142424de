/*
 * Draws decoded video onto an Android Surface through one dedicated render thread: the constructor
 * starts a HandlerThread, and the GL work the class schedules goes through that thread's Handler.
 * The player decodes into a Surface built on a SurfaceTexture owned by SurfaceTextureHolder, and
 * the frame-available listener calls drawFrame, which latches the newest image and hands it, with
 * the last presentation time, to EglVideoRenderer. SurfaceSetter turns the Surface given to
 * setSurface into the EGL output surface, initialises the renderer, then completes any player
 * attach that was waiting for that surface. The layout setters store sizes under lock and post a
 * layout update, while release tears down all EGL state and releaseEglSurface drops only the
 * output surface.
 */
package com.dalveren.sz.mediaplayer.view;

import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.video.VideoFrameMetadataListener;
import com.dalveren.sz.graphics.UploadApi;
import com.dalveren.sz.graphics.eglrender.Coordinates;
import com.dalveren.sz.mediaplayer.viewrender.EglVideoRenderer;
import com.dalveren.sz.utils.ThreadUtils;
import com.dalveren.videorecorder.render.StickerRender;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public class EglRenderer implements VideoFrameMetadataListener {
    private static final String TAG = "SSZVideoPlayerEgl";

    /**
     * Created in the constructor and set to null only by releaseEgl; every GL path checks it for
     * null and for hasSurface before touching GL.
     */
    private Coordinates eglBase;
    private final SurfaceSetter surfaceSetter = new SurfaceSetter();
    private final SurfaceTextureHolder textureHolder = new SurfaceTextureHolder();

    /**
     * Written by the player's frame-metadata callback and read when drawing, so it is volatile
     * rather than guarded by lock.
     */
    private volatile long frameTimeUs;

    /**
     * Becomes null in release; posting checks it under lock, so once release has run, later posts
     * are silently dropped.
     */
    private Handler renderHandler;
    private int viewWidth;
    private int viewHeight;
    private int videoWidth;
    private int videoHeight;
    private int rotationDegrees;
    private int renderMode;
    private int renderRotation;
    /**
     * Set by attachPlayer and cleared by releaseEglSurface and at the end of every
     * renderIfAttached call.
     */
    private boolean playerAttached = false;
    /**
     * Guards renderHandler and the layout fields written by the setters.
     */
    private final Object lock = new Object();
    private final EglVideoRenderer renderer = new EglVideoRenderer();

    /**
     * Owns the GL texture, the SurfaceTexture built on it and the Surface handed to the player;
     * run creates all three on the render thread once an EGL surface exists.
     */
    final class SurfaceTextureHolder implements Runnable {
        private int textureId;
        private SurfaceTexture surfaceTexture;
        private Surface surface;
        private ExoPlayer.VideoComponent pendingPlayer;

        private SurfaceTextureHolder() {
        }

        /**
         * Calls glDeleteTextures, so it needs the EGL context still current; releaseEgl calls it
         * before releasing eglBase for that reason.
         */
        void releaseResources() {
            if (textureId != -1) {
                GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
                textureId = -1;
            }
            if (surfaceTexture != null) {
                surfaceTexture.release();
                surfaceTexture = null;
            }
            if (surface != null) {
                surface.release();
                surface = null;
            }
            pendingPlayer = null;
        }

        /**
         * Releases the previous Surface and wraps the same SurfaceTexture again, so a newly
         * attached player gets its own Surface while the texture is kept.
         */
        Surface createSurface() {
            if (surface != null) {
                surface.release();
            }
            surface = new Surface(surfaceTexture);
            return surface;
        }

        SurfaceTexture getSurfaceTexture() {
            return surfaceTexture;
        }

        int getTextureId() {
            return textureId;
        }

        /**
         * Errors from updateTexImage are only printed, so drawing goes on with whatever image the
         * texture already holds.
         */
        SurfaceTexture updateAndGetTexture() {
            if (surfaceTexture != null) {
                try {
                    surfaceTexture.updateTexImage();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            return surfaceTexture;
        }

        boolean isReady() {
            // A textureId of 0 (the field default) or -1 (after release) counts as not created,
            // since valid GL texture names start at 1.
            return surfaceTexture != null && textureId > 0 && surface != null;
        }

        void setPendingPlayer(ExoPlayer.VideoComponent player) {
            this.pendingPlayer = player;
        }

        // Render thread.
        void updateTexImageIf(boolean condition) {
            // Replays an image that arrived while no output surface existed; unlike
            // updateAndGetTexture it does not check surfaceTexture for null.
            if (condition) {
                surfaceTexture.updateTexImage();
            }
        }

        @Override
        public synchronized void run() {
            // Texture creation needs a current context, so without an EGL surface this returns;
            // SurfaceSetter calls run again later if a player is still waiting.
            if (eglBase == null || !eglBase.hasSurface()) {
                return;
            }
            if (!isReady()) {
                textureId = UploadApi.createTexture();
                surfaceTexture = new SurfaceTexture(textureId);
                surface = new Surface(surfaceTexture);
                surfaceTexture.setOnFrameAvailableListener(
                        new SurfaceTexture.OnFrameAvailableListener() {
                            @Override
                            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                                EglRenderer.this.drawFrame();
                            }
                        });
            }
            // The waiting player gets the Surface once and is then cleared, so a later run does
            // not attach it again.
            if (pendingPlayer != null) {
                pendingPlayer.setVideoSurface(surface);
                pendingPlayer = null;
            }
        }
    }

    /**
     * Holds the Surface or SurfaceTexture to render into; run returns when an EGL surface already
     * exists, so a new target only takes effect after releaseEglSurface has dropped the old one.
     */
    final class SurfaceSetter implements Runnable {
        private Object pendingSurface;
        private boolean pendingRedraw;

        @Override
        public synchronized void run() {
            if (pendingSurface == null || eglBase == null || eglBase.hasSurface()) {
                return;
            }
            if (pendingSurface instanceof Surface) {
                eglBase.createWindowSurface((Surface) pendingSurface);
            } else if (pendingSurface instanceof SurfaceTexture) {
                eglBase.createTextureSurface((SurfaceTexture) pendingSurface);
            } else {
                // Only Surface and SurfaceTexture can back an EGL surface; any other object fails
                // fast here.
                throw new IllegalStateException("Invalid surface: " + pendingSurface);
            }
            // The context must be current before renderer.init, which sets up GL state.
            eglBase.makeCurrent();
            if (renderer != null) {
                renderer.init();
            }

            // Repaints the new surface with the last latched image, or clears it to black, unless
            // a player attach is in progress.
            renderIfAttached();

            // If drawFrame dropped a frame for lack of a surface, the waiting image is latched now
            // so it is not lost.
            textureHolder.updateTexImageIf(pendingRedraw);
            this.pendingRedraw = false;
            // Completes an attachPlayer that ran before any EGL surface existed.
            if (textureHolder.pendingPlayer != null) {
                textureHolder.run();
            }
        }

        /**
         * Set by drawFrame when it drops a frame, then read and reset in run.
         */
        public void setPendingRedraw(boolean pendingRedraw) {
            this.pendingRedraw = pendingRedraw;
        }

        public synchronized void setSurfaceObject(Object surface) {
            this.pendingSurface = surface;
        }
    }

    /**
     * The thread is named from the given prefix plus "EglRenderer"; eglBase is created here, but
     * its output surface is only made later on the render thread.
     */
    public EglRenderer(String name) {
        HandlerThread thread = new HandlerThread(name + "EglRenderer");
        thread.start();
        renderHandler = new Handler(thread.getLooper());
        if (eglBase == null) eglBase = Coordinates.create();
    }

    /**
     * Release all EGL and GL resources. Must be called from the render thread.
     */
    private void releaseEgl(CountDownLatch latch) {
        // Order matters: renderer and texture are freed while the context is still alive, then the
        // context is detached and released, and the latch is counted down last so release unblocks
        // only after all of it.
        if (renderer != null) {
            renderer.release();
        }
        textureHolder.releaseResources();
        if (eglBase != null) {
            Log.d(TAG, "eglBase detach and release.");
            eglBase.detachCurrent();
            eglBase.release();
            eglBase = null;
        }
        Log.d("VIVIEN", "eglBase destory");
        latch.countDown();
    }


    /**
     * Clears queued render work so nothing draws into a surface that is going away, then frees
     * only the EGL output surface, keeping the context, texture and renderer. After this
     * hasSurface is false, frames are dropped and SurfaceSetter can build a new surface.
     */
    private void releaseSurfaceAndRun(Runnable runnable) {
        Log.d("VIVIEN", "renderThreadHandler before remove");
        synchronized (lock) {
            if (renderHandler != null) {
                renderHandler.removeCallbacksAndMessages(null);
            }
        }
        Log.d("VIVIEN", "renderThreadhandler after remove");
        if (eglBase != null) {
            eglBase.detachCurrent();
            eglBase.releaseSurface();
        }
        Log.d(TAG, "eglBase.releaseSurface");
        runnable.run();
    }


    /**
     * If the texture already exists, the player gets a fresh Surface at once (after clearing its
     * old one); otherwise it is parked in the holder and holder.run on the render thread attaches
     * it when possible.
     */
    public void attachPlayer(ExoPlayer.VideoComponent player) {
        playerAttached = true;
        player.setVideoFrameMetadataListener(this);
        if (textureHolder.isReady()) {
            player.clearVideoSurface();
            player.setVideoSurface(textureHolder.createSurface());
        } else {
            textureHolder.setPendingPlayer(player);
            postToRenderThread(textureHolder);
        }
    }

    public void setRenderMode(int mode) {
        synchronized (lock) {
            if (mode != renderMode) {
                renderMode = mode;
                requestRedraw();
            }
        }
    }

    public void setRenderRotation(int rotation) {
        synchronized (lock) {
            if (rotation != renderRotation) {
                renderRotation = rotation;
                requestRedraw();
            }
        }
    }

    public void setStickerRenders(List<StickerRender> renders) {
        if (renderer != null) {
            renderer.setStickerRenders(renders);
        }
    }

    public void setVideoSize(int videoWidth, int videoHeight, int rotationDegrees) {
        synchronized (lock) {
            // For 90 or 270 degrees width and height are swapped so they describe the upright
            // frame, e.g. 1920x1080 at 90 is stored as 1080x1920.
            if (rotationDegrees == 90 || rotationDegrees == 270) {
                this.videoWidth = videoHeight;
                this.videoHeight = videoWidth;
            } else {
                this.videoWidth = videoWidth;
                this.videoHeight = videoHeight;
            }
            this.rotationDegrees = rotationDegrees;
            requestRedraw();
        }
    }

    /**
     * Only recomputes the renderer's layout on the render thread, reading the fields there without
     * lock; it issues no draw.
     */
    public final void requestRedraw() {
        postToRenderThread(
                new Runnable() {
                    @Override
                    public void run() {
                        if (renderer != null) {
                            renderer.updateLayout(
                                    videoWidth, videoHeight, viewWidth, viewHeight, renderMode, rotationDegrees);
                        }
                    }
                });
    }

    /**
     * Clear the surface to a solid color.
     */
    public final void clearSurface(float r, float g, float b, float a) {
        // Runs GL calls directly, so it must be called on the render thread with the context
        // current.
        if (eglBase == null || !eglBase.hasSurface()) {
            return;
        }
        Log.d(TAG, "clearSurface");
        GLES20.glClearColor(r, g, b, a);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        eglBase.swapBuffers(-1L);
    }

    /**
     * The surface is stored and SurfaceSetter is posted; it is used only if no EGL surface is
     * current by then.
     */
    public void setSurface(Surface surface) {
        surfaceSetter.setSurfaceObject(surface);
        scheduleSurfaceUpdate();
    }

    public void scheduleSurfaceUpdate() {
        synchronized (lock) {
            if (renderHandler != null) {
                renderHandler.post(surfaceSetter);
            }
        }
    }

    @Override
    public void onVideoFrameAboutToBeRendered(
            long presentationTimeUs, long releaseTimeNs, Format format, MediaFormat mediaFormat) {
        this.frameTimeUs = presentationTimeUs;
    }

    public void setViewSize(int width, int height) {
        synchronized (lock) {
            this.viewWidth = width;
            this.viewHeight = height;
            requestRedraw();
        }
    }

    public void postToRenderThread(Runnable runnable) {
        synchronized (lock) {
            if (renderHandler != null) {
                renderHandler.post(runnable);
            }
        }
    }

    /**
     * Cleanup goes to the front of the queue so it runs before pending work, the looper quit is
     * queued after it, and renderHandler is nulled so later posts are ignored. The caller then
     * blocks until releaseEgl has counted the latch down; a second call returns at once.
     */
    public void release() {
        Log.d(TAG, "Releasing.");
        final CountDownLatch eglCleanupBarrier = new CountDownLatch(1);
        synchronized (lock) {
            if (renderHandler == null) {
                Log.d(TAG, "Already released");
                return;
            }
            surfaceSetter.setSurfaceObject(null);
            renderHandler.postAtFrontOfQueue(() -> releaseEgl(eglCleanupBarrier));
            final Looper renderLooper = renderHandler.getLooper();
            renderHandler.post(
                    () -> {
                        Log.d(TAG, "Quitting render thread.");
                        renderLooper.quit();
                    });
            renderHandler = null;
        }
        ThreadUtils.awaitUninterruptibly(eglCleanupBarrier);
        Log.d(TAG, "Releasing done.");
    }

    /**
     * When the renderer is already released the callback runs at once, so a caller waiting on it
     * does not block forever.
     */
    public void releaseEglSurface(final Runnable releaseDoneCallback) {
        Log.d("VIVIEN", "before releaseEglSurfce");
        playerAttached = false;
        surfaceSetter.setSurfaceObject(null);
        if (renderHandler != null) {
            renderHandler.postAtFrontOfQueue(() -> releaseSurfaceAndRun(releaseDoneCallback));
        } else {
            releaseDoneCallback.run();
        }
    }

    private void drawFrame() {
        // Without an output surface the frame is not lost: pendingRedraw makes SurfaceSetter latch
        // it once a surface exists.
        if (eglBase == null || !eglBase.hasSurface()) {
            Log.d(TAG, "Dropping frame - No surface");
            surfaceSetter.setPendingRedraw(true);
            return;
        }

        // Clearing to black first keeps areas outside the video frame black.
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        if(renderer != null && textureHolder.isReady()) {
            renderer.drawFrame(textureHolder.updateAndGetTexture(),textureHolder.getTextureId(), frameTimeUs);
        }
        eglBase.swapBuffers(-1L);
    }

    private void renderIfAttached() {
        // Redraws the image already in the texture without latching a new one; skipped while a
        // player attach is in progress.
        if(eglBase != null && eglBase.hasSurface() && !playerAttached) {
            if(textureHolder.isReady()) {
                GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                if(renderer != null) {
                    renderer.drawFrame(textureHolder.getSurfaceTexture(), textureHolder.getTextureId(), frameTimeUs);
                }
                eglBase.swapBuffers(-1L);
            }else {
                clearSurface(0.0f, 0.0f, 0.0f, 1.0f);
            }
        }

        // Reset on every call, whether or not anything was drawn.
        playerAttached = false;
    }

    public void setFilterParams(String tag, boolean value) {
        if(renderer != null) {
            renderer.setFilterParams(tag, value);
        }
    }
}
