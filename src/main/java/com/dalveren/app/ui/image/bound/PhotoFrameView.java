package com.dalveren.app.ui.image.bound;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dalveren.app.data.viewmodel.camera.PhotoFrameInfo;

/**
 * Dims everything but a centred frame where the photo (an ID card) should be: the frame is as wide
 * as the view less the horizontal margin (dp) on each side, and frameRatio times as high.
 */
public class PhotoFrameView extends View {

    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF frame = new RectF();
    private PhotoFrameInfo frameInfo = new PhotoFrameInfo();

    public PhotoFrameView(Context context) {
        this(context, null);
    }

    public PhotoFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(Color.argb(153, 0, 0, 0));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setFrameInfo(PhotoFrameInfo frameInfo) {
        this.frameInfo = frameInfo == null ? new PhotoFrameInfo() : frameInfo;
        updateFrame();
        invalidate();
    }

    public PhotoFrameInfo getFrameInfo() {
        return frameInfo;
    }

    /**
     * The frame in this view's coordinates.
     */
    public Rect getFrameRect() {
        Rect rect = new Rect();
        frame.round(rect);
        return rect;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateFrame();
    }

    private void updateFrame() {
        float margin = frameInfo.getHorizontalMargin() * getResources().getDisplayMetrics().density;
        float width = Math.max(0, getWidth() - 2 * margin);
        float height = Math.min(getHeight(), width * frameInfo.getFrameRatio());
        float top = (getHeight() - height) / 2;
        frame.set(margin, top, margin + width, top + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frame.isEmpty()) {
            return;
        }
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        path.addRect(frame, Path.Direction.CW);
        canvas.drawPath(path, dimPaint);
        canvas.drawRect(frame, borderPaint);
    }
}
