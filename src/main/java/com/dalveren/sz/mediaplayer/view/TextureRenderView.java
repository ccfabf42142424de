/*
 * A GLSurfaceView that renders video frames itself on demand. setPlayer creates, on the GL thread,
 * a SurfaceTexture and a Surface that the player decodes into; each new frame requests a render,
 * and onDrawFrame latches it and passes the texture plus four matrices to GLVideoRenderer. The
 * size, mode and rotation setters queue updateMatrices on the GL thread, and onSurfaceChanged
 * calls it directly. frameReady gates drawing: it is set once updateMatrices sees a positive video
 * size and cleared by release paths, and until then frames are only cleared to black.
 */
package com.dalveren.sz.mediaplayer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.video.VideoFrameMetadataListener;
import com.dalveren.sz.graphics.UploadApi;
import com.dalveren.sz.mediaplayer.contracts.FrameCaptureListener;
import com.dalveren.sz.mediaplayer.viewrender.GLVideoRenderer;
import com.dalveren.videorecorder.render.StickerRender;

import java.nio.IntBuffer;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class TextureRenderView extends GLSurfaceView implements LocationCallback, GLSurfaceView.Renderer, VideoFrameMetadataListener {

    private GLVideoRenderer renderer;
    private ExoPlayer.VideoComponent player;

    private Surface surface;
    /**
     * -1 means no texture exists.
     */
    private int oesTextureId = -1;
    private SurfaceTexture surfaceTexture;

    private int videoWidth;
    private int videoHeight;
    private int rotationDegrees;
    private int renderMode;
    private int renderRotation;
    private int surfaceWidth;
    private int surfaceHeight;
    private boolean captureRequested;
    private FrameCaptureListener bitmapListener;

    /**
     * Written by the player's metadata callback and read on the GL thread.
     */
    private volatile long frameTimeUs;
    /**
     * Filled from the SurfaceTexture each frame.
     */
    private float[] textureMatrix = new float[16];
    /**
     * Holds the rotation that undoes the stream's rotation, passed as the video rotation matrix.
     */
    private float[] projectionMatrix = new float[16];
    /**
     * Holds the aspect scaling for render mode 0, passed as the projection matrix.
     */
    private float[] orthoMatrix = new float[16];
    /**
     * Holds the render rotation, plus the aspect scaling for render mode 1.
     */
    private float[] rotationMatrix = new float[16];
    /**
     * Scratch matrix reused while composing the others.
     */
    private float[] tempMatrix = new float[16];
    private boolean frameReady;

    public TextureRenderView(Context context) {
        this(context, null);
    }

    public TextureRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderer = new GLVideoRenderer();
        frameReady = false;
        // Set EGL context version to 2 (OpenGL ES 2.0)
        setEGLContextClientVersion(2);
        setRenderer(this);
        // Frames are drawn only when requestRender is called, which the frame-available listener
        // does for each decoded frame.
        super.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPlayer(ExoPlayer.VideoComponent player) {
        this.player = player;
        this.player.setVideoFrameMetadataListener(this);
        // Texture creation needs the GL context, so it is queued to the GL thread.
        queueEvent(new Runnable() {
            @Override
            public void run() {
                createSurfaceTexture();
            }
        });
    }

    @Override
    public void setStickerRenders(List<StickerRender> stickerRenders) {
        LocationCallback.super.setStickerRenders(stickerRenders);
    }


    /**
     * The Surface is released right away on the calling thread, while the texture is deleted on
     * the GL thread where the context is current.
     */
    @Override
    public void release() {
        LocationCallback.super.release();
        if (player != null) {
            player.clearVideoFrameMetadataListener(this);
        }
        releaseSurface();
        queueEvent(new Runnable() {
            @Override
            public void run() {
                frameReady = false;
                releaseSurfaceTexture();
            }
        });
    }

    @Override
    public void onVideoFrameAboutToBeRendered(
            long presentationTimeUs, long releaseTimeNs, Format format, MediaFormat mediaFormat) {
        this.frameTimeUs = presentationTimeUs;
    }

    @Override
    public void setFilterParams(String tag, boolean value) {
        if(renderer != null) {
            renderer.setFilterParams(tag, value);
        }
    }

    @Override
    public void resetSurface(boolean detachSurface) {
        // Also zeroes the video size, so drawing stops until setVideoSize is called again.
        releaseSurface();
        if (detachSurface) {
            this.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight, int unappliedRotationDegrees) {
        // Same swap as the EGL path: 1920x1080 at 270 degrees is stored as 1080x1920.
        if (unappliedRotationDegrees == 90 || unappliedRotationDegrees == 270) {
            this.videoWidth = videoHeight;
            this.videoHeight = videoWidth;
        } else {
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
        }
        this.rotationDegrees = unappliedRotationDegrees;

        scheduleMatrixUpdate();
    }

    @Override
    public void setRenderMode(int mode) {
        if (mode != renderMode) {
            renderMode = mode;
            scheduleMatrixUpdate();
        }
    }

    @Override
    public void setRenderRotation(int rotation) {
        if (rotation != renderRotation) {
            renderRotation = rotation;
            scheduleMatrixUpdate();
        }
    }

    /**
     * Runs on the GL thread and rebuilds the Surface, SurfaceTexture and texture from scratch; the
     * Surface is handed to the player on the main looper.
     */
    private void createSurfaceTexture() {
        if (surface != null) {
            surface.release();
        }
        releaseSurfaceTexture();
        oesTextureId = UploadApi.createTexture();
        surfaceTexture = new SurfaceTexture(oesTextureId);
        surface = new Surface(surfaceTexture);
        surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                requestRender();
            }
        });
        Handler handler = new Handler(getContext().getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (player != null) {
                    player.setVideoSurface(surface);
                }
            }
        });
    }

    /**
     * Reads the pixels after draw, builds a videoWidth x videoHeight bitmap and flips it
     * vertically with a -1 y scale because GL rows start at the bottom. The bitmap goes to the
     * listener on the main thread and the listener is then cleared, so each capture is delivered
     * once.
     */
    private void captureFrame() {
        if (captureRequested) {
            if (bitmapListener != null) {
                IntBuffer buffer = renderer.readPixels();
                final Bitmap bitmap = Bitmap.createBitmap(videoWidth, videoHeight, Bitmap.Config.ARGB_8888);
                bitmap.copyPixelsFromBuffer(buffer);
                // Rewinds the buffer after the copy, which advanced its position.
                buffer.position(0);
                Matrix matrix = new Matrix();
                matrix.setScale(1.0f, -1.0f);
                final Bitmap flipped = Bitmap.createBitmap(bitmap, 0, 0, videoWidth, videoHeight, matrix, false);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmapListener != null) {
                            bitmapListener.onFrameCaptured(flipped);
                        }
                        bitmapListener = null;
                    }
                });
            }
            captureRequested = false;
        }
    }

    /**
     * Zeroing the size makes updateMatrices return early and clears frameReady until a new video
     * size arrives.
     */
    private void releaseSurface() {
        if (surface != null) {
            surface.release();
            surface = null;
            videoWidth = 0;
            videoHeight = 0;
            frameReady = false;
        }
    }

    private void releaseSurfaceTexture() {
        if (surfaceTexture != null) {
            // Deleting the texture is a GL call, so this must run on the GL thread.
            surfaceTexture.release();
            surfaceTexture = null;
        }
        if (oesTextureId != -1) {
            GLES20.glDeleteTextures(1, new int[] {oesTextureId}, 0);
            oesTextureId = -1;
        }
    }

    private void scheduleMatrixUpdate() {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                updateMatrices();
            }
        });
    }

    /**
     * Runs on the GL thread; until both video dimensions are positive, no matrix is built and
     * frameReady is left as is.
     */
    private void updateMatrices() {
        if (videoWidth <= 0 || videoHeight <= 0) {
            return;
        }

        renderer.setVideoSize(videoWidth, videoHeight);
        frameReady = true;

        float videoRatio = (float) videoWidth / (float) videoHeight;

        android.opengl.Matrix.setIdentityM(orthoMatrix, 0);
        android.opengl.Matrix.setIdentityM(rotationMatrix, 0);

        android.opengl.Matrix.setIdentityM(projectionMatrix, 0);
        // Rotates by the negative of the stream rotation to turn the frame upright.
        android.opengl.Matrix.rotateM(projectionMatrix, 0, -rotationDegrees, 0.0f, 0.0f, 1.0f);

        float viewportRatio = (float) surfaceWidth / (float) surfaceHeight;
        // Only 270 rotates the output; it also inverts the viewport ratio because on-screen width
        // and height trade places.
        if (renderRotation == 270) {
            android.opengl.Matrix.rotateM(rotationMatrix, 0, renderRotation, 0.0f, 0.0f, 1.0f);
            viewportRatio = 1 / viewportRatio;
        }

        boolean adjustHorizontal = true;
        // Mode 0 widens the ortho range on one axis and scales about 0.5 on that axis. E.g. video
        // 16:9 (1.78) on viewport 9:16 (0.5625) gives ratio 3.16 and x bounds -3.16..3.16, and the
        // two translates make x' = (x - 0.5) / 3.16 + 0.5.
        if (renderMode == 0) {
            if (videoRatio > viewportRatio) {
                float ratio = videoRatio / viewportRatio;
                android.opengl.Matrix.orthoM(orthoMatrix, 0, -ratio, ratio, -1.0f, 1.0f, -1.0f, 1.0f);
            } else {
                float ratio = viewportRatio / videoRatio;
                android.opengl.Matrix.orthoM(orthoMatrix, 0, -1.0f, 1.0f, -ratio, ratio, -1.0f, 1.0f);
                adjustHorizontal = false;
            }

            android.opengl.Matrix.setIdentityM(tempMatrix, 0);
            android.opengl.Matrix.translateM(tempMatrix, 0, adjustHorizontal ? -0.5f : 0.0f, adjustHorizontal ? 0.0f : -0.5f, 0.0f);
            android.opengl.Matrix.multiplyMM(orthoMatrix, 0, orthoMatrix, 0, tempMatrix, 0);

            android.opengl.Matrix.setIdentityM(tempMatrix, 0);
            android.opengl.Matrix.translateM(tempMatrix, 0, adjustHorizontal ? 0.5f : 0.0f, adjustHorizontal ? 0.0f : 0.5f, 0.0f);
            android.opengl.Matrix.multiplyMM(orthoMatrix, 0, tempMatrix, 0, orthoMatrix, 0);
        } else if (renderMode == 1) {
            android.opengl.Matrix.setIdentityM(tempMatrix, 0);
            if (videoRatio > viewportRatio) {
                float ratio = videoRatio / viewportRatio;
                android.opengl.Matrix.orthoM(tempMatrix, 0, -1.0f, 1.0f, -ratio, ratio, -1.0f, 1.0f);
            } else {
                float ratio = viewportRatio / videoRatio;
                android.opengl.Matrix.orthoM(tempMatrix, 0, -ratio, ratio, -1.0f, 1.0f, -1.0f, 1.0f);
            }
            android.opengl.Matrix.multiplyMM(rotationMatrix, 0, rotationMatrix, 0, tempMatrix, 0);
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (frameReady) {
            // clear the previous depth and color buffers
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_COLOR_BUFFER_BIT);

            // Latch the latest video frame into the texture
            surfaceTexture.updateTexImage();

            // All four matrices are set before draw so this frame uses the latest layout.
            surfaceTexture.getTransformMatrix(textureMatrix);
            renderer.setTextureMatrix(textureMatrix);
            renderer.setVideoRotationMatrix(projectionMatrix);
            renderer.setProjectionMatrix(orthoMatrix);
            renderer.setRenderRotationMatrix(rotationMatrix);
            renderer.draw(oesTextureId, frameTimeUs, captureRequested);
            // Capture the contents of the view framebuffer to a Bitmap
            captureFrame();
        } else {
            // clear the previous depth and color buffers
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_COLOR_BUFFER_BIT);
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // The matrices depend on the surface aspect, so they are rebuilt right away on this GL
        // thread rather than queued.
        GLES20.glViewport(0, 0, width, height);
        renderer.setViewportSize(width,height);
        surfaceWidth = width;
        surfaceHeight = height;

        updateMatrices();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glDisable(GLES20.GL_DITHER);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        // Called each time a GL surface and context are created, so renderer GL state is rebuilt
        // with the new context.
        renderer.init(getContext().getApplicationContext());
    }
}
