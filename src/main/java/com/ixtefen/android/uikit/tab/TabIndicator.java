package com.ixtefen.android.uikit.tab;

import android.view.View;
import android.widget.FrameLayout;

/**
 * A {@link BaseTabIndicator} whose subclasses make the view in {@link #createIndicatorView}.
 */
public abstract class TabIndicator extends BaseTabIndicator {

  public abstract View createIndicatorView(FrameLayout container);

  @Override
  public View createIndicator(FrameLayout container) {
    return createIndicatorView(container);
  }
}
