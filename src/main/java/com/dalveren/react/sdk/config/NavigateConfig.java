/*
 * Contract for switching SDK navigation on and supplying an AnimationRegistry to the navigator.
 */
package com.dalveren.react.sdk.config;

import com.dalveren.navigator.animation.AnimationRegistry;

public interface NavigateConfig {

    boolean enableSDKNavigate();

    AnimationRegistry getNavigationAnimator();

}
