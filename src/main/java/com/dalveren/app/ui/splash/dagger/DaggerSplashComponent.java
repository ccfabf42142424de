/*
 * Builds the object graph for the splash screen and injects SplashFragment. initialize wires one
 * Provider per dependency. Most of them forward to a matching accessor on the parent
 * UserComponent, two come from ActivityModule and are memoized with DoubleCheck, and the ringtone,
 * long-ringtone and splash interactors are composed from those providers through their factories.
 * injectSplashFragment then gives the fragment three things: a Navigator, the login store read
 * directly from UserComponent, and a Lazy wrapper around the splash interactor provider. Builder
 * requires both ActivityModule and UserComponent before construction, and the constructor stores
 * the UserComponent before initialize runs.
 */
package com.dalveren.app.ui.splash.dagger;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.activity.ContextFactory;
import com.dalveren.app.activity.NavigatorFactory;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.DeviceListStore;
import com.dalveren.app.data.store.DeviceStore;
import com.dalveren.app.data.store.NotiSoundConfigStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.SoundPrefStore;
import com.dalveren.app.data.store.UiStatusStore;
import com.dalveren.app.domain.interactor.ringtone.NotiSoundConfigSyncInteractor;
import com.dalveren.app.domain.interactor.ringtone.RingtoneInteractorFactory;
import com.dalveren.app.domain.interactor.util.SplashInteractor;
import com.dalveren.app.domain.interactor.util.UtilInteractorWrapperFactory;
import com.dalveren.app.network.http.api.NotificationSoundApi;
import com.dalveren.app.pushnotification.longringtone.FetchLongRingtoneInteractor;
import com.dalveren.app.pushnotification.longringtone.LongRingtoneApi;
import com.dalveren.app.pushnotification.longringtone.LongRingtoneFactory;
import com.dalveren.app.ui.splash.SplashFragment;
import com.dalveren.app.ui.splash.SplashFragment_MembersInjector;
import com.dalveren.app.util.ABTestingConfigManager;
import com.dalveren.app.util.ClientStatsCollector;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.FabricClient;
import com.dalveren.app.util.FeatureToggleManager;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.TimeUtil;
import com.dalveren.social.instagram.InstagramClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSplashComponent implements SplashComponent {
  /**
   * Kept so injectSplashFragment can read the login store on each injection; the nested providers
   * hold their own reference to this same UserComponent, passed to them in initialize.
   */
  public final UserComponent userComponent;

  /**
   * Memoized through DoubleCheck in initialize, so every injection from one component instance
   * receives the same Navigator built from ActivityModule.
   */
  public Provider<Navigator> utilProvider;

  /**
   * This provider and the other user-scoped ones are not cached here: every get() calls the
   * UserComponent accessor again, so whether instances are reused is up to UserComponent.
   */
  public Provider<UserInfo> userInfoProvider;

  public Provider<FabricClient> fabricClientProvider;

  public Provider<SettingConfigStore> settingConfigStoreProvider;

  public Provider<EventBusWrapper> dataEventBusProvider;

  public Provider<FeatureToggleManager> featureToggleManagerProvider;

  public Provider<DeviceStore> deviceStoreProvider;

  public Provider<UiStatusStore> uiStatusStoreProvider;

  public Provider<ABTestingConfigManager> abTestingConfigManagerProvider;

  public Provider<InstagramClient> instagramClientProvider;

  public Provider<DeviceListStore> deviceListStoreProvider;

  public Provider<ClientStatsCollector> clientStatsSyncManagerProvider;

  public Provider<NotiSoundConfigStore> notiSoundConfigStoreProvider;

  public Provider<NotificationSoundApi> notificationSoundApiProvider;

  public Provider<TimeUtil> timeUtilProvider;

  /**
   * Memoized like utilProvider; the Context comes from ActivityModule rather than UserComponent,
   * and within this class only the ringtone interactor factory consumes it.
   */
  public Provider<Context> appContextProvider;

  public Provider<SoundPrefStore> notificationSoundUserStoreProvider;

  /**
   * Built from seven providers and then passed into the splash interactor factory, so the splash
   * interactor sits on top of it.
   */
  public Provider<NotiSoundConfigSyncInteractor> ringtoneInteractor;

  public Provider<LongRingtoneApi> longRingtoneApiProvider;

  public Provider<FetchLongRingtoneInteractor> longRingtoneInteractor;

  /**
   * Top of the graph; injectSplashFragment wraps it in DoubleCheck.lazy instead of calling get(),
   * so its get() is not called during injection.
   */
  public Provider<SplashInteractor> splashInteractor;

  /**
   * The constructor does no null checks itself; Builder.build is where both arguments are verified
   * before this runs.
   */
  public DaggerSplashComponent(ActivityModule activityModule, UserComponent userComponentParam) {
    this.userComponent = userComponentParam;
    initialize(activityModule, userComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory call captures the provider references held in the fields at that
   * moment, so every provider must be assigned before the factory that takes it. Moving the
   * ringtoneInteractor assignment above notificationSoundUserStoreProvider, for example, would
   * hand the factory a null.
   */
  public final void initialize(final ActivityModule activityModule,
      final UserComponent userComponentParam) {
    // DoubleCheck.provider caches the first Navigator the factory makes and returns it on later
    // get() calls, with locking so that concurrent first calls still end up with one instance.
    this.utilProvider =
        DoubleCheck
            .provider(NavigatorFactory.create(activityModule));
    this.userInfoProvider = new UserInfoProvider(userComponentParam);
    this.fabricClientProvider = new FabricClientProvider(userComponentParam);
    this.settingConfigStoreProvider = new SettingConfigStoreProvider(userComponentParam);
    this.dataEventBusProvider = new DataEventBusProvider(userComponentParam);
    this.featureToggleManagerProvider = new FeatureToggleManagerProvider(userComponentParam);
    this.deviceStoreProvider = new DeviceStoreProvider(userComponentParam);
    this.uiStatusStoreProvider = new UiStatusStoreProvider(userComponentParam);
    this.abTestingConfigManagerProvider = new AbTestingConfigManagerProvider(userComponentParam);
    this.instagramClientProvider = new InstagramClientProvider(userComponentParam);
    this.deviceListStoreProvider = new DeviceListStoreProvider(userComponentParam);
    this.clientStatsSyncManagerProvider = new ClientStatsSyncManagerProvider(userComponentParam);
    this.notiSoundConfigStoreProvider = new NotiSoundConfigStoreProvider(userComponentParam);
    this.notificationSoundApiProvider = new NotificationSoundApiProvider(userComponentParam);
    this.timeUtilProvider = new TimeUtilProvider(userComponentParam);
    this.appContextProvider =
        DoubleCheck
            .provider(ContextFactory.create(activityModule));
    this.notificationSoundUserStoreProvider =
        new NotificationSoundUserStoreProvider(userComponentParam);
    // Shares dataEventBusProvider and featureToggleManagerProvider with the splash interactor
    // below, so both reach those UserComponent dependencies through the same provider objects.
    this.ringtoneInteractor =
        RingtoneInteractorFactory.create(dataEventBusProvider, notiSoundConfigStoreProvider, notificationSoundApiProvider, timeUtilProvider, featureToggleManagerProvider, appContextProvider, notificationSoundUserStoreProvider);
    this.longRingtoneApiProvider = new LongRingtoneApiProvider(userComponentParam);
    this.longRingtoneInteractor =
        LongRingtoneFactory.create(longRingtoneApiProvider);
    // Arguments must follow the factory's parameter order; the ringtone and long-ringtone
    // interactor providers come last, after the user-scoped ones.
    this.splashInteractor =
        UtilInteractorWrapperFactory.create(userInfoProvider, fabricClientProvider, settingConfigStoreProvider, dataEventBusProvider, featureToggleManagerProvider, deviceStoreProvider, uiStatusStoreProvider, abTestingConfigManagerProvider, instagramClientProvider, deviceListStoreProvider, clientStatsSyncManagerProvider, ringtoneInteractor, longRingtoneInteractor);
  }

  @Override
  public void inject(SplashFragment fragment) {
    injectSplashFragment(fragment);
  }

  @CanIgnoreReturnValue
  public final SplashFragment injectSplashFragment(SplashFragment instance) {
    SplashFragment_MembersInjector.injectTutorialNavigator(instance, utilProvider.get());
    // The login store is requested from UserComponent at injection time rather than through a
    // Provider field; a null result throws NullPointerException with this message instead of
    // leaving the member null.
    SplashFragment_MembersInjector.injectUserStore(instance, Preconditions.checkNotNull(userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
    // DoubleCheck.lazy defers splashInteractor.get() until the fragment first calls get on the
    // Lazy, then returns that same instance on every later call.
    SplashFragment_MembersInjector.injectTaskProvider(instance, DoubleCheck.lazy(splashInteractor));
    return instance;
  }

  /**
   * Collects the two required inputs; setters reject null at once with NullPointerException, and
   * build rejects a missing one with IllegalStateException.
   */
  public static final class Builder {
    public ActivityModule activity;

    public UserComponent userComponent;

    public Builder() {
    }

    /**
     * Example: builder().setActivity(module).build() fails at the UserComponent check because only
     * activity was set. Each successful build makes a new component with its own cached Navigator
     * and Context.
     */
    public SplashComponent build() {
      Preconditions.checkBuilderRequirement(activity, ActivityModule.class);
      Preconditions.checkBuilderRequirement(userComponent, UserComponent.class);
      return new DaggerSplashComponent(activity, userComponent);
    }

    public Builder setActivity(ActivityModule activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    public Builder setUserComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }

  /**
   * Each nested provider class from here down stores the UserComponent and forwards get() to one
   * of its accessors, wrapped in a null check. A null from UserComponent therefore fails at first
   * use with NullPointerException rather than being injected.
   */
  public static class UserInfoProvider implements Provider<UserInfo> {
    public final UserComponent userComponent;

    public UserInfoProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public UserInfo get() {
      return Preconditions.checkNotNull(userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class FabricClientProvider implements Provider<FabricClient> {
    public final UserComponent userComponent;

    public FabricClientProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public FabricClient get() {
      return Preconditions.checkNotNull(userComponent.fabricClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class SettingConfigStoreProvider implements Provider<SettingConfigStore> {
    public final UserComponent userComponent;

    public SettingConfigStoreProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public SettingConfigStore get() {
      return Preconditions.checkNotNull(userComponent.settingConfigStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class DataEventBusProvider implements Provider<EventBusWrapper> {
    public final UserComponent userComponent;

    public DataEventBusProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public EventBusWrapper get() {
      return Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class FeatureToggleManagerProvider implements Provider<FeatureToggleManager> {
    public final UserComponent userComponent;

    public FeatureToggleManagerProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public FeatureToggleManager get() {
      return Preconditions.checkNotNull(userComponent.featureToggleManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class DeviceStoreProvider implements Provider<DeviceStore> {
    public final UserComponent userComponent;

    public DeviceStoreProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public DeviceStore get() {
      return Preconditions.checkNotNull(userComponent.deviceStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class UiStatusStoreProvider implements Provider<UiStatusStore> {
    public final UserComponent userComponent;

    public UiStatusStoreProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public UiStatusStore get() {
      return Preconditions.checkNotNull(userComponent.uiStatusStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class AbTestingConfigManagerProvider implements Provider<ABTestingConfigManager> {
    public final UserComponent userComponent;

    public AbTestingConfigManagerProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public ABTestingConfigManager get() {
      return Preconditions.checkNotNull(userComponent.aBTestingConfigManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class InstagramClientProvider implements Provider<InstagramClient> {
    public final UserComponent userComponent;

    public InstagramClientProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public InstagramClient get() {
      return Preconditions.checkNotNull(userComponent.instagramClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class DeviceListStoreProvider implements Provider<DeviceListStore> {
    public final UserComponent userComponent;

    public DeviceListStoreProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public DeviceListStore get() {
      return Preconditions.checkNotNull(userComponent.deviceListStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Field and accessor are named clientStatsSyncManager, but the type provided is
   * ClientStatsCollector.
   */
  public static class ClientStatsSyncManagerProvider implements Provider<ClientStatsCollector> {
    public final UserComponent userComponent;

    public ClientStatsSyncManagerProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public ClientStatsCollector get() {
      return Preconditions.checkNotNull(userComponent.clientStatsSyncManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class NotiSoundConfigStoreProvider implements Provider<NotiSoundConfigStore> {
    public final UserComponent userComponent;

    public NotiSoundConfigStoreProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public NotiSoundConfigStore get() {
      return Preconditions.checkNotNull(userComponent.notiSoundConfigStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class NotificationSoundApiProvider implements Provider<NotificationSoundApi> {
    public final UserComponent userComponent;

    public NotificationSoundApiProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public NotificationSoundApi get() {
      return Preconditions.checkNotNull(userComponent.notificationSoundApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class TimeUtilProvider implements Provider<TimeUtil> {
    public final UserComponent userComponent;

    public TimeUtilProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public TimeUtil get() {
      return Preconditions.checkNotNull(userComponent.timeUtil(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Obtains a SoundPrefStore through the notificationSoundUserStore accessor; within this class
   * only the ringtone interactor factory consumes it.
   */
  public static class NotificationSoundUserStoreProvider implements Provider<SoundPrefStore> {
    public final UserComponent userComponent;

    public NotificationSoundUserStoreProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public SoundPrefStore get() {
      return Preconditions.checkNotNull(userComponent.notificationSoundUserStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its only consumer in this class is LongRingtoneFactory in initialize.
   */
  public static class LongRingtoneApiProvider implements Provider<LongRingtoneApi> {
    public final UserComponent userComponent;

    public LongRingtoneApiProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public LongRingtoneApi get() {
      return Preconditions.checkNotNull(userComponent.longRingtoneApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
