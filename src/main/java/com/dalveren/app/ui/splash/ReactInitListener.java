/*
 * Forwards the React SDK's ready callback to the splash activity, which then opens the home
 * activity.
 */
package com.dalveren.app.ui.splash;

import com.dalveren.react.sdk.config.InitListener;

public final class ReactInitListener implements InitListener {

  public final SplashActivity activity;

  public ReactInitListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onReady() {
    SplashActivity.jumpToHomeOnReady(activity);
  }
}
