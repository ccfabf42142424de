package com.dalveren.sz.videoengine.view;

import android.view.SurfaceHolder;

import androidx.annotation.Nullable;

import com.dalveren.sz.videoengine.PlayerController;
import com.dalveren.sz.videoengine.context.RenderContext;
import com.dalveren.sz.videoengine.contracts.RenderParams;

/**
 * Stand-in for the video engine's GL surface renderer (the GL renderer is not part of this build).
 * It keeps the surface, play and seek state and tells its listener of every frame it is asked to
 * draw while it has a surface and is not paused (dropping frames to honour a reduced fps); it draws
 * nothing.
 */
public class SurfaceRenderer implements SurfaceHolder.Callback {
    public final String name;
    private PlayerController listener;
    private boolean hasSurface;
    private boolean paused;
    private boolean released;
    private long positionUs;
    private float aspectRatio;
    private float fpsReduction;
    private long lastDrawnUs = -1L;

    public SurfaceRenderer(String name) {
        this.name = name;
    }

    public synchronized void setup(@Nullable RenderParams params, RenderContext context, PlayerController listener) {
        this.listener = listener;
        released = false;
    }

    public synchronized void drawFrame(long textureId, int textureWidth, int textureHeight, FrameInfo frameInfo,
            boolean updateTexImage, boolean canSkipDraw) {
        if (released || paused || !hasSurface || frameInfo == null) {
            return;
        }
        long frameUs = frameInfo.positionUs;
        if (canSkipDraw && fpsReduction > 0 && lastDrawnUs >= 0
                && frameUs - lastDrawnUs < (long) (1_000_000L / fpsReduction)) {
            return;
        }
        lastDrawnUs = frameUs;
        positionUs = frameUs;
        if (listener != null) {
            listener.onFrameDrawn(frameUs);
        }
    }

    public synchronized void pause() {
        paused = true;
    }

    public synchronized void resume() {
        paused = false;
    }

    public synchronized void seekTo(long positionUs) {
        this.positionUs = positionUs;
        lastDrawnUs = -1L;
    }

    public synchronized void release() {
        released = true;
        listener = null;
    }

    /** Frames closer together than 1/fps seconds are dropped when they may be skipped; 0 draws all. */
    public synchronized void setFpsReduction(float fps) {
        fpsReduction = fps;
    }

    public synchronized void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public synchronized long getPositionUs() {
        return positionUs;
    }

    @Override
    public synchronized void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
    }

    @Override
    public synchronized void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        hasSurface = true;
    }

    @Override
    public synchronized void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }
}
