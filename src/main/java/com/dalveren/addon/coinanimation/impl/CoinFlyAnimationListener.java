/*
 * Shows a coin view when its flight animation starts and hides it again when the flight ends, so
 * each coin is visible only while it moves. CoinFlyTask attaches one instance just before starting
 * the set.
 */
package com.dalveren.addon.coinanimation.impl;

import android.view.View;
import android.view.animation.Animation;

public class CoinFlyAnimationListener implements Animation.AnimationListener {

    public final CoinFlyTask task;

    public CoinFlyAnimationListener(CoinFlyTask task) {
        this.task = task;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        task.coinView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        task.coinView.setVisibility(View.INVISIBLE);
    }
}
