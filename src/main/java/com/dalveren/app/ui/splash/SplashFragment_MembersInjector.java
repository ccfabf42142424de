/*
 * Static helpers that set SplashFragment's public dependency fields, one helper per field: the
 * user store, the tutorial navigator and the lazy task provider, each by plain assignment.
 */
package com.dalveren.app.ui.splash;

import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.domain.interactor.util.SplashInteractor;
import com.dalveren.app.util.Navigator;

import dagger.Lazy;

public final class SplashFragment_MembersInjector {

  public static void injectUserStore(SplashFragment instance, LoginStore userStore) {
    instance.userStore = userStore;
  }

  public static void injectTutorialNavigator(SplashFragment instance, Navigator tutorialNavigator) {
    instance.tutorialNavigator = tutorialNavigator;
  }

  public static void injectTaskProvider(SplashFragment instance, Lazy<SplashInteractor> taskProvider) {
    instance.taskProvider = taskProvider;
  }
}
