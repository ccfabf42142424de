/*
 * Draws a primary-colored bar one tab wide along the bottom of a tab strip and slides it as tabs
 * change. tabCount is used as a divisor, so it must be nonzero.
 */
package com.dalveren.app.ui.common;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.ixtefen.android.appkit.tools.helper.Dimens;
import com.ixtefen.android.uikit.tab.TabIndicator;
import com.dalveren.app.ColorRes;

public class UnderlineTabIndicator extends TabIndicator {

    public final int tabCount;

    public UnderlineTabIndicator(int tabCount) {
        this.tabCount = tabCount;
    }

    @Override
    public View createIndicatorView(FrameLayout root) {
        // Uses root's width at creation time. If root has not been laid out yet, this is 0 and
        // updateIndicator later computes the real width.
        int divWidth = root.getWidth()/tabCount;
        View indicator = new View(root.getContext());
        indicator.setBackgroundColor(ResourceUtils.getColor(ColorRes.primary));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(divWidth, Dimens.tabUnderlineHeight);
        lp.gravity = Gravity.BOTTOM;
        root.addView(indicator, lp);
        return indicator;
    }

    @Override
    public void updateIndicator(int currentPosition, View indicatorView, FrameLayout container, int currentPositionOffset) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) indicatorView.getLayoutParams();

        // Skips the update when the strip is at rest and the width is already set. A zero width on
        // the first call forces the computation.
        if (lp == null || (currentPositionOffset == 0 && lp.width != 0)) {
            return;
        }
        if (currentPositionOffset == -1) {
            currentPositionOffset = 0;
        }
        lp.width = container.getWidth()/tabCount;
        // For example, a 900 px container with 3 tabs, position 1 and offset 150 gives width 300
        // and leftMargin 300 + 150/3 = 350.
        lp.leftMargin = (container.getWidth()/tabCount)*currentPosition + currentPositionOffset/tabCount;
        indicatorView.requestLayout();
    }
}
