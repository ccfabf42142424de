/*
 * Animation resources for the counter and banner: the in and enter animations both use fade_in,
 * and the out and exit animations both use fade_out.
 */
package com.dalveren.addon.coinanimation.impl;

import com.dalveren.app.R;

public final class AnimRes2 {

    public static final int ANIM_COUNTER_IN = R.anim.fade_in;

    public static final int ANIM_COUNTER_OUT = R.anim.fade_out;

    public static final int ANIM_ENTER = R.anim.fade_in;

    public static final int ANIM_EXIT = R.anim.fade_out;
}
