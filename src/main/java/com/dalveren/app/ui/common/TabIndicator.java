/*
 * Draws a line under a row of tabs and moves and resizes it as the pager scrolls. createIndicator
 * sizes the line to the first tab and pins it to the bottom. updateIndicator scales the scroll
 * offset, then blends width and left margin between two neighbouring tabs. Both methods expect the
 * container's first child to be a LinearLayout of tabs whose count matches tabCount.
 */
package com.dalveren.app.ui.common;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.ixtefen.android.appkit.tools.helper.SizeHelper;
import com.ixtefen.android.uikit.tab.BaseTabIndicator;
import com.dalveren.app.ColorRes;

public class TabIndicator
  extends BaseTabIndicator
{
  public int indicatorColor = ResourceUtils.getColor(ColorRes.tabIndicator);
  public float offsetScale = 1.0F;
  public final int tabCount;
  
  public TabIndicator(int tabCount)
  {
    this.tabCount = tabCount;
  }
  
  @Override
  public View createIndicator(FrameLayout container)
  {
    int width = ((LinearLayout)container.getChildAt(0)).getChildAt(0).getWidth();
    View indicator = new View(container.getContext());
    indicator.setBackgroundColor(indicatorColor);
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, SizeHelper.lineHeight);
    // Gravity 80 is Gravity.BOTTOM.
    layoutParams.gravity = 80;
    container.addView(indicator, layoutParams);
    return indicator;
  }
  
  @Override
  public void updateIndicator(int position, View indicator, FrameLayout container, int offset)
  {
    int scaledOffset = (int)(offset * offsetScale);
    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)indicator.getLayoutParams();
    if (layoutParams != null)
    {
      float fraction;
      // Non-last positions blend from the current tab toward the next; with a single tab neither
      // branch runs and only a relayout is requested.
      if (position < tabCount - 1)
      {
        View currentTab = ((LinearLayout)container.getChildAt(0)).getChildAt(position);
        View nextTab = ((LinearLayout)container.getChildAt(0)).getChildAt(position + 1);
        // Recomputing happens only when there is movement or the indicator has no width yet.
        if ((scaledOffset != 0) || (layoutParams.width == 0))
        {
          // An offset of -1 is treated as zero, leaving the indicator exactly on the current tab.
          if (scaledOffset == -1) {
            offset = 0;
          } else {
            offset = scaledOffset;
          }
          // With a parent width of 1000 and an offset of 250, the fraction is 0.25. A current tab
          // 200 px wide at left 0 and a next tab 300 px wide then give a width of 225 and a left
          // margin of 50.
          fraction = offset * 1.0F / ((View)container.getParent()).getWidth();
          layoutParams.width = (currentTab.getWidth() + (int)((nextTab.getWidth() - currentTab.getWidth()) * fraction));
          layoutParams.leftMargin = (currentTab.getLeft() + (int)(currentTab.getWidth() * fraction));
        }
      }
      // On the last tab, the blend runs from the previous tab to the last one.
      if ((position == tabCount - 1) && (position > 0))
      {
        View previousTab = ((LinearLayout)container.getChildAt(0)).getChildAt(position - 1);
        View lastTab = ((LinearLayout)container.getChildAt(0)).getChildAt(position);
        if ((scaledOffset != 0) || (layoutParams.width == 0))
        {
          if (scaledOffset == -1) {
            // Here -1 means the screen width, which gives a fraction of 1 when the parent spans
            // the screen, so the width matches the last tab.
            offset = ResourceUtils.getScreenWidth();
          } else {
            offset = scaledOffset;
          }
          fraction = offset * 1.0F / ((View)container.getParent()).getWidth();
          layoutParams.width = (previousTab.getWidth() + (int)((lastTab.getWidth() - previousTab.getWidth()) * fraction));
          layoutParams.leftMargin = (previousTab.getLeft() + (int)(previousTab.getWidth() * fraction));
        }
      }
      // The changed layout params only take effect after a new layout pass.
      indicator.requestLayout();
    }
  }
  
  public void setIndicatorColor(int color)
  {
    indicatorColor = color;
  }
}
