/*
 * Loading indicator of three inflated dots, each bouncing up and down by dotSpacing pixels in an
 * endless loop. Each dot has its own translationY ObjectAnimator with a 400 ms cycle and start
 * delays of 50, 150 and 250 ms, which staggers the dots into a wave. The three animators play
 * together in dotsSet, which plays after delaySet inside dotsAnimationSet. startAnimation starts
 * that outer set, and stopAnimation cancels the dot animators and returns the dots to rest.
 */
package com.dalveren.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dalveren.apc.ui.UiIds;
import com.dalveren.apc.ui.UiLayouts;
import com.dalveren.app.util.DisplayUtils;

public class DialogDotView extends LinearLayout {
    /**
     * Bounce height in pixels, converted once from 3 dp by DisplayUtils.dpToPx when the class
     * loads.
     */
    public static final int dotSpacing;
    public ImageView firstDot;
    public ImageView secondDot;
    public ImageView thirdDot;

    public ObjectAnimator firstDotAnimator;
    public ObjectAnimator secondDotAnimator;
    public ObjectAnimator thirdDotAnimator;

    public AnimatorSet delaySet, dotsSet, dotsAnimationSet;

    public LinearInterpolator interpolator;

    public DialogDotView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Builds the sets if they are missing. initViews already builds them, so this normally returns
     * the existing set.
     */
    private AnimatorSet getDotsAnimation() {
        if (dotsAnimationSet == null) {
            setupAnimations();
        }
        return dotsAnimationSet;
    }

    /**
     * Must run before setupAnimations, which reads the animators created here. The inflated layout
     * must contain the three dot ids.
     */
    public final void initViews() {
        LayoutInflater.from(getContext())
                .inflate(UiLayouts.dialogDotView, this);

        firstDot = findViewById(UiIds.firstDot);
        secondDot = findViewById(UiIds.secondDot);
        thirdDot = findViewById(UiIds.thirdDot);

        // Keyframes 0, up, 0, down, 0 make one full bounce per cycle, so each repeat starts and
        // ends at rest. For example, with dotSpacing 6 a dot passes through 0, -6, 0, 6, 0.
        firstDotAnimator = ObjectAnimator.ofFloat(firstDot, View.TRANSLATION_Y, 0, -dotSpacing, 0, dotSpacing, 0);
        secondDotAnimator = ObjectAnimator.ofFloat(secondDot, View.TRANSLATION_Y, 0, -dotSpacing, 0, dotSpacing, 0);
        thirdDotAnimator = ObjectAnimator.ofFloat(thirdDot, View.TRANSLATION_Y, 0, -dotSpacing, 0, dotSpacing, 0);

        interpolator = new LinearInterpolator();
        setupAnimations();
    }

    /**
     * Sets are created only when null, so a repeat call reuses them and reapplies timings. Start
     * delays apply once per start, and all three animators share a 400 ms cycle, so the 100 ms
     * offsets persist through every repeat.
     */
    public final void setupAnimations() {
        if(delaySet == null)
            delaySet = new AnimatorSet();
        firstDotAnimator.setDuration(400).setStartDelay(50);
        secondDotAnimator.setDuration(400).setStartDelay(150);
        thirdDotAnimator.setDuration(400).setStartDelay(250);

        firstDotAnimator.setInterpolator(interpolator);
        secondDotAnimator.setInterpolator(interpolator);
        thirdDotAnimator.setInterpolator(interpolator);
        // With INFINITE repeats the dots never stop on their own; they run until stopAnimation
        // cancels the animators.
        firstDotAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        secondDotAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        thirdDotAnimator.setRepeatCount(ObjectAnimator.INFINITE);

        if(dotsSet == null)
            dotsSet = new AnimatorSet();
        dotsSet.playTogether(
                firstDotAnimator,
                secondDotAnimator,
                thirdDotAnimator
        );

        if(dotsAnimationSet == null)
            dotsAnimationSet = new AnimatorSet();
        dotsAnimationSet.playSequentially(
                delaySet,
                dotsSet
        );
    }

    public void startAnimation() {
        getDotsAnimation().start();
    }

    /**
     * Cancelling leaves a dot wherever it was mid-bounce, so translationY is reset to 0
     * afterwards.
     */
    public void stopAnimation() {
        firstDotAnimator.cancel();
        secondDotAnimator.cancel();
        thirdDotAnimator.cancel();
        firstDot.setTranslationY(0);
        secondDot.setTranslationY(0);
        thirdDot.setTranslationY(0);
    }

    @Override
    public boolean onDragEvent(DragEvent event) {
        return super.onDragEvent(event);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    static {
        dotSpacing = DisplayUtils.dpToPx(3.0F);
    }
}
