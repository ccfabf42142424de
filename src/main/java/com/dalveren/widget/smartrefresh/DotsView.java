/*
 * Row of three dots used by the refresh header. initViews inflates the dots and builds two kinds
 * of animators: bounce animators for all three dots, and reset animators that return dots 2 and 3
 * to zero. setupAnimators chains these into dotsAnimatorSet, which springs the dots back and then
 * bounces them without end. moveDots lifts the dots in proportion to a drag fraction, and
 * resetDots stops everything and zeroes the dots.
 */
package com.dalveren.widget.smartrefresh;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;

import com.dalveren.apc.ui.UiIds;
import com.dalveren.apc.ui.UiLayouts;
import com.dalveren.app.util.DisplayUtils;

public class DotsView extends LinearLayout {
  /**
   * This bounce is twice as high as the footer's: 3 dp converted to whole pixels.
   */
  public final static int BOUNCE_HEIGHT = DisplayUtils.dpToPx(3);
  public ImageView dot1;
  public ImageView dot2;
  public ImageView dot3;
  public ObjectAnimator dot1Animator;
  public ObjectAnimator dot2Animator;
  public ObjectAnimator dot3Animator;
  public AnimatorSet bounceAnimatorSet;
  public AnimatorSet resetAnimatorSet;
  public AnimatorSet dotsAnimatorSet;
  public ObjectAnimator dot2ResetAnimator;
  public ObjectAnimator dot3ResetAnimator;

  public LinearInterpolator interpolator;

  public DotsView(Context context) {
    super(context);
    initViews();
  }

  public final void initViews() {
    LayoutInflater.from(getContext()).inflate(UiLayouts.dotsView, this);
    dot1 = (ImageView) findViewById(UiIds.dot1);
    dot2 = (ImageView) findViewById(UiIds.dot2);
    dot3 = (ImageView) findViewById(UiIds.dot3);

    // Each cycle runs 0, up, 0, down, 0, so it ends where it began and repeats seamlessly.
    dot1Animator = ObjectAnimator.ofFloat(dot1, View.TRANSLATION_Y, 0f, -BOUNCE_HEIGHT, 0f, BOUNCE_HEIGHT, 0f);
    dot2Animator = ObjectAnimator.ofFloat(dot2, View.TRANSLATION_Y, 0f, -BOUNCE_HEIGHT, 0f, BOUNCE_HEIGHT, 0f);
    dot3Animator = ObjectAnimator.ofFloat(dot3, View.TRANSLATION_Y, 0f, -BOUNCE_HEIGHT, 0f, BOUNCE_HEIGHT, 0f);

    // With a single value, each animator runs from the dot's current translation to 0. Only dots 2
    // and 3 get one, because moveDots never moves dot 1.
    dot2ResetAnimator = ObjectAnimator.ofFloat(dot2, View.TRANSLATION_Y, 0f);
    dot3ResetAnimator = ObjectAnimator.ofFloat(dot3, View.TRANSLATION_Y, 0f);

    interpolator = new LinearInterpolator();
    setupAnimators();
  }

  public void moveDots(float percent) {
    // Half of the measured height minus 8 dp. Dot 3 rises by all of it and dot 2 by half, which
    // gives a slope. Example: a height of 40 px and 8 dp equal to 8 px give 16 px; a percent of
    // 0.5 then moves dot2 to -4 and dot3 to -8.
    float availableHeight = (getMeasuredHeight() - DisplayUtils.dpToPx(8))/2f;
    dot2.setTranslationY(-availableHeight/2f*percent);
    dot3.setTranslationY(-availableHeight*percent);
  }

  public final void setupAnimators() {
    // While a reset is running, nothing is reconfigured, so the sequence in progress is left as it
    // is.
    if (dot2ResetAnimator.isRunning() || dot3ResetAnimator.isRunning()) return;
    dot2ResetAnimator.setDuration(250);
    dot3ResetAnimator.setDuration(250);
    if (resetAnimatorSet == null) {
      resetAnimatorSet = new AnimatorSet();
    }
    resetAnimatorSet.playTogether(dot2ResetAnimator, dot3ResetAnimator);

    dot1Animator.setDuration(400).setStartDelay(50);
    dot2Animator.setDuration(400).setStartDelay(150);
    dot3Animator.setDuration(400).setStartDelay(250);
    dot1Animator.setInterpolator(interpolator);
    dot2Animator.setInterpolator(interpolator);
    dot3Animator.setInterpolator(interpolator);
    dot1Animator.setRepeatCount(ValueAnimator.INFINITE);
    dot2Animator.setRepeatCount(ValueAnimator.INFINITE);
    dot3Animator.setRepeatCount(ValueAnimator.INFINITE);

    if (bounceAnimatorSet == null) {
      bounceAnimatorSet = new AnimatorSet();
    }
    bounceAnimatorSet.playTogether(dot1Animator, dot2Animator, dot3Animator);

    if (dotsAnimatorSet == null) {
      dotsAnimatorSet = new AnimatorSet();
    }

    // Runs the reset first (250 ms back to 0), then the bounce, so dots lifted by dragging settle
    // before they start to bounce.
    dotsAnimatorSet.playSequentially(resetAnimatorSet, bounceAnimatorSet);
  }

  public void resetDots() {
    // Cancelling is the only thing that stops the infinitely repeating bounce. The sequenced set
    // is cancelled too, or a bounce still waiting behind the reset would start afterwards.
    dotsAnimatorSet.cancel();
    dot1Animator.cancel();
    dot2Animator.cancel();
    dot3Animator.cancel();
    dot1.setTranslationY(0);
    dot2.setTranslationY(0);
    dot3.setTranslationY(0);
  }

  /**
   * Returns the shared reset-then-bounce sequence; the caller starts it, as the header does on
   * release.
   */
  public AnimatorSet getDotsAnimation() {
    if (dotsAnimatorSet == null) {
      setupAnimators();
    }
    return dotsAnimatorSet;
  }

  @Override
  public boolean onDragEvent(DragEvent event) {
    return super.onDragEvent(event);
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
  }

  public void setDotsColor(@ColorInt int color) {
    // Builds one 7 dp oval in the given color and sets that same drawable on all three dots.
    GradientDrawable gradientDrawable = new GradientDrawable();
    gradientDrawable.setShape(GradientDrawable.OVAL);
    gradientDrawable.setSize(DisplayUtils.dpToPx(7), DisplayUtils.dpToPx(7));
    gradientDrawable.setColor(color);
    dot1.setImageDrawable(gradientDrawable);
    dot2.setImageDrawable(gradientDrawable);
    dot3.setImageDrawable(gradientDrawable);

  }
}
