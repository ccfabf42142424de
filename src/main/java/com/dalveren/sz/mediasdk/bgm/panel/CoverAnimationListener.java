/*
 * Applies each animated int from the cover fade animator as the image alpha of the callback's
 * RoundedImageView, fading a cover in after CoverLoadCallback starts the animation.
 */
package com.dalveren.sz.mediasdk.bgm.panel;

import android.animation.ValueAnimator;

public class CoverAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final CoverLoadCallback coverLoadCallback;

    public CoverAnimationListener(CoverLoadCallback coverLoadCallback) {
        this.coverLoadCallback = coverLoadCallback;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        coverLoadCallback.view.setImageAlpha(value);
    }
}
