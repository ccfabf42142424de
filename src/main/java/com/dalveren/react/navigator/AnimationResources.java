package com.dalveren.react.navigator;

import com.dalveren.app.R;

/**
 * Animations of the navigator's page transitions: push slides in from the side, modal from the
 * bottom, pop fades in; the page below holds still.
 */
public final class AnimationResources {
  public static final int holdAnim = R.anim.react_hold;
  public static final int pushEnterAnim = R.anim.react_slide_in_right;
  public static final int pushPopExitAnim = R.anim.react_slide_out_right;
  public static final int modalEnterAnim = R.anim.react_slide_in_bottom;
  public static final int modalPopExitAnim = R.anim.react_slide_out_bottom;
  public static final int popEnterAnim = R.anim.react_fade_in;
  public static final int popPopExitAnim = R.anim.react_fade_out;
}
