/*
 * Lays out exactly the first two children on one row: a text view followed by a tag view, both
 * vertically centred. onMeasure computes each child's bounds into rects, and onLayout only replays
 * them, so a measure pass must precede layout. When the two widths plus a 10dp gap reach the
 * available width, the text is re-measured into the space left beside the tag, and the tag is
 * pinned to the right edge. Otherwise the tag follows the text at horizontalGap and the layout
 * wraps its content.
 */
package com.dalveren.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dalveren.app.util.DisplayUtils;

public class TextEndWithTagLayout extends ViewGroup {
  /**
   * Index 0 holds the text child's bounds and index 1 holds the tag's; both are filled by
   * onMeasure and read by onLayout.
   */
  public Rect[] rects = new Rect[2];
  public final int horizontalGap = DisplayUtils.dpToPx(5.0F);
  public final int verticalPadding = DisplayUtils.dpToPx(10.0F);

  public TextEndWithTagLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initRects();
  }

  public final void initRects() {
    rects[0] = new Rect();
    rects[1] = new Rect();
  }

  @Override
  public LayoutParams generateLayoutParams(AttributeSet attrs) {
    // MarginLayoutParams is required because measureChildWithMargins casts each child's params to
    // that type.
    return new MarginLayoutParams(getContext(), attrs);
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    View view = getChildAt(0);
    // The l, t, r and b arguments are ignored in favour of the rects from the last measure. Fewer
    // than two children makes getChildAt return null here, and any extra children are never laid
    // out.
    view.layout(rects[0].left, rects[0].top, rects[0].right, rects[0].bottom);
    View childAt1 = getChildAt(1);
    childAt1.layout(rects[1].left, rects[1].top, rects[1].right, rects[1].bottom);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    View childAt0 = getChildAt(0);
    measureChildWithMargins(childAt0, widthMeasureSpec, 0, heightMeasureSpec, 0);
    View childAt1 = getChildAt(1);
    measureChildWithMargins(childAt1, widthMeasureSpec, 0, heightMeasureSpec, 0);
    Rect rect0 = rects[0];
    Rect rect1 = rects[1];
    // Row height is the taller child plus verticalPadding. For heights 40 and 30 with 20px
    // padding, the bottom is 60: the text spans 10 to 50 and the tag spans 15 to 45.
    int textBoundaryBottom =
        Math.max(childAt0.getMeasuredHeight(), childAt1.getMeasuredHeight()) + verticalPadding;
    // For example, with width 300, text 250, tag 40 and 10dp equal to 20px, the sum is 310, which
    // is at least 300, so the narrow branch is taken.
    if (childAt0.getMeasuredWidth() + DisplayUtils.dpToPx(10.0F) + childAt1.getMeasuredWidth()
        >= width) {
      // Not enough room: shrink the text so the tag sits at the right edge
      int textLeft = 0;
      int textRight = width - childAt1.getMeasuredWidth() - horizontalGap;
      int textTop = (textBoundaryBottom - childAt0.getMeasuredHeight()) / 2;
      int textBottom = (textBoundaryBottom + childAt0.getMeasuredHeight()) / 2;
      rect0.set(textLeft, textTop, textRight, textBottom);
      int childWithMarginsWidthUsed = childAt1.getMeasuredWidth() + horizontalGap;
      int wightUsage = 0;
      // Re-measuring with the tag width plus the gap marked as used caps the text at the remaining
      // space. rect0's right edge was already set from that same space.
      measureChildWithMargins(
          childAt0, widthMeasureSpec, childWithMarginsWidthUsed, heightMeasureSpec, wightUsage);

      int tagLeft = width - childAt1.getMeasuredWidth();
      int tagTop = (textBoundaryBottom - childAt1.getMeasuredHeight()) / 2;
      int textRectRight = width;
      int tagBottom = (textBoundaryBottom + childAt1.getMeasuredHeight()) / 2;
      rect1.set(tagLeft, tagTop, textRectRight, tagBottom);
      // Uses the full spec width, so the tag stays flush with the right edge.
      setMeasuredDimension(
          width,
          Math.max(childAt0.getMeasuredHeight(), childAt1.getMeasuredHeight())
              + DisplayUtils.dpToPx(10.0F));
    } else {
      // Enough room: place the tag right after the text
      int textLeft = 0;
      int textRight = childAt0.getMeasuredWidth();
      int textTop = (textBoundaryBottom - childAt0.getMeasuredHeight()) / 2;
      int textBottom = (textBoundaryBottom + childAt0.getMeasuredHeight()) / 2;
      rect0.set(textLeft, textTop, textRight, textBottom);

      int tagLeft = childAt0.getMeasuredWidth() + horizontalGap;
      int tagTop = (textBoundaryBottom - childAt1.getMeasuredHeight()) / 2;
      int tagRight = tagLeft + childAt1.getMeasuredWidth();
      int tagBottom = (textBoundaryBottom + childAt1.getMeasuredHeight()) / 2;
      rect1.set(tagLeft, tagTop, tagRight, tagBottom);
      // The wrapped width reserves 10dp between the children, while the tag is placed only
      // horizontalGap (5dp) after the text.
      setMeasuredDimension(
          childAt0.getMeasuredWidth() + DisplayUtils.dpToPx(10.0F) + childAt1.getMeasuredWidth(),
          Math.max(childAt0.getMeasuredHeight(), childAt1.getMeasuredHeight())
              + verticalPadding);
    }
  }
}
