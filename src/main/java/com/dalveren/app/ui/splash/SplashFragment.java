/*
 * Runs the routing step of the splash screen for users not sent straight to merchant home. On
 * creation it injects its dependencies, builds a SplashLaunchHelper from them and, once per
 * process, schedules an upgrade check and background tasks. On each resume, or when its registered
 * callback is invoked, it waits for the app task scheduler to finish. It then sends the user
 * through the launch route or to the tutorial.
 */
package com.dalveren.app.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.application.AppTaskLauncher;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.domain.interactor.util.SplashInteractor;
import com.dalveren.app.ui.splash.dagger.DaggerSplashComponent;
import com.dalveren.app.ui.splash.dagger.SplashComponent;
import com.dalveren.app.util.Navigator;
import com.dalveren.core.services.ISplashActivity;
import com.dalveren.core.services.IUpgrade;
import com.dalveren.core.services.SimpleCallback;
import com.dalveren.log.LogUtil;
import com.dalveren.network.task.TaskHandlers;
import com.dalveren.splash.SplashLayouts;

import dagger.Lazy;

public class SplashFragment extends Fragment {

  /**
   * Make sure to only check upgrade once after app is started
   */
  public static boolean shouldCheckUpgrade = true;
  public SimpleCallback navigateCallback;
  public SplashActivity activity;
  public SplashComponent component;

  public Navigator tutorialNavigator;
  public LoginStore userStore;
  public Lazy<SplashInteractor> taskProvider;
  public SplashLaunchHelper launchHelper;

  public SplashFragment(SplashActivity activity) {
    super(SplashLayouts.fragmentSplash);
    this.activity = activity;
  }

  public final void checkVersionUpdate(long delay) {
    // Posts the upgrade check to the light task handler after delay milliseconds; initialize
    // passes 4000, about four seconds.
    TaskHandlers.postLightDelayed(() -> {
      LogUtil.info("SplashActivity_SplashFragment", "checkVersionUpdate");
      ARouter.getInstance().navigation(IUpgrade.class).startUpgrade(ShopeeApplication.get());
    }, delay);
  }

  public final void initDelayedTasks() {
    // With the launch task option enabled, these delayed tasks are skipped here.
    if (ShopeeApplication.get().getComponent().settingConfigStore().isLaunchTaskOptEnable()) {
      return;
    }
    if (taskProvider != null) {
      // Lazy.get creates the interactor on first use; its tasks run after 10 * 1000 = 10000 ms.
      taskProvider.get().executeDelayed(activity.getApplicationContext(), 10 * 1000);
    }
  }

  public final void initInjection() {
    DaggerSplashComponent.Builder builder = DaggerSplashComponent.builder();
    builder.setActivity(new ActivityModule(activity, activity));
    builder.setUserComponent(ShopeeApplication.get().getComponent());
    component = builder.build();
    // Must run before initialize, which hands userStore and tutorialNavigator to the launch
    // helper.
    component.inject(this);
    //set callback.
    navigateCallback = this::navigateOtherActivity;
    ARouter.getInstance().navigation(ISplashActivity.class).addCallback(navigateCallback);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    LogUtil.info("SplashActivity_SplashFragment", "onActivityResult: " + requestCode);
    super.onActivityResult(requestCode, resultCode, data);
    // Only results for request code 20123 trigger the stored referrer redirect.
    if (requestCode == 20123) {
      launchHelper.redirectWithStoredReferrer();
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    LogUtil.info("SplashActivity_SplashFragment", "onCreate");
    super.onCreate(savedInstanceState);
    initInjection();
    initialize();
  }

  @Override
  public void onDestroy() {
    LogUtil.info("SplashActivity_SplashFragment", "onDestroy");
    super.onDestroy();
    navigateCallback = null;
  }

  @Override
  public void onResume() {
    super.onResume();
    LogUtil.info("SplashActivity_SplashFragment", "onResume");
    // Retried on every resume because earlier attempts return early while the scheduler is still
    // running.
    navigateOtherActivity();
  }

  public void navigateOtherActivity() {
    LogUtil.info("SplashActivity_SplashFragment", "navigateOtherActivity, taskFinished:" + AppTaskLauncher
        .getInstance().isSchedulerCompleted());
    // Nothing happens until the scheduler has completed; the callback or a later resume tries
    // again.
    if (!AppTaskLauncher.getInstance().isSchedulerCompleted()) {
      return;
    }
    if (userStore.hasSeenTutorial()) {
      launchHelper.routeOnLaunch(activity.getIntent(), true);
    } else {
      LogUtil.info("SplashActivity_SplashFragment", "requireTutorial");
      launchHelper.routeToTutorial(true);
    }
  }

  public void initialize() {
    launchHelper = new SplashLaunchHelper(activity, userStore, tutorialNavigator);
    if (shouldCheckUpgrade) {
      LogUtil.info("SplashActivity_SplashFragment", "ready to check upgrade");
      // Cleared before scheduling, so a later fragment in the same process skips both calls.
      shouldCheckUpgrade = false;
      checkVersionUpdate(4000);
      initDelayedTasks();
    }
  }
}
