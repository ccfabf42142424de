/*
 * SmartRefreshLayout that installs the dots header and footer from both constructors and adds a
 * way to enter the refreshing state directly. setStateRefreshing can first move the spinner, then
 * records the open time, sets the Refreshing state and calls the refresh listeners. Touch dispatch
 * catches IllegalArgumentException rather than letting it propagate.
 */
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
    // An IllegalArgumentException thrown while dispatching is swallowed, and the event is reported
    // as not handled.
    try{
      return super.dispatchTouchEvent(ev);
    } catch (IllegalArgumentException e) {
      return false;
    }
  }

  private void startRefreshing () {
    notifyStateChanged(RefreshState.Refreshing);
  }

  // Schedules a switch back to the refreshing state shortly before the finish delay elapses
  @Override
  public SmartRefreshLayout finishRefresh(int delayed, boolean success) {
    postDelayed(this::startRefreshing, delayed - 1);
    super.finishRefresh(delayed, success);
    // Stops any running rebound before resetStatus, so that animation cannot keep moving the
    // content afterwards.
    if (reboundAnimator != null) {
      reboundAnimator.cancel();
    }
    resetStatus();

    return this;
  }

  // Enters the refreshing state, optionally moving the spinner first, and notifies the listeners
  public void setStateRefreshing(boolean animationOnly) {
    if (animationOnly) {
      int i = mHeaderHeight;
      // When mHeaderExtendHeight is 0 the divisor becomes 1 and the product is 0. Otherwise it cancels out, so a drag rate of
      // 3 gives 2.0.
      animSpinner(0, i, (mHeaderMaxDragRate / 2.f + 0.5f) * mHeaderExtendHeight * 1.0f / (mHeaderExtendHeight == 0 ? 1 : mHeaderExtendHeight), true);
    }

    // Records when refreshing opened, then sets the state before any listener runs.
    mLastOpenTime = System.currentTimeMillis();
    notifyStateChanged(RefreshState.Refreshing);
    // A refresh listener takes priority. With neither listener set, the refresh finishes by itself
    // after 3000 ms, so the layout does not stay in the refreshing state.
    if (mRefreshListener != null) {
      mRefreshListener.onRefresh(this);
    } else if (mOnMultiPurposeListener == null) {
      finishRefresh(3000);
    }

    // The multi-purpose listener is also told, but only when the current header is a
    // RefreshHeader.
    if (mOnMultiPurposeListener != null && mRefreshHeader instanceof RefreshHeader) {
      mOnMultiPurposeListener.onRefresh(this);
    }
  }

  /**
   * Called from both constructors, so every instance starts with the dots header and footer.
   */
  public final void initHeaderAndFooter(Context context) {
    DotsRefreshHeader dotsRefreshHeader = new DotsRefreshHeader(context);
    setRefreshHeader(dotsRefreshHeader);
    DotsRefreshFooter dotsRefreshFooter = new DotsRefreshFooter(context);
    setRefreshFooter(dotsRefreshFooter);
  }

  public void setHeaderDotsColor(@ColorInt int color) {
    // The header must still be a DotsRefreshHeader; if another type was set, this cast throws
    // ClassCastException.
    DotsRefreshHeader refreshHeader = (DotsRefreshHeader)getRefreshHeader();
    if (refreshHeader != null) {
      refreshHeader.setDotsColor(color);
    }
  }
}
