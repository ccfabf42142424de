/*
 * Shows the camera preview in a TextureView and keeps its drawing transform in step with the
 * display rotation. The constructor inflates the layout into the parent and registers a surface
 * listener. When the surface appears or changes size, the listener records the size, rebuilds the
 * transform through refreshTransform and updateTransform, and then dispatches the surface change.
 * When the surface is destroyed, it records a zero size. displayRotation is read on every rebuild,
 * so callers set it before a surface event or call refreshTransform afterwards.
 */
package com.dalveren.scanner.camera;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.dalveren.scanner.ScannerIds;
import com.dalveren.scanner.ScannerLayouts;

public class TextureViewPreview extends CameraPreview
{
    public final TextureView textureView;
    public int displayRotation;

    public TextureViewPreview(Context context, ViewGroup parent)
    {
        // With a non-null parent, View.inflate attaches the layout to it and returns the parent,
        // so the lookup below searches the whole parent group.
        View view = View.inflate(context, ScannerLayouts.textureView, parent);
        textureView = (TextureView) view.findViewById(ScannerIds.textureView);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener()
        {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height)
            {
                // updateTransform builds its matrix from getWidth() and getHeight(), so setSize
                // runs first. The change is dispatched last, once the transform is in place.
                setSize(width, height);
                refreshTransform(TextureViewPreview.this);
                dispatchSurfaceChanged();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height)
            {
                // Same order as on first availability, so a resize also rebuilds the matrix for
                // the new bounds.
                setSize(width, height);
                refreshTransform(TextureViewPreview.this);
                dispatchSurfaceChanged();
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture)
            {
                setSize(0, 0);
                // Returning true tells TextureView to release the SurfaceTexture itself once this
                // callback ends.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture)
            {
            }
        });
    }

    public static void refreshTransform(TextureViewPreview textureViewPreview)
    {
        textureViewPreview.updateTransform();
    }

    @Override
    public SurfaceTexture getSurfaceTexture()
    {
        return textureView.getSurfaceTexture();
    }

    @Override
    public View getView()
    {
        return textureView;
    }

    @Override
    public boolean hasSurface()
    {
        return textureView.getSurfaceTexture() != null;
    }

    /**
     * A fresh identity matrix is built on each call. For a rotation of 0, or any value other than
     * 90, 180 or 270, any earlier transform on the view is therefore cleared.
     */
    public final void updateTransform()
    {
        Matrix matrix = new Matrix();
        // True for 90 and 270. The four view corners are mapped onto rotated corners. For example,
        // with displayRotation 90 and a 1080x1920 view, top-left (0,0) goes to (0,1920) and
        // top-right (1080,0) goes to (0,0), which is a quarter turn that still fills the same
        // bounds. The other branch, used for 270, sends top-left to (1080,0).
        if (displayRotation % 180 == 90)
        {
            final int width = getWidth();
            final int height = getHeight();
            // Rotate the camera preview when the screen is landscape.
            matrix.setPolyToPoly(
                    new float[]{
                            0.f, 0.f,        // top left
                            width, 0.f,      // top right
                            0.f, height,     // bottom left
                            width, height,   // bottom right
                    }, 0,
                    displayRotation == 90 ?
                            new float[]{
                                    0.f, height,    // top left
                                    0.f, 0.f,       // top right
                                    width, height,  // bottom left
                                    width, 0.f,     // bottom right
                            } :
                            new float[]{
                                    width, 0.f,     // top left
                                    width, height,  // top right
                                    0.f, 0.f,       // bottom left
                                    0.f, height,    // bottom right
                            }, 0,
                    4);
        }
        else if (displayRotation == 180)
        {
            // Rotates half a turn about the centre. Integer division means an odd width such as
            // 1081 pivots at x = 540.
            matrix.postRotate(180, getWidth() / 2, getHeight() / 2);
        }
        textureView.setTransform(matrix);
    }

}
