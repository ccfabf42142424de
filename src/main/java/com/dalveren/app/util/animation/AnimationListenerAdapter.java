package com.dalveren.app.util.animation;

import android.view.animation.Animation;

/**
 * An Animation.AnimationListener with empty methods; override the ones needed.
 */
public class AnimationListenerAdapter implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
