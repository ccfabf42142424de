/*
 * Dagger members injector that fills the two injectable fields of a ShareModuleHelper from
 * providers given at construction. injectMembers takes one value from each provider per call and
 * writes it through the static inject methods, share config first and then user info; those static
 * methods can also be called directly with a ready value.
 */
package com.dalveren.app.react.modules.ui.share;

import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.ShareConfigStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareModuleHelper_MembersInjector implements MembersInjector<ShareModuleHelper> {
  private final Provider<ShareConfigStore> mShareConfigProvider;

  private final Provider<UserInfo> mUserProvider;

  public ShareModuleHelper_MembersInjector(Provider<ShareConfigStore> mShareConfigProvider,
      Provider<UserInfo> mUserProvider) {
    this.mShareConfigProvider = mShareConfigProvider;
    this.mUserProvider = mUserProvider;
  }

  public static MembersInjector<ShareModuleHelper> create(Provider<ShareConfigStore> mShareConfigProvider,
      Provider<UserInfo> mUserProvider) {
    return new ShareModuleHelper_MembersInjector(mShareConfigProvider, mUserProvider);
  }

  public static void injectMShareConfig(ShareModuleHelper instance,
      ShareConfigStore mShareConfig) {
    instance.mShareConfig = mShareConfig;
  }

  public static void injectMUser(ShareModuleHelper instance, UserInfo mUser) {
    instance.mUser = mUser;
  }

  @Override
  public void injectMembers(ShareModuleHelper instance) {
    // Each call asks the providers anew; no value is cached in this injector.
    injectMShareConfig(instance, mShareConfigProvider.get());
    injectMUser(instance, mUserProvider.get());
  }
}
