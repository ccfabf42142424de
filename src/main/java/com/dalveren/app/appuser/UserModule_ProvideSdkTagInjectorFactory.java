/*
 * Produces an AntiRepackTagSource by resolving an AntiRepackManager and a FeatureToggleManager and
 * passing both to UserModule.provideSdkTagInjector. Construction records the providers without
 * querying them. Each get() resolves both providers afresh and calls the module again, so the
 * result is not cached by this class.
 */
package com.dalveren.app.appuser;

import com.dalveren.app.network.request.login.util.AntiRepackTagSource;
import com.dalveren.app.util.FeatureToggleManager;
import com.dalveren.security.AntiRepackManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideSdkTagInjectorFactory implements Provider {
  private final UserModule module;

  /**
   * Supplies the AntiRepackManager, the first argument to the module method.
   */
  private final Provider<AntiRepackManager> antiRepackManagerProvider;

  /**
   * Supplies the FeatureToggleManager, the second argument to the module method.
   */
  private final Provider<FeatureToggleManager> featureToggleManagerProvider;

  public UserModule_ProvideSdkTagInjectorFactory(UserModule module,
      Provider<AntiRepackManager> antiRepackManagerProvider,
      Provider<FeatureToggleManager> featureToggleManagerProvider) {
    this.module = module;
    this.antiRepackManagerProvider = antiRepackManagerProvider;
    this.featureToggleManagerProvider = featureToggleManagerProvider;
  }

  /**
   * Same argument order as the constructor; the two providers have distinct types, so swapping
   * them fails to compile.
   */
  public static UserModule_ProvideSdkTagInjectorFactory create(UserModule module,
      Provider<AntiRepackManager> antiRepackManagerProvider,
      Provider<FeatureToggleManager> featureToggleManagerProvider) {
    return new UserModule_ProvideSdkTagInjectorFactory(module, antiRepackManagerProvider, featureToggleManagerProvider);
  }

  public static AntiRepackTagSource provideSdkTagInjector(UserModule instance,
      AntiRepackManager antiRepackManager, FeatureToggleManager featureToggleManager) {
    // A null tag source from the module makes checkNotNull throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideSdkTagInjector(antiRepackManager, featureToggleManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AntiRepackTagSource get() {
    // The anti-repack manager is resolved before the feature toggle manager, following
    // left-to-right argument evaluation; if the first throws, the second is never requested.
    return provideSdkTagInjector(module, antiRepackManagerProvider.get(), featureToggleManagerProvider.get());
  }
}
