package com.ixtefen.android.uikit.image.helper;

import android.content.Context;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of an image browser: swipes between pages unless a zoomed image takes the touch.
 * A touch that a zoomed image's own handling breaks (a pointer index lost mid-gesture) is
 * dropped rather than let through.
 */
public class BrowserPager extends ViewPager {

  public BrowserPager(Context context) {
    super(context);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    try {
      return super.onInterceptTouchEvent(ev);
    } catch (IllegalArgumentException e) {
      return false;
    }
  }
}
