package com.dalveren.addon.coinanimation.impl;

/**
 * Animation resource ids passed to AnimationUtils.loadAnimation in CoinAnimationView.
 */
public final class AnimRes2 {

    public static final int ANIM_COUNTER_IN = 2130772014;

    public static final int ANIM_COUNTER_OUT = 2130772017;

    public static final int ANIM_ENTER = 2130772067;

    public static final int ANIM_EXIT = 2130772071;
}
