/*
 * Dagger module that supplies an activity lifecycle adapter, a navigator and the assembled
 * SdkModules bundle. ProvideLifecycleCallbacksFactory, ProvideNavigatorFactory and
 * ProvideSdkFactory call these methods. createSdk receives the lifecycle module and navigator as
 * graph dependencies, together with the injected client, social account handler and sharing
 * objects. It fills a ModulesBuilder with these and with app-side module objects it creates
 * itself. The held application is read only when a navigator is built.
 */
package com.dalveren.app.sdk.dagger2;

import com.dalveren.addon.socialaccount.SocialAccountHandler;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.application.lifecycle.LifecycleDispatcher;
import com.dalveren.app.sdk.modules.AbTestingModule;
import com.dalveren.app.sdk.modules.ActivityLifecycleModule;
import com.dalveren.app.sdk.modules.AppInfoModule;
import com.dalveren.app.sdk.modules.DataStoreModule;
import com.dalveren.app.sdk.modules.FeatureToggleModule;
import com.dalveren.app.sdk.modules.FirebaseModule;
import com.dalveren.app.sdk.modules.LoginModule;
import com.dalveren.app.sdk.modules.NavigatorModule;
import com.dalveren.app.sdk.modules.NetworkModule;
import com.dalveren.app.sdk.modules.PriceModule;
import com.dalveren.app.sdk.modules.ReactModule;
import com.dalveren.app.sdk.modules.SharingModule;
import com.dalveren.app.sdk.modules.ZenbedexModule;
import com.dalveren.app.sdk.modules.TrackerModule;
import com.dalveren.app.sdk.modules.UserInfoModule;
import com.dalveren.sdk.modules.SdkModules;
import com.dalveren.sdk.modules.ui.dialog.MaterialDialogPresenter;
import com.dalveren.sdk.modules.ui.lifecycle.LifecycleModule;
import com.dalveren.sdk.modules.ui.navigator.Navigator;
import com.dalveren.sdk.modules.ui.navigator.NavigatorImpl;
import com.dalveren.sharing.Sharing;
import com.dalveren.social.instagram.InstagramClient;

import dagger.Module;
import dagger.Provides;

@Module
public class AppSdkModules {
  /**
   * Read by createNavigator at call time rather than in the constructor, so building this module
   * never touches the application component.
   */
  public final ShopeeApplication application;

  public AppSdkModules(ShopeeApplication application) {
    this.application = application;
  }

  /**
   * Wraps the injected dispatcher so that SDK lifecycle callbacks reach the app's dispatcher. The
   * result becomes the lifecycle argument of createSdk.
   */
  @Provides
  public LifecycleModule createLifecycleCallbacks(LifecycleDispatcher lifecycle) {
    return new ActivityLifecycleModule(lifecycle);
  }

  /**
   * Builds a new NavigatorImpl on each call. It delegates to the component's navigator, so the
   * application component must already exist when this runs.
   */
  @Provides
  public Navigator createNavigator() {
    NavigatorImpl navigatorImpl = new NavigatorImpl();
    // The component's navigator goes inside a NavigatorModule, which does the actual routing and
    // is set on the NavigatorImpl.
    navigatorImpl.setNavigatorModule(new NavigatorModule(application.getComponent().navigator()));
    return navigatorImpl;
  }

  @Provides
  public SdkModules createSdk(
      LifecycleModule lifecycle,
      InstagramClient instagramClient,
      Navigator navigator,
      SocialAccountHandler socialAccount,
      Sharing sharing) {
    // Five slots come from the injected arguments, with sharing wrapped in a SharingModule. The
    // other thirteen get new app-side instances on every call, so each SdkModules built here has
    // its own copies of them.
    SdkModules.ModulesBuilder builder = new SdkModules.ModulesBuilder();
    builder.setApplication(new AppInfoModule());
    builder.setLifecycle(lifecycle);
    builder.setLogin(new LoginModule());
    builder.setDialog(new MaterialDialogPresenter());
    builder.setNavigator(navigator);
    builder.setNetwork(new NetworkModule());
    builder.setUserInfo(new UserInfoModule());
    builder.setSharing(new SharingModule(sharing));
    builder.setFirebase(new FirebaseModule());
    builder.setTracker(new TrackerModule());
    builder.setReact(new ReactModule());
    builder.setPrice(new PriceModule());
    builder.setInstagram(instagramClient);
    builder.setFeatureToggle(new FeatureToggleModule());
    builder.setDataStore(new DataStoreModule());
    builder.setSocialAccount(socialAccount);
    builder.setAbTesting(new AbTestingModule());
    builder.setZenbedex(new ZenbedexModule());
    return builder.build();
  }
}
