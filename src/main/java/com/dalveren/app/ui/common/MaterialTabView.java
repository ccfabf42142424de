/*
 * A GTabView that asks the app component for injection in every constructor. The context must be a
 * ComponentProvider whose component implements TabInjector, or construction fails with a
 * ClassCastException.
 */
package com.dalveren.app.ui.common;

import android.content.Context;
import android.util.AttributeSet;

import com.ixtefen.android.uikit.tab.GTabView;
import com.dalveren.app.util.ComponentProvider;

public class MaterialTabView extends GTabView {

  public MaterialTabView(Context context) {
    super(context);
    injectDependencies(context);
  }

  public MaterialTabView(Context context, AttributeSet attrs) {
    super(context, attrs);
    injectDependencies(context);
  }

  public MaterialTabView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    injectDependencies(context);
  }

  private void injectDependencies(Context context) {
    ((TabInjector) ((ComponentProvider) context).getComponent()).inject(this);
  }

  public void setState(boolean selected, boolean isReselect) {

  }

  public void setShadowOffset(int shadowOffset) {

  }

  /**
   * Implemented by the app component to supply this tab's dependencies.
   */
  public interface TabInjector {
    void inject(MaterialTabView materialTabView);
  }
}
