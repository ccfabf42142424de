/*
 * Draws three dots that bounce in a staggered wave. init inflates the dot views and gives each an
 * ObjectAnimator on vertical translation. buildAnimations sets the timing and groups the
 * animators: bounceSet runs all three together, and dotsAnimation runs pauseSet and then bounceSet
 * in sequence. startAnimation starts that sequence, and reset cancels the dot animators and puts
 * the dots back in place.
 */
package com.dalveren.sz.printer.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.ixtefen.receiptprintservice.R;

public class DialogDotView extends LinearLayout {
    public ImageView dot1;
    public ImageView dot2;
    public ImageView dot3;

    public ObjectAnimator dot1Animator;
    public ObjectAnimator dot2Animator;
    public ObjectAnimator dot3Animator;
    /**
     * Computed once at class load from the system display density rather than from this view's
     * context; see dpToPx.
     */
    public static final int bounceDistance = dpToPx(3);

    public LinearInterpolator interpolator;

    public AnimatorSet pauseSet;
    public AnimatorSet bounceSet;
    public AnimatorSet dotsAnimation;

    public DialogDotView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_dots, this);
        dot1 = findViewById(R.id.dot_first);
        dot2 = findViewById(R.id.dot_second);
        dot3 = findViewById(R.id.dot_third);

        // Within one cycle, each dot moves up by bounceDistance, back to rest, down by the same
        // amount, and back to rest.
        dot1Animator = ObjectAnimator.ofFloat(dot1, View.TRANSLATION_Y, 0, -bounceDistance, 0, bounceDistance, 0);
        dot2Animator = ObjectAnimator.ofFloat(dot2, View.TRANSLATION_Y, 0, -bounceDistance, 0, bounceDistance, 0);
        dot3Animator = ObjectAnimator.ofFloat(dot3, View.TRANSLATION_Y, 0, -bounceDistance, 0, bounceDistance, 0);

        interpolator = new LinearInterpolator();
        buildAnimations();
    }

    public final void buildAnimations() {
        // The sets are created only when missing, so a repeated call reuses the existing
        // instances.
        if (pauseSet == null) {
            pauseSet = new AnimatorSet();
        }
        // All three dots use equal 400 ms cycles with start delays 100 ms apart, which keeps them
        // out of phase and gives the wave. The delays apply only before the first cycle, so the
        // offsets carry through every repeat.
        dot1Animator.setDuration(400).setStartDelay(50);
        dot2Animator.setDuration(400).setStartDelay(150);
        dot3Animator.setDuration(400).setStartDelay(250);
        dot1Animator.setInterpolator(interpolator);
        dot2Animator.setInterpolator(interpolator);
        dot3Animator.setInterpolator(interpolator);
        // With infinite repeats, the bounce never ends by itself; reset is what stops it.
        dot1Animator.setRepeatCount(ValueAnimator.INFINITE);
        dot2Animator.setRepeatCount(ValueAnimator.INFINITE);
        dot3Animator.setRepeatCount(ValueAnimator.INFINITE);

        if (bounceSet == null) {
            bounceSet = new AnimatorSet();
        }

        bounceSet.playTogether(dot1Animator, dot2Animator, dot3Animator);
        if (dotsAnimation == null) {
            dotsAnimation = new AnimatorSet();
        }
        dotsAnimation.playSequentially(pauseSet, bounceSet);
    }

    public void reset() {
        dot1Animator.cancel();
        dot2Animator.cancel();
        dot3Animator.cancel();

        dot1.setTranslationY(0);
        dot2.setTranslationY(0);
        dot3.setTranslationY(0);
    }

    /**
     * Rounds to the nearest pixel. For example, 3 dp at density 2.625 gives 7.875 + 0.5 = 8.375,
     * which truncates to 8; at density 2.0 it gives 6.5, which truncates to 6.
     */
    public static int dpToPx(float dp) {
        return (int)((dp * Resources.getSystem().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Rebuilds lazily when the set is missing, so startAnimation always has a set to start.
     */
    private AnimatorSet getDotsAnimation() {
        if (dotsAnimation == null) {
            buildAnimations();
        }
        return dotsAnimation;
    }

    public void startAnimation() {
        getDotsAnimation().start();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onDragEvent(DragEvent event) {
        return super.onDragEvent(event);
    }
}
