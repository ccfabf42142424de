/*
 * A SurfaceView that forwards its surface lifecycle and the interface's playback calls to an
 * EglRenderer running on its own thread. The created surface goes to setSurface, size changes go
 * to setViewSize, and on destruction the main thread blocks until the renderer has dropped its EGL
 * surface. Player, filter, sticker, size and mode calls are passed straight through.
 */
package com.dalveren.sz.mediaplayer.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;
import com.dalveren.sz.utils.ThreadUtils;
import com.dalveren.videorecorder.render.StickerRender;
import com.dalveren.videorecorder.videoengine.view.SSZVideoEngineLayoutMeasure;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public class PreviewSurfaceView extends SurfaceView implements LocationCallback, SurfaceHolder.Callback {
    private final EglRenderer renderer;
    private final String resourceName;

    public PreviewSurfaceView(Context ctx) {
        super(ctx);
        SSZVideoEngineLayoutMeasure videoEngineLayoutMeasure = new SSZVideoEngineLayoutMeasure();
        // Used as the render thread's name prefix; when the view's id has no resource entry, no
        // prefix is used.
        resourceName = getResourceName();
        renderer = new EglRenderer(resourceName);
        getHolder().addCallback(this);
        // Places this surface above other SurfaceViews in the window while keeping it below the
        // window itself.
        setZOrderMediaOverlay(true);
    }

    private String getResourceName() {
        try {
            return getResources().getResourceEntryName(getId()) + ": ";
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }


    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPlayer(ExoPlayer.VideoComponent player) {
        renderer.attachPlayer(player);
    }

    @Override
    public void setFilterParams(String tag, boolean value) {
        renderer.setFilterParams(tag, value);
    }

    @Override
    public void release() {
        renderer.release();
    }


    @Override
    public void setStickerRenders(List<StickerRender> stickerRenders) {
        renderer.setStickerRenders(stickerRenders);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        ThreadUtils.checkIsOnMainThread();
        // Hands the new surface over; the EGL surface is built from it later on the render thread.
        renderer.setSurface(surfaceHolder.getSurface());
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        ThreadUtils.checkIsOnMainThread();
        Log.d("SSZPreviewRendererView", "surfaceChanged: format: " + format + " size: " + width + "x" + height);
        renderer.setViewSize(width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        ThreadUtils.checkIsOnMainThread();
        CountDownLatch releaseLock = new  CountDownLatch(1);
        // Blocks until releaseSurfaceAndRun has run this callback on the render thread, or returns
        // at once if the renderer was already released, so the surface is not drawn into after
        // this callback returns.
        renderer.releaseEglSurface(
                new Runnable() {
                    @Override
                    public void run() {
                        releaseLock.countDown();
                    }
                });
        ThreadUtils.awaitUninterruptibly(releaseLock);
    }

    public void setRenderMode(int mode) {
        renderer.setRenderMode(mode);
    }

    public void setRenderRotation(int rotation) {
        renderer.setRenderRotation(rotation);
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight, int unappliedRotationDegrees) {
        renderer.setVideoSize(videoWidth, videoHeight, unappliedRotationDegrees);
    }

    @Override
    public void resetSurface(boolean b) {
        // Only hides the view when true; the renderer and its surface are left untouched.
        if(b) {
            setVisibility(INVISIBLE);
        }
    }
}
