package com.dalveren.sdk.modules.ui.navigator.interfaces;

import com.dalveren.navigator.interfaces.ScreenResultListener;

/**
 * The navigator's screen-result contract (its screen name and the results handed back to it)
 * under the SDK modules' name, so that the navigator reaches the screens that implement it.
 */
public interface NavigationResultCallback extends ScreenResultListener<Object> {
}
