/*
 * Draws an optional shadow drawable as a horizontal strip over this frame layout's children. The
 * drawable comes from the layout's styled attributes. Its bounds track the view width from
 * onSizeChanged and a top offset set by callers, and draw paints it after the children at an
 * adjustable alpha. A Property lets animators drive that alpha, and each change schedules a
 * redraw.
 */
package com.dalveren.sdk.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.util.Property;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.ixtefen.android.appkit.tools.helper.Dimensions;
import com.dalveren.sdk.SdkStyleable;

/**
 * Helper class for drawing shadows in Android
 */
public class DrawShadowFrameLayout extends FrameLayout {

  /**
   * Animatable alpha for the shadow in the range 0 to 1. The setter stores the value and posts an
   * invalidate for the next animation frame, so a running animator redraws the shadow on every
   * step.
   */
  private static final Property<DrawShadowFrameLayout, Float> SHADOW_ALPHA = new Property<DrawShadowFrameLayout, Float>(Float.class,
      "shadowAlpha") {
    @Override
    public Float get(DrawShadowFrameLayout object) {
      return object.mShadowAlpha;
    }

    @Override
    public void set(DrawShadowFrameLayout object, Float value) {
      object.mShadowAlpha = value;
      ViewCompat.postInvalidateOnAnimation(object);
    }
  };

  public Drawable mShadowDrawable;
  public NinePatchDrawable mNinePatchShadow;
  public int mShadowTopOffset;
  public int mViewWidth;
  public boolean mShadowEnabled;
  public float mShadowAlpha = 1.0f;

  public DrawShadowFrameLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DrawShadowFrameLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    TypedArray array = context.obtainStyledAttributes(attrs, SdkStyleable.DrawShadowFrameLayout, 0, 0);
    mShadowDrawable = array.getDrawable(SdkStyleable.DrawShadowFrameLayout_shadowDrawable);
    if (mShadowDrawable != null) {
      mShadowDrawable.setCallback(this);
      // Only a nine-patch gives access to a Paint, so only that type can have its alpha changed in
      // draw.
      if (mShadowDrawable instanceof NinePatchDrawable) {
        mNinePatchShadow = (NinePatchDrawable) mShadowDrawable;
      }
    }
    // The shadow is visible by default when the attribute is absent.
    mShadowEnabled = array.getBoolean(SdkStyleable.DrawShadowFrameLayout_shadowVisible, true);
    // Skip drawing entirely when there is no visible shadow
    setWillNotDraw(!mShadowEnabled || mShadowDrawable == null);
    array.recycle();
  }

  public final void updateShadowBounds() {
    if (mShadowDrawable != null) {
      // Fills the full view width, starting at the offset and extending down by the shared shadow
      // height. For example, offset 100, width 720 and height 8 give the bounds (0, 100, 720,
      // 108).
      mShadowDrawable.setBounds(0, mShadowTopOffset, mViewWidth, mShadowTopOffset + Dimensions.shadowHeight);
    }
  }

  @Override
  public void draw(Canvas canvas) {
    // Children are drawn first, so the shadow then paints on top of them.
    super.draw(canvas);

    if (mShadowDrawable != null && mShadowEnabled) {
      if (mNinePatchShadow != null) {
        // Alpha is scaled from 0–1 to 0–255 and truncated, so 0.5 becomes 127. Shadow drawables
        // that are not nine-patches always draw at their own opacity.
        mNinePatchShadow.getPaint().setAlpha((int) (mShadowAlpha * 255));
      }
      mShadowDrawable.draw(canvas);
    }
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Width must be stored before the bounds are recomputed, because updateShadowBounds reads it.
    mViewWidth = w;
    updateShadowBounds();
  }

  /**
   * Set the top offset for shadow drawable
   *
   * @param shadowTopOffset offset from the top of the layout
   */
  public void setShadowTopOffset(int shadowTopOffset) {
    mShadowTopOffset = shadowTopOffset;
    updateShadowBounds();
    ViewCompat.postInvalidateOnAnimation(this);
  }
}
