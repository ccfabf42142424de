package com.dalveren.navigator.interfaces;

import com.dalveren.navigator.PageData;

/**
 * A ScreenResultListener under the name that page activities implement: the navigator hands it
 * the result of the screens it started and asks it for its screen name.
 */
public interface NavigationResultListener extends ScreenResultListener<PageData> {}
