/*
 * Loading footer for SmartRefreshLayout that shows three dots bouncing in a staggered wave. The
 * constructor inflates the dot layout and builds one vertical-translation animator per dot.
 * setupAnimators then sets their timing and groups them into bounceAnimatorSet. onStartAnimator
 * starts that set when loading begins, and onFinish cancels the dot animators and puts each dot
 * back at its rest position.
 */
package com.dalveren.widget.smartrefresh;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.dalveren.apc.ui.UiIds;
import com.dalveren.apc.ui.UiLayouts;
import com.dalveren.app.util.DisplayUtils;

public class DotsRefreshFooter extends InternalAbstract implements RefreshFooter {
  /**
   * Peak bounce distance: 1.5 dp converted to pixels once, when the class loads, and stored as a
   * whole pixel count.
   */
  public final static int BOUNCE_HEIGHT = DisplayUtils.dpToPx(1.5f);
  public ImageView dot1;
  public ImageView dot2;
  public ImageView dot3;
  public ObjectAnimator dot1Animator;
  public ObjectAnimator dot2Animator;
  public ObjectAnimator dot3Animator;
  public AnimatorSet bounceAnimatorSet;

  public LinearInterpolator interpolator;

  public DotsRefreshFooter(Context context) {
    this(context, null);
  }

  public DotsRefreshFooter(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DotsRefreshFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(getContext()).inflate(UiLayouts.dotsRefreshFooter, this);
    dot1 = (ImageView) findViewById(UiIds.dot1);
    dot2 = (ImageView) findViewById(UiIds.dot2);
    dot3 = (ImageView) findViewById(UiIds.dot3);

    // Keyframes go 0, up by BOUNCE_HEIGHT, 0, down by BOUNCE_HEIGHT, 0, so each cycle starts and
    // ends at rest and repeating it causes no jump.
    dot1Animator = ObjectAnimator.ofFloat(dot1, View.TRANSLATION_Y, 0f, -BOUNCE_HEIGHT, 0f, BOUNCE_HEIGHT, 0f);
    dot2Animator = ObjectAnimator.ofFloat(dot2, View.TRANSLATION_Y, 0f, -BOUNCE_HEIGHT, 0f, BOUNCE_HEIGHT, 0f);
    dot3Animator = ObjectAnimator.ofFloat(dot3, View.TRANSLATION_Y, 0f, -BOUNCE_HEIGHT, 0f, BOUNCE_HEIGHT, 0f);

    interpolator = new LinearInterpolator();
    setupAnimators();

  }

  public final void setupAnimators() {
    // All three share a 400 ms period, and their start delays are 100 ms apart (50, 150, 250).
    // Because the periods match, that offset holds on every repeat and the dots move as a wave
    // from first to third.
    dot1Animator.setDuration(400).setStartDelay(50);
    dot2Animator.setDuration(400).setStartDelay(150);
    dot3Animator.setDuration(400).setStartDelay(250);
    dot1Animator.setInterpolator(interpolator);
    dot2Animator.setInterpolator(interpolator);
    dot3Animator.setInterpolator(interpolator);
    // With INFINITE repeats the bounce never ends by itself; only cancelling the animators, as
    // resetDots does, stops it.
    dot1Animator.setRepeatCount(ValueAnimator.INFINITE);
    dot2Animator.setRepeatCount(ValueAnimator.INFINITE);
    dot3Animator.setRepeatCount(ValueAnimator.INFINITE);

    // An existing set is reused rather than replaced when setupAnimators runs again.
    if (bounceAnimatorSet == null) {
      bounceAnimatorSet = new AnimatorSet();
    }
    bounceAnimatorSet.playTogether(dot1Animator, dot2Animator, dot3Animator);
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
  public boolean setNoMoreData(boolean noMoreData) {
    return false;
  }

  @Override
  public boolean isSupportHorizontalDrag() {
    return false;
  }

  public void resetDots() {
    dot1Animator.cancel();
    dot2Animator.cancel();
    dot3Animator.cancel();
    // Cancelling leaves each dot wherever it was mid-bounce, so its translation is set back to
    // zero explicitly.
    dot1.setTranslationY(0);
    dot2.setTranslationY(0);
    dot3.setTranslationY(0);
  }

  @Override
  public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
    // Returns 0 as the finish-animation time reported back to the refresh layout.
    if (bounceAnimatorSet != null) {
      resetDots();
    }
    return 0;
  }

  @Override
  public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {
    // Makes sure the set exists before it is started.
    if (bounceAnimatorSet == null) {
      setupAnimators();
    }
    bounceAnimatorSet.start();
  }
}
