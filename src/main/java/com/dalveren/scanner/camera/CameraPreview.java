package com.dalveren.scanner.camera;

import android.graphics.SurfaceTexture;
import android.view.View;

/**
 * A surface that shows the camera preview. It keeps the surface size and tells its callback when
 * the surface is ready or changes.
 */
public abstract class CameraPreview
{
    public interface Callback
    {
        void onSurfaceChanged();
    }

    private Callback callback;
    private int width;
    private int height;

    public void setCallback(Callback callback)
    {
        this.callback = callback;
    }

    public abstract SurfaceTexture getSurfaceTexture();

    public abstract View getView();

    public abstract boolean hasSurface();

    public void dispatchSurfaceChanged()
    {
        if (callback != null)
        {
            callback.onSurfaceChanged();
        }
    }

    public void setSize(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }
}
