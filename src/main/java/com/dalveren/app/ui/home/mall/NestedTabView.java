package com.dalveren.app.ui.home.mall;

import android.content.Context;
import android.util.AttributeSet;

import com.ixtefen.android.uikit.tab.GTabView;

/**
 * Tab view whose override of getTabKey builds keys from the view id and the tab index.
 */
public class NestedTabView extends GTabView {
  public NestedTabView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  @Override
  public Object getTabKey(int index) {
    return String.valueOf(getId()) + index;
  }
}
