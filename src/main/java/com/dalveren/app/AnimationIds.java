package com.dalveren.app;

/**
 * Aliases for R.anim ids. The ids come from the resource build and are not stable values.
 */
public final class AnimationIds {

  public static final int FLIP_IN = R.anim.flip_in;

  public static final int FLIP_OUT = R.anim.flip_out;

  public static final int fadeIn = R.anim.fade_in;

  public static final int fadeOut = R.anim.fade_out;

  public static final int finishEnter = R.anim.finish_enter;

  public static final int finishExit = R.anim.finish_exit;

  public static final int hide = R.anim.hide;

  public static final int show = R.anim.show;
}
