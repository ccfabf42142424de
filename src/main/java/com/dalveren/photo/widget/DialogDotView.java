/*
 * Draws a row of three dots that bounce up and down in a staggered, endless wave. Construction
 * inflates the child views, finds the three dots and builds one vertical-translation animator per
 * dot. setupAnimators then gives each dot the same linear, endlessly repeating 400 ms cycle, with
 * start delays 100 ms apart. It plays the three together and places that group after
 * delayAnimatorSet inside dotsAnimatorSet. startAnimation starts that outer set, and stopAnimation
 * cancels the three dot animators and puts the dots back at rest.
 */
package com.dalveren.photo.widget;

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

import org.devio.takephoto.b;
import org.devio.takephoto.c;

/**
 * The three dots view.
 */

public class DialogDotView extends LinearLayout {

    // The View to animate.
    public ImageView dotOne;
    public ImageView dotTwo;
    public ImageView dotThree;

    // Animators for the individual dots.
    public ObjectAnimator firstBounceAnimator;
    public ObjectAnimator secondBounceAnimator;
    public ObjectAnimator thirdBounceAnimator;

    // AnimatorSets so we can control the timing of our animations.
    public AnimatorSet delayAnimatorSet;
    public AnimatorSet bounceAnimatorSet;

    // Main AnimatorSet that we animate from the outside.
    public AnimatorSet dotsAnimatorSet;

    // Interpolator so the animation will appear linear.
    public LinearInterpolator linearInterpolator;

    /**
     * Peak offset of each bounce, converted once when the class loads; at density 2.0 it is
     * (int)(3 * 2 + 0.5) = 6 px.
     */
    public static final int dotSpacing = dpToPx(3);


    public static int dpToPx(float dp) {
        // Uses the system display density, not this view's context, so it can run in a static
        // initializer.
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 3 dp at density
        // 1.5 gives 4.5 + 0.5 = 5.0, so 5 rather than a truncated 4.
        return (int) (dp * density + 0.5f);
    }



    public DialogDotView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Runs inside the constructor, so every view and animator field is set before any caller
        // can start the animation.
        initView();
    }

    // Constructors, inits and layouts

    public final void initView() {
        // Inflating with this view as the root attaches the children directly, which lets the
        // findViewById calls below find the dots.
        LayoutInflater.from(getContext())
                .inflate(c.l, this);
        dotOne = findViewById(b.m);
        dotTwo = findViewById(b.n);
        dotThree = findViewById(b.o);
        // The keyframes 0, -dotSpacing, 0, dotSpacing, 0 move the dot up, back, down and back,
        // ending at rest so each repeat joins the last without a jump.
        firstBounceAnimator = ObjectAnimator.ofFloat(dotOne, View.TRANSLATION_Y, 0, -dotSpacing, 0, dotSpacing,0);
        secondBounceAnimator = ObjectAnimator.ofFloat(dotTwo, View.TRANSLATION_Y, 0, -dotSpacing, 0, dotSpacing,0);
        thirdBounceAnimator = ObjectAnimator.ofFloat(dotThree, View.TRANSLATION_Y, 0, -dotSpacing, 0, dotSpacing,0);
        linearInterpolator = new LinearInterpolator();
        // Must come after the animators and the interpolator above exist, because setupAnimators
        // configures them.
        setupAnimators();
    }

    /**
     * Take our three dot animator objects, and set up their delays and how they
     * all work together.
     */
    public final void setupAnimators() {
        // The null checks keep existing sets if setup runs again, rather than replacing them.
        if (delayAnimatorSet == null) {
            delayAnimatorSet = new AnimatorSet();
        }
        // Each cycle lasts 400 ms, and delays of 50, 150 and 250 ms offset each dot by 100 ms, a
        // quarter cycle. The start delay applies only before the first cycle, so that offset
        // carries through every repeat.
        firstBounceAnimator.setDuration(400).setStartDelay(50);
        secondBounceAnimator.setDuration(400).setStartDelay(150);
        thirdBounceAnimator.setDuration(400).setStartDelay(250);

        firstBounceAnimator.setInterpolator(linearInterpolator);
        secondBounceAnimator.setInterpolator(linearInterpolator);
        thirdBounceAnimator.setInterpolator(linearInterpolator);

        // With infinite repeats the bounce set never ends on its own, so stopAnimation has to
        // cancel the animators.
        firstBounceAnimator.setRepeatCount(ValueAnimator.INFINITE);
        secondBounceAnimator.setRepeatCount(ValueAnimator.INFINITE);
        thirdBounceAnimator.setRepeatCount(ValueAnimator.INFINITE);
        if (bounceAnimatorSet == null) {
            bounceAnimatorSet = new AnimatorSet();
        }
        bounceAnimatorSet.playTogether(firstBounceAnimator, secondBounceAnimator, thirdBounceAnimator);
        if (dotsAnimatorSet == null) {
            dotsAnimatorSet = new AnimatorSet();
        }
        // Sequential play runs delayAnimatorSet to its end before the three bounces start.
        dotsAnimatorSet.playSequentially(delayAnimatorSet, bounceAnimatorSet);
    }
    // Animation Handlers

    /**
     * Get the main AnimatorSet that sets everything off.
     */
    private AnimatorSet getDotsAnimation() {
        if (dotsAnimatorSet == null) {
            setupAnimators();
        }
        return dotsAnimatorSet;
    }

    /**
     * Shows the dots bouncing animation.
     */
    public void startAnimation() {
        getDotsAnimation().start();
    }

    /**
     * Stops the running animation.
     */
    public void stopAnimation() {
        // Cancel leaves each dot at its current offset, so the translations are reset to 0 below.
        firstBounceAnimator.cancel();
        secondBounceAnimator.cancel();
        thirdBounceAnimator.cancel();
        dotOne.setTranslationY(0);
        dotTwo.setTranslationY(0);
        dotThree.setTranslationY(0);
    }


    @Override
    public boolean onDragEvent(DragEvent event) {
        return super.onDragEvent(event);
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
