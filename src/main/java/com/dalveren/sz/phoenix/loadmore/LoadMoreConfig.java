/*
 * Base configuration for a load-more item. Subclasses supply a layout and four view ids, while
 * this class inflates the layout and holds the load state that LoadMoreViewHolder reads on bind.
 */
package com.dalveren.sz.phoenix.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

public abstract class LoadMoreConfig {

  /**
   * Starts at 1; setLoadingState moves it to 2, which LoadMoreViewHolder shows as loading.
   */
  public int loadState = 1;

  public boolean exhausted = false;

  @LayoutRes
  public abstract int getLayoutRes();

  @IdRes
  public abstract int getNoMoreViewId();

  @IdRes
  public abstract int getEndViewId();

  @IdRes
  public abstract int getLoadingViewId();

  @IdRes
  public abstract int getErrorViewId();

  public View createView(ViewGroup parent) {
    return LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(), parent, false);
  }

  public void setLoadingState() {
    loadState = 2;
  }

  public int getLoadState() {
    return loadState;
  }

  public boolean isExhausted() {
    return exhausted;
  }
}
