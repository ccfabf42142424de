/*
 * Produces a FingerprintSource by combining a FingerPrintManager with a FeatureToggleManager in
 * UserModule.provideFingerPrintInjector. The factory holds only the module and the two providers.
 * Each get call pulls both dependencies and asks the module for a new result, so any sharing of
 * instances comes from the providers' own bindings.
 */
package com.dalveren.app.appuser;

import com.dalveren.app.network.request.login.util.FingerprintSource;
import com.dalveren.app.util.FeatureToggleManager;
import com.dalveren.security.FingerPrintManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideFingerPrintInjectorFactory implements Provider<FingerprintSource> {
  private final UserModule module;

  private final Provider<FingerPrintManager> fingerPrintManagerProvider;

  private final Provider<FeatureToggleManager> featureToggleManagerProvider;

  public UserModule_ProvideFingerPrintInjectorFactory(UserModule module,
      Provider<FingerPrintManager> fingerPrintManagerProvider,
      Provider<FeatureToggleManager> featureToggleManagerProvider) {
    this.module = module;
    this.fingerPrintManagerProvider = fingerPrintManagerProvider;
    this.featureToggleManagerProvider = featureToggleManagerProvider;
  }

  @Override
  public FingerprintSource get() {
    // The fingerprint manager is obtained first and the toggle manager second. Reordering would
    // change which provider's failure is seen first.
    return provideFingerPrintInjector(module, fingerPrintManagerProvider.get(), featureToggleManagerProvider.get());
  }

  public static UserModule_ProvideFingerPrintInjectorFactory create(UserModule module,
      Provider<FingerPrintManager> fingerPrintManagerProvider,
      Provider<FeatureToggleManager> featureToggleManagerProvider) {
    return new UserModule_ProvideFingerPrintInjectorFactory(module, fingerPrintManagerProvider, featureToggleManagerProvider);
  }

  public static FingerprintSource provideFingerPrintInjector(UserModule instance,
      FingerPrintManager fingerPrintManager, FeatureToggleManager featureToggleManager) {
    // Static variant for callers that already hold both managers. A null from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFingerPrintInjector(fingerPrintManager, featureToggleManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
