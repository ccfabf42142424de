package com.dalveren.app.ui.image.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image under the crop frame. It can be moved with a finger and zoomed with two; the image
 * always covers the crop area (a rectangle of the set aspect ratio, `spacing` in from the sides
 * and `offset` from the top), unless spacing around the image is allowed.
 */
public class CustomCropTouchImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 4f;

    private final Matrix imageMatrix = new Matrix();
    private final RectF cropArea = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector moveDetector;
    private int ratioWidth;
    private int ratioHeight;
    private float spacing;
    private int offset;
    private float minScale = 1f;
    private boolean allowSpacing;
    private CropParams.Zoom zoomMode = CropParams.Zoom.NONE;

    public CustomCropTouchImageView(Context context) {
        this(context, null);
    }

    public CustomCropTouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = currentScale();
                float factor = detector.getScaleFactor();
                float target = Math.max(minScale, Math.min(minScale * MAX_ZOOM, current * factor));
                imageMatrix.postScale(target / current, target / current, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        moveDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                imageMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }
        });
    }

    /**
     * The crop area: aspect ratioWidth:ratioHeight, spacing from the left and right, offset from
     * the top.
     */
    public void setupCropArea(int ratioWidth, int ratioHeight, float spacing, int offset) {
        this.ratioWidth = ratioWidth;
        this.ratioHeight = ratioHeight;
        this.spacing = spacing;
        this.offset = offset;
        updateCropArea();
        fitImage();
    }

    public void setZoomMode(CropParams.Zoom zoomMode) {
        this.zoomMode = zoomMode == null ? CropParams.Zoom.NONE : zoomMode;
        fitImage();
    }

    /**
     * When allowed, the image may be moved or zoomed out so that the crop area shows space
     * around it.
     */
    public void setIsAllowingSpacing(boolean allowSpacing) {
        this.allowSpacing = allowSpacing;
    }

    /**
     * The view is no longer shown: an unfinished gesture is dropped.
     */
    public void onHidden() {
        MotionEvent cancel = MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0);
        scaleDetector.onTouchEvent(cancel);
        moveDetector.onTouchEvent(cancel);
        cancel.recycle();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateCropArea();
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            moveDetector.onTouchEvent(event);
        }
        return true;
    }

    private void updateCropArea() {
        float width = getWidth() - 2 * spacing;
        if (width <= 0) {
            cropArea.setEmpty();
            return;
        }
        float height = ratioWidth > 0 && ratioHeight > 0 ? width * ratioHeight / ratioWidth : getHeight() - offset;
        cropArea.set(spacing, offset, spacing + width, offset + height);
    }

    private float currentScale() {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Scales the image to cover the crop area (to fit inside it for CENTER_INSIDE) and centres it
     * there.
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        if (drawable == null || cropArea.isEmpty()) {
            return;
        }
        float dw = drawable.getIntrinsicWidth();
        float dh = drawable.getIntrinsicHeight();
        if (dw <= 0 || dh <= 0) {
            return;
        }
        float cover = Math.max(cropArea.width() / dw, cropArea.height() / dh);
        float inside = Math.min(cropArea.width() / dw, cropArea.height() / dh);
        float scale = zoomMode == CropParams.Zoom.CENTER_INSIDE ? inside : cover;
        minScale = allowSpacing ? inside : cover;
        imageMatrix.reset();
        imageMatrix.postScale(scale, scale);
        imageMatrix.postTranslate(cropArea.centerX() - dw * scale / 2, cropArea.centerY() - dh * scale / 2);
        applyMatrix();
    }

    /**
     * Keeps the crop area covered, then shows the matrix.
     */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable != null && !allowSpacing && !cropArea.isEmpty()) {
            RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            imageMatrix.mapRect(bounds);
            float dx = 0;
            float dy = 0;
            if (bounds.left > cropArea.left) {
                dx = cropArea.left - bounds.left;
            } else if (bounds.right < cropArea.right) {
                dx = cropArea.right - bounds.right;
            }
            if (bounds.top > cropArea.top) {
                dy = cropArea.top - bounds.top;
            } else if (bounds.bottom < cropArea.bottom) {
                dy = cropArea.bottom - bounds.bottom;
            }
            imageMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(imageMatrix);
    }
}
