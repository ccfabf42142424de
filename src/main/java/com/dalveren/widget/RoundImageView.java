/*
 * Clips an image view to a rounded rectangle whose corner radius comes from a styled attribute and
 * defaults to 10 px. Both path builders clamp the radius to half the shorter side and store the
 * clamped value back into cornerRadius, so the clamp carries over to later calls.
 */
package com.dalveren.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.dalveren.apc.ui.StyleableIds;

public class RoundImageView extends HoverImageView {

  public float cornerRadius = 10f;


  public RoundImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setup(attrs);
  }

  @Override
  public void buildBorderPath(Path dst) {
    dst.reset();

    // Half the border width insets the border path, so a stroke centered on it stays inside the
    // view bounds.
    final float w = getBorderWidth() * 0.5F;
    final int width = getWidth();
    final int height = getHeight();
    float r = cornerRadius;
    // A radius above half the shorter side would make opposite corners overlap; for an 80 by 40
    // view, a radius of 30 becomes 20.
    r = Math.min(r, 0.5F * Math.min(width, height));
    cornerRadius = r;
    final RectF rect = new RectF(w, w, width - w, height - w);
    dst.addRoundRect(rect, r, r, Path.Direction.CW);
  }

  @Override
  public void buildFullPath(Path dst) {
    dst.reset();

    final int width = getWidth();
    final int height = getHeight();
    float r = cornerRadius;
    r = Math.min(r, 0.5F * Math.min(width, height));
    cornerRadius = r;

    final RectF rect = new RectF(0, 0, width, height);
    dst.addRoundRect(rect, r, r, Path.Direction.CW);
  }

  /**
   * getDimension returns pixels, and the TypedArray is recycled right after the one value is read.
   */
  public void setup(final AttributeSet attrs) {
    final TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableIds.roundImageView);
    cornerRadius = ta.getDimension(StyleableIds.roundImageViewCornerRadius, cornerRadius);
    ta.recycle();
  }

}
