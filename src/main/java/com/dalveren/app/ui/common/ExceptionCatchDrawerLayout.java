/*
 * A DrawerLayout whose touch interception returns false instead of passing on any Throwable thrown
 * by the base implementation, so the event then goes on to the child views.
 */
package com.dalveren.app.ui.common;

import android.content.Context;
import android.view.MotionEvent;

import androidx.drawerlayout.widget.DrawerLayout;

public class ExceptionCatchDrawerLayout extends DrawerLayout {

  public ExceptionCatchDrawerLayout(Context context) {
    super(context);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    try {
      return super.onInterceptTouchEvent(ev);
    } catch (Throwable t) {
      return false;
    }
  }
}
