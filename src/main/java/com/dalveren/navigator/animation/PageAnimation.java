/*
 * Holds four animation resource ids for a screen transition plus a transparency flag. It applies
 * either the push pair (enter, exit) or the pop pair (popEnter, popExit) to an activity through
 * overridePendingTransition. Instances come from the no-arg constructor, where every id is 0, or
 * from the Builder. The Builder's values are copied field by field when build runs, so later
 * Builder changes do not affect a built instance.
 */
package com.dalveren.navigator.animation;

import android.app.Activity;

import androidx.annotation.AnimRes;

public class PageAnimation {

  @AnimRes
  public int enterAnim = 0;

  @AnimRes
  public int exitAnim = 0;

  @AnimRes
  public int popEnterAnim = 0;

  @AnimRes
  public int popExitAnim = 0;

  public boolean transparent = false;

  public void applyPopAnimation(Activity activity) {
    // An id of 0 tells Android to play no animation for that side of the transition.
    activity.overridePendingTransition(popEnterAnim, popExitAnim);
  }

  public void applyPushAnimation(Activity activity) {
    activity.overridePendingTransition(enterAnim, exitAnim);
  }

  public boolean isTransparent() {
    return transparent;
  }

  public static final class Builder {

    public int enterAnim;

    public int exitAnim;

    public int popEnterAnim;

    public int popExitAnim;

    public boolean transparent;

    public Builder() {
    }

    public PageAnimation build() {
      return new PageAnimation(this);
    }

    public Builder setTransparent(boolean transparent) {
      this.transparent = transparent;
      return this;
    }

    public Builder setPopEnterAnim(int popEnterAnim) {
      this.popEnterAnim = popEnterAnim;
      return this;
    }

    public Builder setPopExitAnim(int popExitAnim) {
      this.popExitAnim = popExitAnim;
      return this;
    }

    public Builder setEnterAnim(int enterAnim) {
      this.enterAnim = enterAnim;
      return this;
    }

    public Builder setExitAnim(int exitAnim) {
      this.exitAnim = exitAnim;
      return this;
    }
  }

  public PageAnimation() {
  }

  public PageAnimation(Builder builder) {
    enterAnim = builder.enterAnim;
    exitAnim = builder.exitAnim;
    popEnterAnim = builder.popEnterAnim;
    popExitAnim = builder.popExitAnim;
    transparent = builder.transparent;
  }
}
