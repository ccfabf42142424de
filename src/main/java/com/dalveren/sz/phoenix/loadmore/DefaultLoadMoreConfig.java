/*
 * Fixed LoadMoreConfig that takes its layout and its no-more, end and error view ids from
 * LayoutIds and ViewIds, and returns 0 as the loading view id.
 */
package com.dalveren.sz.phoenix.loadmore;

import com.dalveren.sz.phoenix.LayoutIds;
import com.dalveren.sz.phoenix.ViewIds;

public final class DefaultLoadMoreConfig extends LoadMoreConfig {

  @Override
  public int getLayoutRes() {
    return LayoutIds.layoutId;
  }

  @Override
  public int getNoMoreViewId() {
    return ViewIds.noMoreView;
  }

  @Override
  public int getEndViewId() {
    return ViewIds.endView;
  }

  @Override
  public int getLoadingViewId() {
    return 0;
  }

  @Override
  public int getErrorViewId() {
    return ViewIds.errorView;
  }
}
