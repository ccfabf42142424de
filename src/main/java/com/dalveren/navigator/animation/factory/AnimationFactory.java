/*
 * Builds preset PageAnimation instances and maps animation type numbers to them. The modal, pop
 * and push presets take their enter and pop-exit resources from AnimationResources and put
 * holdAnim in both the exit and pop-enter slots. The no-animation and transparent presets set
 * every id to 0. The empty preset is a NoneAnimation, which never calls overridePendingTransition.
 */
package com.dalveren.navigator.animation.factory;

import android.app.Activity;

import com.dalveren.navigator.animation.PageAnimation;
import com.dalveren.react.navigator.AnimationResources;

public class AnimationFactory {

  public static PageAnimation createModalAnimation() {
    final PageAnimation.Builder builder = new PageAnimation.Builder();
    builder.setEnterAnim(AnimationResources.modalEnterAnim);
    builder.setExitAnim(AnimationResources.holdAnim);
    builder.setPopEnterAnim(AnimationResources.holdAnim);
    builder.setPopExitAnim(AnimationResources.modalPopExitAnim);
    return builder.build();
  }

  public static PageAnimation createPopAnimation() {
    final PageAnimation.Builder builder = new PageAnimation.Builder();
    builder.setEnterAnim(AnimationResources.popEnterAnim);
    builder.setExitAnim(AnimationResources.holdAnim);
    builder.setPopEnterAnim(AnimationResources.holdAnim);
    builder.setPopExitAnim(AnimationResources.popPopExitAnim);
    // Unlike the modal and push presets, this one is marked transparent, so
    // AnimationRegistry.isTransparent reports true for whatever id it is registered under.
    builder.setTransparent(true);
    return builder.build();
  }

  public static PageAnimation createPushAnimation() {
    final PageAnimation.Builder builder = new PageAnimation.Builder();
    builder.setEnterAnim(AnimationResources.pushEnterAnim);
    builder.setExitAnim(AnimationResources.holdAnim);
    builder.setPopEnterAnim(AnimationResources.holdAnim);
    builder.setPopExitAnim(AnimationResources.pushPopExitAnim);
    return builder.build();
  }

  public static PageAnimation createNoAnimation() {
    final PageAnimation.Builder builder = new PageAnimation.Builder();
    // With all-zero ids, overridePendingTransition suppresses the transition entirely instead of
    // leaving the system default.
    builder.setEnterAnim(0);
    builder.setExitAnim(0);
    builder.setPopEnterAnim(0);
    builder.setPopExitAnim(0);
    return builder.build();
  }

  public static PageAnimation createTransparentAnimation() {
    final PageAnimation.Builder builder = new PageAnimation.Builder();
    builder.setEnterAnim(0);
    builder.setExitAnim(0);
    builder.setPopEnterAnim(0);
    builder.setPopExitAnim(0);
    // Uses the same zero ids as createNoAnimation; only the transparent flag differs.
    builder.setTransparent(true);
    return builder.build();
  }

  public static PageAnimation createEmptyAnimation() {
    // A NoneAnimation leaves the activity with the transition the system would play by default,
    // whereas the zero-id presets turn the transition off.
    return new NoneAnimation();
  }

  /*
   * The animation of each Navigator.ANIMATION_TYPE_* value (0 system, 1 bottom up, 2 none,
   * 3 dialog, 5 fade, 6 none and transparent).
   */
  public static PageAnimation animatorForType0() {
    return createEmptyAnimation();
  }

  public static PageAnimation animatorForType1() {
    return createPushAnimation();
  }

  public static PageAnimation animatorForType2() {
    return createNoAnimation();
  }

  public static PageAnimation animatorForType3() {
    return createPopAnimation();
  }

  public static PageAnimation animatorForType5() {
    return createModalAnimation();
  }

  public static PageAnimation animatorForType6() {
    return createTransparentAnimation();
  }

  /**
   * Both apply methods have empty bodies; the id fields stay 0 and the transparent flag stays
   * false, taken from PageAnimation's defaults.
   */
  public static class NoneAnimation extends PageAnimation {

    @Override
    public void applyPopAnimation(Activity activity) {
    }

    @Override
    public void applyPushAnimation(Activity activity) {

    }
  }
}
