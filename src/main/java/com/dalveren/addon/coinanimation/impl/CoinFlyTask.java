/*
 * Delayed Runnable that CoinAnimationView posts once per coin: when run, it attaches a
 * CoinFlyAnimationListener and starts that coin's translate-and-fade set.
 */
package com.dalveren.addon.coinanimation.impl;

import android.view.animation.AnimationSet;
import android.widget.ImageView;

public class CoinFlyTask implements Runnable {

    public final ImageView coinView;

    public final AnimationSet animationSet;

    public CoinFlyTask(CoinAnimationView coinAnimationView, AnimationSet animationSet, ImageView coinView ) {
        this.animationSet = animationSet;
        this.coinView = coinView;
    }

    @Override
    public void run() {
        animationSet.setAnimationListener(new CoinFlyAnimationListener(this));
        coinView.startAnimation(animationSet);
    }
}
