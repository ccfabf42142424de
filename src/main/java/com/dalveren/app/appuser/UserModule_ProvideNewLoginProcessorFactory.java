/*
 * Builds a LoginCallback by pulling six dependencies from their providers and handing them to
 * UserModule.provideNewLoginProcessor. The constructor and create only store references. Each
 * get() resolves every provider and calls the module method again, so nothing here caches the
 * callback. The static provideNewLoginProcessor serves callers that already hold the six values
 * and skips the providers entirely.
 */
package com.dalveren.app.appuser;

import com.path.android.jobqueue.JobManager;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.network.processors.login.LoginCallback;
import com.dalveren.app.util.NetworkStateProvider;
import com.dalveren.app.util.EventBusWrapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideNewLoginProcessorFactory implements Provider {
  /**
   * Module instance that owns the real construction logic; the same reference is used on every
   * get().
   */
  private final UserModule module;

  private final Provider<EventBusWrapper> dataEventBusProvider;

  private final Provider<LoginStore> loginStoreProvider;

  private final Provider<UserInfo> userProvider;

  private final Provider<JobManager> jobManagerProvider;

  private final Provider<NetworkStateProvider> networkUtilProvider;

  /**
   * Supplies the application object passed last to the module method.
   */
  private final Provider<ShopeeApplication> applicationProvider;

  /**
   * Stores references only; no provider is queried here, so creating this factory never forces
   * construction of any dependency.
   */
  public UserModule_ProvideNewLoginProcessorFactory(UserModule module,
      Provider<EventBusWrapper> dataEventBusProvider, Provider<LoginStore> loginStoreProvider,
      Provider<UserInfo> userProvider, Provider<JobManager> jobManagerProvider,
      Provider<NetworkStateProvider> networkUtilProvider,
      Provider<ShopeeApplication> applicationProvider) {
    this.module = module;
    this.dataEventBusProvider = dataEventBusProvider;
    this.loginStoreProvider = loginStoreProvider;
    this.userProvider = userProvider;
    this.jobManagerProvider = jobManagerProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static twin of the constructor with identical argument order; each provider has a distinct
   * type, so a swapped argument fails to compile.
   */
  public static UserModule_ProvideNewLoginProcessorFactory create(UserModule module,
      Provider<EventBusWrapper> dataEventBusProvider, Provider<LoginStore> loginStoreProvider,
      Provider<UserInfo> userProvider, Provider<JobManager> jobManagerProvider,
      Provider<NetworkStateProvider> networkUtilProvider,
      Provider<ShopeeApplication> applicationProvider) {
    return new UserModule_ProvideNewLoginProcessorFactory(module, dataEventBusProvider, loginStoreProvider, userProvider, jobManagerProvider, networkUtilProvider, applicationProvider);
  }

  public static LoginCallback provideNewLoginProcessor(UserModule instance,
      EventBusWrapper dataEventBus, LoginStore loginStore, UserInfo user, JobManager jobManager,
      NetworkStateProvider networkUtil, ShopeeApplication application) {
    // If the module returns null, Preconditions.checkNotNull throws NullPointerException with this
    // message, so a caller never receives a null LoginCallback.
    return Preconditions.checkNotNull(instance.provideNewLoginProcessor(dataEventBus, loginStore, user, jobManager, networkUtil, application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LoginCallback get() {
    // Java evaluates arguments left to right, so the event bus is resolved first and the
    // application last; a provider that throws prevents the later ones from being queried and the
    // module method from running.
    return provideNewLoginProcessor(module, dataEventBusProvider.get(), loginStoreProvider.get(), userProvider.get(), jobManagerProvider.get(), networkUtilProvider.get(), applicationProvider.get());
  }
}
