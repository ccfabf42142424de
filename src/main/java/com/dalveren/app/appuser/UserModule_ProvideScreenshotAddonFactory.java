/*
 * Produces ScreenshotModules by resolving a ScreenshotManager and passing it to
 * UserModule.provideScreenshotAddon. The manager is resolved once per get(), and the resulting
 * modules object is not cached here.
 */
package com.dalveren.app.appuser;

import com.dalveren.addon.screenshot.ScreenshotModules;
import com.dalveren.addon.screenshot.ScreenshotManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideScreenshotAddonFactory implements Provider {
  private final UserModule module;

  /**
   * Despite its name, this field supplies a ScreenshotManager, the same type
   * UserModule_ProvideScreenshotProviderFactory returns.
   */
  private final Provider<ScreenshotManager> providerProvider;

  public UserModule_ProvideScreenshotAddonFactory(UserModule module,
      Provider<ScreenshotManager> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static UserModule_ProvideScreenshotAddonFactory create(UserModule module,
      Provider<ScreenshotManager> providerProvider) {
    return new UserModule_ProvideScreenshotAddonFactory(module, providerProvider);
  }

  public static ScreenshotModules provideScreenshotAddon(UserModule instance,
      ScreenshotManager provider) {
    // A null from the module throws NullPointerException with this message instead of returning
    // null.
    return Preconditions.checkNotNull(instance.provideScreenshotAddon(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ScreenshotModules get() {
    // If resolving the ScreenshotManager throws, the module method is not called.
    return provideScreenshotAddon(module, providerProvider.get());
  }
}
