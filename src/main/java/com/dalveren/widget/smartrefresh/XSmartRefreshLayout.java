package com.dalveren.widget.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.ColorInt;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class XSmartRefreshLayout extends SmartRefreshLayout {

  public XSmartRefreshLayout(Context context) {
    super(context);
    initHeaderAndFooter(context);
  }

  public XSmartRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initHeaderAndFooter(context);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // An IllegalArgumentException during dispatch is swallowed, and the event is reported as not
    // handled.
    try{
      return super.dispatchTouchEvent(ev);
    } catch (IllegalArgumentException e) {
      return false;
    }
  }

  private void startRefreshing () {
    A(RefreshState.Refreshing);
  }

  // Schedules a switch back to the refreshing state shortly before the finish delay elapses
  @Override
  public SmartRefreshLayout s(int delayed, boolean success) {
    // With delayed 1000, startRefreshing runs after 999 ms. It is posted before super.s runs.
    postDelayed(this::startRefreshing, delayed - 1);
    super.s(delayed, success);
    if (i2 != null) {
      i2.cancel();
    }
    D();

    return this;
  }

  // Enters the refreshing state, optionally moving the spinner first, and notifies the listeners
  public void R(boolean animationOnly) {
    if (animationOnly) {
      int i = g;
      // When G1 is 0 the divisor becomes 1 and the product is 0. Otherwise G1 cancels out, so M1 =
      // 3 gives 2.0.
      l(0, i, (M1 / 2.f + 0.5f) * G1 * 1.0f / (G1 == 0 ? 1 : G1), true);
    }

    Z1 = System.currentTimeMillis();
    A(RefreshState.Refreshing);
    if (x1 != null) {
      x1.f(this);
    } else if (z1 == null) {
      r(3000);
    }

    if (z1 != null && Q1 instanceof RefreshHeader) {
      z1.f(this);
    }
  }

  public final void initHeaderAndFooter(Context context) {
    DotsRefreshHeader dotsRefreshHeader = new DotsRefreshHeader(context);
    L(dotsRefreshHeader);
    DotsRefreshFooter dotsRefreshFooter = new DotsRefreshFooter(context);
    J(dotsRefreshFooter);
  }

  public void setHeaderDotsColor(@ColorInt int color) {
    // A header of another type throws ClassCastException here. Only null is skipped.
    DotsRefreshHeader refreshHeader = (DotsRefreshHeader)getRefreshHeader();
    if (refreshHeader != null) {
      refreshHeader.setDotsColor(color);
    }
  }
}
