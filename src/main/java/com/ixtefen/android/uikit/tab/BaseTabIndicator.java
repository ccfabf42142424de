package com.ixtefen.android.uikit.tab;

import android.view.View;
import android.widget.FrameLayout;

/**
 * The mark under the selected header of a {@link GTabView}. The container holds the row of
 * header cells as its first child.
 */
public abstract class BaseTabIndicator {

  /** Makes the indicator view and adds it to the container. */
  public abstract View createIndicator(FrameLayout container);

  /** Moves the indicator to tab {@code position}, scrolled {@code offset} pixels on. */
  public abstract void updateIndicator(int position, View indicator, FrameLayout container,
      int offset);
}
