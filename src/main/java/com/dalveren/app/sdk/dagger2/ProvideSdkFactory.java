/*
 * Dagger provider for SdkModules. It holds the module and one upstream provider for each createSdk
 * argument. get() pulls a value from each provider in parameter order and passes them to
 * AppSdkModules.createSdk through the static provideSdk. provideSdk throws a NullPointerException
 * with the shown message if the module returns null. create only wraps the constructor.
 */
package com.dalveren.app.sdk.dagger2;

import com.dalveren.addon.socialaccount.SocialAccountHandler;
import com.dalveren.sdk.modules.SdkModules;
import com.dalveren.sdk.modules.ui.lifecycle.LifecycleModule;
import com.dalveren.sdk.modules.ui.navigator.Navigator;
import com.dalveren.sharing.Sharing;
import com.dalveren.social.instagram.InstagramClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSdkFactory implements Provider<SdkModules> {
  public final AppSdkModules module;

  /**
   * The upstream providers are stored unresolved. Nothing is fetched until get() runs, and each
   * get() asks every provider again.
   */
  public final Provider<LifecycleModule> lifecycleProvider;

  public final Provider<InstagramClient> instagramClientProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<SocialAccountHandler> socialAccountProvider;

  public final Provider<Sharing> sharingProvider;

  public ProvideSdkFactory(AppSdkModules module,
      Provider<LifecycleModule> lifecycleProvider,
      Provider<InstagramClient> instagramClientProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SocialAccountHandler> socialAccountProvider,
      Provider<Sharing> sharingProvider) {
    this.module = module;
    this.lifecycleProvider = lifecycleProvider;
    this.instagramClientProvider = instagramClientProvider;
    this.navigatorProvider = navigatorProvider;
    this.socialAccountProvider = socialAccountProvider;
    this.sharingProvider = sharingProvider;
  }

  @Override
  public SdkModules get() {
    // If navigatorProvider is unscoped, each call here builds a new NavigatorImpl through
    // createNavigator, which needs the application component to exist already.
    return provideSdk(module, lifecycleProvider.get(), instagramClientProvider.get(), navigatorProvider.get(), socialAccountProvider.get(), sharingProvider.get());
  }

  public static ProvideSdkFactory create(AppSdkModules module,
      Provider<LifecycleModule> lifecycleProvider,
      Provider<InstagramClient> instagramClientProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SocialAccountHandler> socialAccountProvider,
      Provider<Sharing> sharingProvider) {
    return new ProvideSdkFactory(module, lifecycleProvider, instagramClientProvider, navigatorProvider, socialAccountProvider, sharingProvider);
  }

  public static SdkModules provideSdk(AppSdkModules instance, LifecycleModule lifecycle,
      InstagramClient instagramClient, Navigator navigator, SocialAccountHandler socialAccount,
      Sharing sharing) {
    return Preconditions.checkNotNull(instance.createSdk(lifecycle, instagramClient, navigator, socialAccount, sharing), "Cannot return null from a non-@Nullable @Provides method");
  }
}
