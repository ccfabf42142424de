/*
 * Shows the footer view inflated from a LoadMoreConfig and, on each bind, makes one of its four
 * views visible according to the config's current load state. The state is read only at bind time,
 * so a change to the config appears only after the item is bound again.
 */
package com.dalveren.sz.phoenix.loadmore;

import android.view.ViewGroup;

import com.dalveren.sz.phoenix.viewholder.BaseViewHolder;

public class LoadMoreViewHolder<T> extends BaseViewHolder<T> {

  public LoadMoreConfig config;

  /**
   * The view is inflated from the config argument inside the super call, before the field is
   * assigned; bind later reads this same config.
   */
  public LoadMoreViewHolder(ViewGroup parent, LoadMoreConfig config) {
    super(config.createView(parent));
    this.config = config;
  }

  @Override
  public void bind() {
    // Each load state shows exactly one of the four views.
    switch (config.getLoadState()) {
      // State 4 shows no-more, 3 shows error, 2 shows loading, and 1 shows end. Any other state
      // leaves visibility unchanged.
      case 4:
        setVisible(config.getEndViewId(), false);
        setVisible(config.getErrorViewId(), false);
        setVisible(config.getLoadingViewId(), false);
        setVisible(config.getNoMoreViewId(), true);
        break;
      case 1:
        setVisible(config.getEndViewId(), true);
        setVisible(config.getErrorViewId(), false);
        setVisible(config.getLoadingViewId(), false);
        setVisible(config.getNoMoreViewId(), false);
        break;
      case 3:
        setVisible(config.getEndViewId(), false);
        setVisible(config.getErrorViewId(), true);
        setVisible(config.getLoadingViewId(), false);
        setVisible(config.getNoMoreViewId(), false);
        break;
      case 2:
        setVisible(config.getEndViewId(), false);
        setVisible(config.getErrorViewId(), false);
        setVisible(config.getLoadingViewId(), true);
        setVisible(config.getNoMoreViewId(), false);
        break;
    }
  }
}
