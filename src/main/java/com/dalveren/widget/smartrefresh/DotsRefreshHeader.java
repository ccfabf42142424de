/*
 * Pull-to-refresh header for SmartRefreshLayout that hosts one DotsView and passes the library's
 * callbacks on to it. While the user drags, the drag offset lifts the dots. On release the view's
 * reset-then-bounce sequence starts, and onFinish stops it and puts the dots back at rest. The
 * other callbacks are left empty.
 */
package com.dalveren.widget.smartrefresh;

import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class DotsRefreshHeader extends InternalAbstract implements RefreshHeader {

  private DotsView mDotsView;

  public DotsRefreshHeader(Context context) {
    this(context, null);
  }

  public DotsRefreshHeader(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DotsRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Centers the single DotsView child horizontally within the header.
    setGravity(Gravity.CENTER_HORIZONTAL);
    mDotsView = new DotsView(context);
    addView(mDotsView);
  }

  @NonNull
  @Override
  public View getView() {
    return this;
  }

  @NonNull
  @Override
  public SpinnerStyle getSpinnerStyle() {
    return SpinnerStyle.Translate;
  }

  @Override
  public void setPrimaryColors(int... colors) {

  }

  @Override
  public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

  }

  @Override
  public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    // Only finger-driven movement moves the dots, so they are not repositioned while the layout
    // animates itself after release.
    if (isDragging) {
      // The fraction is taken against maxDragHeight, not the header height: an offset of 150 with
      // maxDragHeight 300 gives 0.5.
      mDotsView.moveDots(offset/(float)maxDragHeight);
    }
  }

  @Override
  public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    // The animation starts here on release, because onStartAnimator is empty.
    AnimatorSet animatorSet = mDotsView.getDotsAnimation();
    animatorSet.start();
  }

  @Override
  public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
  }

  @Override
  public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
    // Stops the endlessly repeating bounce and puts all three dots back at zero translation.
    mDotsView.resetDots();
    return 0;
  }

  @Override
  public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

  }

  @Override
  public boolean isSupportHorizontalDrag() {
    return false;
  }

  @Override
  public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

  }

  public void setDotsColor(@ColorInt int color) {
    // Passes the color on only once the dots view exists.
    if (mDotsView != null) {
      mDotsView.setDotsColor(color);
    }
  }
}
