package com.ixtefen.android.uikit.image.touch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * An image that can be zoomed with two fingers or a double tap and moved while zoomed, with a
 * progress spinner shown until its bitmap arrives. A bitmap much taller or wider than the view is
 * fitted to the view's width unless the ratio limit is turned off.
 */
public class TouchImageView extends FrameLayout {

  private static final float MAX_SCALE = 4f;
  private static final float DOUBLE_TAP_SCALE = 2f;

  private final ImageView imageView;
  private final ProgressBar progressBar;
  private final Matrix baseMatrix = new Matrix();
  private final Matrix zoomMatrix = new Matrix();
  private final Matrix drawMatrix = new Matrix();
  private final ScaleGestureDetector scaleDetector;
  private final GestureDetector gestureDetector;
  private OnClickListener tapListener;
  private OnLongClickListener longTapListener;
  private boolean disableRatioLimit;

  public TouchImageView(Context context) {
    this(context, null);
  }

  public TouchImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    imageView = new ImageView(context);
    imageView.setScaleType(ImageView.ScaleType.MATRIX);
    addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    progressBar = new ProgressBar(context);
    progressBar.setVisibility(GONE);
    addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
        Gravity.CENTER));
    scaleDetector = new ScaleGestureDetector(context,
        new ScaleGestureDetector.SimpleOnScaleGestureListener() {
          @Override
          public boolean onScale(ScaleGestureDetector detector) {
            zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
            return true;
          }
        });
    gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onDown(MotionEvent e) {
        return true;
      }

      @Override
      public boolean onSingleTapConfirmed(MotionEvent e) {
        if (tapListener != null) {
          tapListener.onClick(TouchImageView.this);
        }
        return true;
      }

      @Override
      public boolean onDoubleTap(MotionEvent e) {
        if (currentZoom() > 1.01f) {
          resetZoom();
        } else {
          zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
        }
        return true;
      }

      @Override
      public void onLongPress(MotionEvent e) {
        if (longTapListener != null) {
          longTapListener.onLongClick(imageView);
        }
      }

      @Override
      public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
        if (currentZoom() > 1.01f) {
          zoomMatrix.postTranslate(-dx, -dy);
          applyMatrix();
        }
        return true;
      }
    });
  }

  /** The view that draws the image. */
  public ImageView getActualImageView() {
    return imageView;
  }

  public void setImageBitmap(Bitmap bitmap) {
    progressBar.setVisibility(GONE);
    imageView.setImageBitmap(bitmap);
    reset();
  }

  public void showProgress() {
    progressBar.setVisibility(VISIBLE);
  }

  /** Turns off fitting very tall or wide images to the view's width. */
  public void setDisableRatioLimit(boolean disableRatioLimit) {
    this.disableRatioLimit = disableRatioLimit;
  }

  public void setImageOnTapListener(OnClickListener listener) {
    this.tapListener = listener;
  }

  public void setImageOnLongTapListener(OnLongClickListener listener) {
    this.longTapListener = listener;
  }

  /** Fits the image to the view again, unzoomed. */
  public void reset() {
    computeBaseMatrix();
    zoomMatrix.reset();
    applyMatrix();
  }

  public void resetZoom() {
    zoomMatrix.reset();
    applyMatrix();
  }

  /** Drops the image: hides the spinner, clears the drawable and resets the zoom. */
  public void clear() {
    progressBar.setVisibility(GONE);
    imageView.setImageDrawable(null);
    baseMatrix.reset();
    zoomMatrix.reset();
    applyMatrix();
  }

  /** The page is destroyed: its image is let go so the memory can be reclaimed. */
  public void recycle() {
    clear();
  }

  /** The page left the screen: it comes back unzoomed. */
  public void hide() {
    resetZoom();
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    reset();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    scaleDetector.onTouchEvent(event);
    gestureDetector.onTouchEvent(event);
    if (currentZoom() > 1.01f && getParent() != null) {
      getParent().requestDisallowInterceptTouchEvent(true);
    }
    return true;
  }

  private float currentZoom() {
    float[] values = new float[9];
    zoomMatrix.getValues(values);
    return values[Matrix.MSCALE_X];
  }

  private void zoomBy(float factor, float focusX, float focusY) {
    float zoom = currentZoom();
    float target = Math.max(1f, Math.min(MAX_SCALE, zoom * factor));
    float applied = target / zoom;
    zoomMatrix.postScale(applied, applied, focusX, focusY);
    applyMatrix();
  }

  private void computeBaseMatrix() {
    baseMatrix.reset();
    if (imageView.getDrawable() == null || getWidth() == 0 || getHeight() == 0) {
      return;
    }
    float dw = imageView.getDrawable().getIntrinsicWidth();
    float dh = imageView.getDrawable().getIntrinsicHeight();
    if (dw <= 0 || dh <= 0) {
      return;
    }
    float vw = getWidth();
    float vh = getHeight();
    float scale = Math.min(vw / dw, vh / dh);
    float ratio = Math.max(dw / dh, dh / dw);
    if (!disableRatioLimit && ratio > 3f && dh > dw) {
      // A very tall image is fitted to the width and read by moving it.
      scale = vw / dw;
    }
    baseMatrix.setScale(scale, scale);
    baseMatrix.postTranslate((vw - dw * scale) / 2f, Math.max(0f, (vh - dh * scale) / 2f));
  }

  private void applyMatrix() {
    drawMatrix.set(baseMatrix);
    drawMatrix.postConcat(zoomMatrix);
    if (imageView.getDrawable() != null) {
      RectF rect = new RectF(0, 0, imageView.getDrawable().getIntrinsicWidth(),
          imageView.getDrawable().getIntrinsicHeight());
      drawMatrix.mapRect(rect);
      float dx = 0;
      float dy = 0;
      if (rect.width() <= getWidth()) {
        dx = (getWidth() - rect.width()) / 2f - rect.left;
      } else if (rect.left > 0) {
        dx = -rect.left;
      } else if (rect.right < getWidth()) {
        dx = getWidth() - rect.right;
      }
      if (rect.height() <= getHeight()) {
        dy = (getHeight() - rect.height()) / 2f - rect.top;
      } else if (rect.top > 0) {
        dy = -rect.top;
      } else if (rect.bottom < getHeight()) {
        dy = getHeight() - rect.bottom;
      }
      zoomMatrix.postTranslate(dx, dy);
      drawMatrix.postTranslate(dx, dy);
    }
    imageView.setImageMatrix(drawMatrix);
  }
}
