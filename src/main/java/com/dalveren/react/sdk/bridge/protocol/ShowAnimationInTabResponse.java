package com.dalveren.react.sdk.bridge.protocol;

import com.dalveren.navigator.JsonModel;

/**
 * Whether the tab screen is playing its animation.
 */
public class ShowAnimationInTabResponse extends JsonModel {
    private final boolean isShowingAnimation;

    public ShowAnimationInTabResponse(boolean isShowingAnimation) {
        this.isShowingAnimation = isShowingAnimation;
    }
}
