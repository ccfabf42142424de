/*
 * Declares the single injection entry point that DaggerSplashComponent implements.
 */
package com.dalveren.app.ui.splash.dagger;

import com.dalveren.app.ui.splash.SplashFragment;

public interface SplashComponent {
  void inject(SplashFragment splashFragment);
}
