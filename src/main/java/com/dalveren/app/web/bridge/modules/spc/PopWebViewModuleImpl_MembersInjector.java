/*
 * Fills a PopWebViewModuleImpl's injected fields for Dagger. It first sets the activity, UI event
 * bus helper and sharing fields declared on WebBridgeModule through that class's injector, then
 * sets the module's own navigator.
 */
package com.dalveren.app.web.bridge.modules.spc;

import android.app.Activity;

import com.dalveren.navigator.Navigator;
import com.dalveren.app.util.UiEventBusHelper;
import com.dalveren.app.web.bridge.WebBridgeModule_MembersInjector;
import com.dalveren.sharing.Sharing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PopWebViewModuleImpl_MembersInjector implements MembersInjector<PopWebViewModuleImpl> {
  private final Provider<Activity> mActivityProvider;

  private final Provider<UiEventBusHelper> mUIEventBusProvider;

  private final Provider<Sharing> sharingProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Keeps the four providers and calls get on each only when injectMembers runs, so one injector
   * can serve many modules.
   */
  public PopWebViewModuleImpl_MembersInjector(Provider<Activity> mActivityProvider,
      Provider<UiEventBusHelper> mUIEventBusProvider, Provider<Sharing> sharingProvider,
      Provider<Navigator> navigatorProvider) {
    this.mActivityProvider = mActivityProvider;
    this.mUIEventBusProvider = mUIEventBusProvider;
    this.sharingProvider = sharingProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<PopWebViewModuleImpl> create(Provider<Activity> mActivityProvider,
      Provider<UiEventBusHelper> mUIEventBusProvider, Provider<Sharing> sharingProvider,
      Provider<Navigator> navigatorProvider) {
    return new PopWebViewModuleImpl_MembersInjector(mActivityProvider, mUIEventBusProvider, sharingProvider, navigatorProvider);
  }

  /**
   * Writes straight to the public navigator field, which is the only field this module adds.
   */
  public static void injectNavigator(PopWebViewModuleImpl instance, Navigator nav) {
    instance.navigator = nav;
  }

  @Override
  public void injectMembers(PopWebViewModuleImpl instance) {
    // The order follows the class hierarchy, with base-class fields first and the subclass field
    // last.
    WebBridgeModule_MembersInjector.injectMActivity(instance, mActivityProvider.get());
    WebBridgeModule_MembersInjector.injectMUIEventBus(instance, mUIEventBusProvider.get());
    WebBridgeModule_MembersInjector.injectSharing(instance, sharingProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }
}
