/*
 * Produces a ScreenshotManager by resolving an ActivityTracker and handing it to
 * UserModule.provideScreenshotProvider. The tracker is looked up on each get(), and each call
 * invokes the module again. Its output type is the input that
 * UserModule_ProvideScreenshotAddonFactory consumes.
 */
package com.dalveren.app.appuser;

import com.dalveren.addon.screenshot.ScreenshotManager;
import com.dalveren.app.ui.base.ActivityTracker;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideScreenshotProviderFactory implements Provider {
  private final UserModule module;

  /**
   * Source of the ActivityTracker, the module method's only dependency.
   */
  private final Provider<ActivityTracker> activityTrackerProvider;

  public UserModule_ProvideScreenshotProviderFactory(UserModule module,
      Provider<ActivityTracker> activityTrackerProvider) {
    this.module = module;
    this.activityTrackerProvider = activityTrackerProvider;
  }

  public static UserModule_ProvideScreenshotProviderFactory create(UserModule module,
      Provider<ActivityTracker> activityTrackerProvider) {
    return new UserModule_ProvideScreenshotProviderFactory(module, activityTrackerProvider);
  }

  public static ScreenshotManager provideScreenshotProvider(UserModule instance,
      ActivityTracker activityTracker) {
    // Throws NullPointerException with this message if the module returns null for the given
    // tracker.
    return Preconditions.checkNotNull(instance.provideScreenshotProvider(activityTracker), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ScreenshotManager get() {
    // The tracker is resolved before the module method runs, so a failing tracker provider means
    // no manager is built.
    return provideScreenshotProvider(module, activityTrackerProvider.get());
  }
}
