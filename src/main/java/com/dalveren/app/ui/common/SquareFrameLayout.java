/*
 * A FrameLayout that measures itself square from its width spec, with an optional width cap in
 * pixels.
 */
package com.dalveren.app.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ixtefen.android.appkit.tools.DisplayHelper;

public class SquareFrameLayout
  extends FrameLayout
{
  public int maxWidthPx;
  
  public SquareFrameLayout(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    int width = View.MeasureSpec.getSize(widthMeasureSpec);
    // A cap of zero or less disables capping.
    if ((maxWidthPx > 0) && (width > maxWidthPx)) {
      // The flag value is MeasureSpec.EXACTLY, so a 400 px width with a 300 px cap becomes exactly
      // 300 px, and the view ends up 300 by 300.
      widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxWidthPx, 1073741824);
    }
    // The width spec is used for both dimensions to keep the layout square
    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
  }
  
  public void setMaxWidth(int maxWidth)
  {
    // The argument is in dp and stored as pixels, so it can be compared directly with spec sizes.
    maxWidthPx = DisplayHelper.getInstance().dpToPx(maxWidth);
  }
}
