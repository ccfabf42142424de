/*
 * Builds a LoginSuccessListener by collecting eight values, the user, stores, stats collector and
 * feature toggles, from their providers and passing them to
 * UserModule.provideNewLoginSubProcessor. Construction only records the module and providers.
 * Every get() resolves all eight afresh and calls the module method again, so the listener is not
 * cached by this class. The static provideNewLoginSubProcessor lets code that already holds the
 * eight values skip the providers.
 */
package com.dalveren.app.appuser;

import com.dalveren.app.data.store.ChatBadgeStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.bizchat.BizChatBadgeStore;
import com.dalveren.app.data.store.DeviceStore;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.network.processors.login.LoginSuccessListener;
import com.dalveren.app.util.FeatureToggleManager;
import com.dalveren.app.util.ClientStatsCollector;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideNewLoginSubProcessorFactory implements Provider {
  /**
   * Module whose provideNewLoginSubProcessor does the actual construction; the same reference is
   * used for every call.
   */
  private final UserModule module;

  private final Provider<UserInfo> userProvider;

  private final Provider<DeviceStore> deviceStoreProvider;

  private final Provider<LoginStore> loginStoreProvider;

  private final Provider<SettingConfigStore> settingConfigStoreProvider;

  /**
   * Supplies a ChatBadgeStore; it is kept separate from bizChatBadgeStoreProvider, which supplies
   * a BizChatBadgeStore.
   */
  private final Provider<ChatBadgeStore> badgeStoreProvider;

  /**
   * Despite its name, this provider supplies a ClientStatsCollector.
   */
  private final Provider<ClientStatsCollector> clientStatsSyncManagerProvider;

  private final Provider<BizChatBadgeStore> bizChatBadgeStoreProvider;

  private final Provider<FeatureToggleManager> featureToggleManagerProvider;

  /**
   * Only assigns fields; none of the eight providers is touched until get(), so wiring this
   * factory does not trigger any store construction.
   */
  public UserModule_ProvideNewLoginSubProcessorFactory(UserModule module,
      Provider<UserInfo> userProvider, Provider<DeviceStore> deviceStoreProvider,
      Provider<LoginStore> loginStoreProvider,
      Provider<SettingConfigStore> settingConfigStoreProvider,
      Provider<ChatBadgeStore> badgeStoreProvider,
      Provider<ClientStatsCollector> clientStatsSyncManagerProvider,
      Provider<BizChatBadgeStore> bizChatBadgeStoreProvider,
      Provider<FeatureToggleManager> featureToggleManagerProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.deviceStoreProvider = deviceStoreProvider;
    this.loginStoreProvider = loginStoreProvider;
    this.settingConfigStoreProvider = settingConfigStoreProvider;
    this.badgeStoreProvider = badgeStoreProvider;
    this.clientStatsSyncManagerProvider = clientStatsSyncManagerProvider;
    this.bizChatBadgeStoreProvider = bizChatBadgeStoreProvider;
    this.featureToggleManagerProvider = featureToggleManagerProvider;
  }

  /**
   * Same parameter order as the constructor; each provider has a distinct type, so swapping two
   * arguments fails to compile.
   */
  public static UserModule_ProvideNewLoginSubProcessorFactory create(UserModule module,
      Provider<UserInfo> userProvider, Provider<DeviceStore> deviceStoreProvider,
      Provider<LoginStore> loginStoreProvider,
      Provider<SettingConfigStore> settingConfigStoreProvider,
      Provider<ChatBadgeStore> badgeStoreProvider,
      Provider<ClientStatsCollector> clientStatsSyncManagerProvider,
      Provider<BizChatBadgeStore> bizChatBadgeStoreProvider,
      Provider<FeatureToggleManager> featureToggleManagerProvider) {
    return new UserModule_ProvideNewLoginSubProcessorFactory(module, userProvider, deviceStoreProvider, loginStoreProvider, settingConfigStoreProvider, badgeStoreProvider, clientStatsSyncManagerProvider, bizChatBadgeStoreProvider, featureToggleManagerProvider);
  }

  public static LoginSuccessListener provideNewLoginSubProcessor(UserModule instance, UserInfo user,
      DeviceStore deviceStore, LoginStore loginStore, SettingConfigStore settingConfigStore,
      ChatBadgeStore badgeStore, ClientStatsCollector clientStatsSyncManager,
      BizChatBadgeStore bizChatBadgeStore, FeatureToggleManager featureToggleManager) {
    // A null from the module triggers NullPointerException with this message rather than a null
    // listener reaching the caller.
    return Preconditions.checkNotNull(instance.provideNewLoginSubProcessor(user, deviceStore, loginStore, settingConfigStore, badgeStore, clientStatsSyncManager, bizChatBadgeStore, featureToggleManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LoginSuccessListener get() {
    // Arguments resolve left to right in parameter order: user, device store, login store, setting
    // config store, chat badge store, stats collector, biz chat badge store, then feature toggles.
    // If any provider throws, the providers after it and the module method are not called.
    return provideNewLoginSubProcessor(module, userProvider.get(), deviceStoreProvider.get(), loginStoreProvider.get(), settingConfigStoreProvider.get(), badgeStoreProvider.get(), clientStatsSyncManagerProvider.get(), bizChatBadgeStoreProvider.get(), featureToggleManagerProvider.get());
  }
}
