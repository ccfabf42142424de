/*
 * Lays over the trimmed video and dims what lies outside the visible crop. The crop comes in the
 * video's own pixels together with the video's size; the video is taken to be fitted into this
 * layout, centered, keeping its aspect ratio.
 */
package com.dalveren.sz.mediasdk.trim.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TrimVideoViewCropLayout extends FrameLayout {
    private static final int DIM_COLOR = 0x99000000;

    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF cropRect;
    private int videoWidth;
    private int videoHeight;

    public TrimVideoViewCropLayout(Context context) {
        this(context, null);
    }

    public TrimVideoViewCropLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(DIM_COLOR);
        setWillNotDraw(false);
    }

    public void setCropRect(RectF cropRect, int videoWidth, int videoHeight) {
        this.cropRect = cropRect == null ? null : new RectF(cropRect);
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (cropRect == null || videoWidth <= 0 || videoHeight <= 0 || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        float scale = Math.min(getWidth() / (float) videoWidth, getHeight() / (float) videoHeight);
        float left = (getWidth() - videoWidth * scale) / 2f;
        float top = (getHeight() - videoHeight * scale) / 2f;
        RectF visible = new RectF(left + cropRect.left * scale, top + cropRect.top * scale,
                left + cropRect.right * scale, top + cropRect.bottom * scale);
        float w = getWidth();
        float h = getHeight();
        canvas.drawRect(0, 0, w, visible.top, dimPaint);
        canvas.drawRect(0, visible.bottom, w, h, dimPaint);
        canvas.drawRect(0, visible.top, visible.left, visible.bottom, dimPaint);
        canvas.drawRect(visible.right, visible.top, w, visible.bottom, dimPaint);
    }
}
