/*
 * Cover picker overlay above the thumbnail strip (overlay_thumbnail_preview_view): a frame window
 * one thumbnail wide that the user drags along the strip; it shows the frame at its position and
 * reports the position as a 0..1 progress and the thumbnail under it.
 */
package com.dalveren.sz.mediasdk.cover;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class OverlayThumbnailPreviewView extends FrameLayout {

    private final ImageView frameWindow;
    private int thumbnailWidth;
    private int thumbnailHeight;
    private int thumbnailCount;
    private float progress;
    private OverlayDragListener dragListener;

    public OverlayThumbnailPreviewView(Context context) {
        this(context, null);
    }

    public OverlayThumbnailPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frameWindow = new ImageView(context);
        frameWindow.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(frameWindow, new LayoutParams(0, 0));
    }

    public void setThumbnailWidth(int thumbnailWidth) {
        this.thumbnailWidth = thumbnailWidth;
        layoutWindow();
    }

    public void setThumbnailHeight(int thumbnailHeight) {
        this.thumbnailHeight = thumbnailHeight;
        layoutWindow();
    }

    public void setThumbnailCount(int thumbnailCount) {
        this.thumbnailCount = thumbnailCount;
        layoutWindow();
    }

    /** Where the window starts, as a 0..1 share of the strip. */
    public void setDefaultDragPercentage(float percentage) {
        progress = clamp(percentage);
        layoutWindow();
    }

    public void setCurrentFrameBitmap(Bitmap bitmap) {
        frameWindow.setImageBitmap(bitmap);
    }

    public void setOnDragListener(OverlayDragListener listener) {
        this.dragListener = listener;
    }

    private int travel() {
        return Math.max(0, thumbnailWidth * thumbnailCount - thumbnailWidth);
    }

    private void layoutWindow() {
        LayoutParams params = (LayoutParams) frameWindow.getLayoutParams();
        params.width = thumbnailWidth;
        params.height = thumbnailHeight;
        params.leftMargin = Math.round(progress * travel());
        frameWindow.setLayoutParams(params);
    }

    private static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (thumbnailCount <= 0 || thumbnailWidth <= 0) {
            return false;
        }
        int travel = travel();
        progress = travel == 0 ? 0f : clamp((event.getX() - thumbnailWidth / 2f) / travel);
        int index = Math.min(thumbnailCount - 1, (int) (progress * thumbnailCount));
        layoutWindow();
        if (dragListener != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    dragListener.onDragDown(progress, index);
                    break;
                case MotionEvent.ACTION_MOVE:
                    dragListener.onDragMove(progress, index);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragListener.onDragUp(progress, index);
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    /** The window's drag: progress 0..1 along the strip and the thumbnail index under it. */
    public interface OverlayDragListener {
        void onDragDown(float progress, int thumbnailIndex);

        void onDragMove(float progress, int thumbnailIndex);

        void onDragUp(float progress, int thumbnailIndex);
    }
}
