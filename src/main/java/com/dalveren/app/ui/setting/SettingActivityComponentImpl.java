/*
 * Supplies dependencies to the settings screens, their debug screens and their content views by
 * setting fields on instances that Android or the views themselves create. The constructor runs
 * initActivityProviders once. It builds two kinds of providers: ones memoized per instance with
 * DoubleCheck and built from the ActivityModule, and small adapters that ask the parent
 * UserComponent again on every get(). Each populate method writes a fixed set of members through
 * an injector helper, mixing memoized objects, fresh presenters or interactors from the create
 * methods, and values read straight from UserComponent through checkNotNull. The SettingComponent
 * inject methods only forward to a populate method. Instances come from the Builder, which
 * requires both an ActivityModule and a UserComponent.
 */
package com.dalveren.app.ui.setting;

import android.app.Activity;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.dalveren.addon.coinanimation.CoinAnimationPackage;
import com.dalveren.addon.filepicker.FilePickerPlugin;
import com.dalveren.addon.permissions.PermissionManager;
import com.dalveren.app.activity.ActionBarFactory;
import com.dalveren.app.activity.ActivityFactory;
import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.activity.ApiServiceFactory;
import com.dalveren.app.activity.DialogsFactory;
import com.dalveren.app.activity.FacebookGraphApiFactory;
import com.dalveren.app.activity.FriendApiFactory;
import com.dalveren.app.activity.NavigatorFactory;
import com.dalveren.app.activity.PermissionsFactory;
import com.dalveren.app.activity.RegionConfigFactory;
import com.dalveren.app.activity.ShakeHandlerFactory;
import com.dalveren.app.activity.TrackingServiceFactory;
import com.dalveren.app.activity.UtilFactory;
import com.dalveren.app.activity.ViewHelperFactory;
import com.dalveren.app.application.lifecycle.LifecycleDispatcher;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.DeviceStore;
import com.dalveren.app.data.store.ForbiddenZoneStore;
import com.dalveren.app.data.store.LanguageRepository;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.store.NotiSoundConfigStore;
import com.dalveren.app.data.store.PermissionRequestStore;
import com.dalveren.app.data.store.RegionConfig;
import com.dalveren.app.data.store.RegionConfigStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.SettingsStore;
import com.dalveren.app.data.store.SoundPrefStore;
import com.dalveren.app.data.store.ToolTipStore;
import com.dalveren.app.data.store.UiStatusStore;
import com.dalveren.app.data.viewmodel.ActionRequiredCounter;
import com.dalveren.app.data.viewmodel.ActivityCounter;
import com.dalveren.app.data.viewmodel.FollowCounter;
import com.dalveren.app.domain.interactor.CleanTemporaryFilesInteractor;
import com.dalveren.app.domain.interactor.ClearNotificationInteractor;
import com.dalveren.app.domain.interactor.FileDownloadInteractor;
import com.dalveren.app.domain.interactor.GetFeatureToggleMappingInteractor;
import com.dalveren.app.domain.interactor.GetFriendPrivacyInteractor;
import com.dalveren.app.domain.interactor.PreSwitchLanguageInteractor;
import com.dalveren.app.domain.interactor.PreSwitchLanguageInteractorFactory;
import com.dalveren.app.domain.interactor.SetPrivacySettingInteractor;
import com.dalveren.app.manager.LoginSession;
import com.dalveren.app.network.http.api.FacebookGraphApi;
import com.dalveren.app.network.http.api.FeatureToggleApi;
import com.dalveren.app.network.http.api.FriendApi;
import com.dalveren.app.network.http.api.TabRedDotApi;
import com.dalveren.app.react.modules.app.data.RNConfigProvider;
import com.dalveren.app.tracking.ActionTracker;
import com.dalveren.app.tracking.Tracker;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.actionbar.ActionBarMembersInjector;
import com.dalveren.app.ui.actionbar.ActionBarView;
import com.dalveren.app.ui.base.BaseActionActivity_MembersInjector;
import com.dalveren.app.ui.base.BaseActivity_MembersInjector;
import com.dalveren.app.ui.base.BetterBaseActivity;
import com.dalveren.app.ui.common.AlertBar;
import com.dalveren.app.ui.common.AvatarInjector;
import com.dalveren.app.ui.common.AvatarView;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.ui.common.MaterialTabView;
import com.dalveren.app.ui.common.PageContainerHelper;
import com.dalveren.app.ui.filepreview.FilePreviewActivity;
import com.dalveren.app.ui.filepreview.FilePreviewPresenter;
import com.dalveren.app.ui.filepreview.FilePreviewView;
import com.dalveren.app.ui.filepreview.FilePreviewViewInjector;
import com.dalveren.app.ui.home.activity.ActivityItemView;
import com.dalveren.app.ui.home.activity.ActivityItemViewInjector;
import com.dalveren.app.ui.setting.CustomerService.CustomerServiceActivity;
import com.dalveren.app.ui.setting.CustomerService.CustomerServiceContent;
import com.dalveren.app.ui.setting.CustomerService.CustomerServiceMembersInjector;
import com.dalveren.app.ui.setting.ForbiddenZone.ApiClientInjector;
import com.dalveren.app.ui.setting.ForbiddenZone.ConfigFeatureToggleActivity;
import com.dalveren.app.ui.setting.ForbiddenZone.FZDeviceInfoServiceActivity;
import com.dalveren.app.ui.setting.ForbiddenZone.FeatureToggleSearchPresenter;
import com.dalveren.app.ui.setting.ForbiddenZone.ForbiddenZoneView2;
import com.dalveren.app.ui.setting.ForbiddenZone.ForbiddenZoneMembersInjector;
import com.dalveren.app.ui.setting.ForbiddenZone.ForbiddenActivity;
import com.dalveren.app.ui.setting.ForbiddenZone.ForbiddenZonePresenter2;
import com.dalveren.app.ui.setting.ForbiddenZone.ForbiddenPresenter;
import com.dalveren.app.ui.setting.ForbiddenZone.ForbiddenPresenterFactory;
import com.dalveren.app.ui.setting.ForbiddenZone.ForbiddenZoneActivity;
import com.dalveren.app.ui.setting.ForbiddenZone.ForbiddenZoneActivityInjector;
import com.dalveren.app.ui.setting.ForbiddenZone.ForbiddenZoneView5;
import com.dalveren.app.ui.setting.ForbiddenZone.ForbiddenZoneView_MembersInjector;
import com.dalveren.app.ui.setting.ForbiddenZone.ForbiddenZonePresenter;
import com.dalveren.app.ui.setting.ForbiddenZone.ForbiddenZoneView4;
import com.dalveren.app.ui.setting.ForbiddenZone.MoreReactNativeSettingsActivity;
import com.dalveren.app.ui.setting.ForbiddenZone.MoreReactNativeSettingsActivity_MembersInjector;
import com.dalveren.app.ui.setting.ForbiddenZone.SwitchServerActivity;
import com.dalveren.app.ui.setting.ForbiddenZone.fzlogger.FZLoggerActivity;
import com.dalveren.app.ui.setting.ForbiddenZone.fzlogger.FZLoggerDetailActivity;
import com.dalveren.app.ui.setting.ForbiddenZone.fzlogger.FZLoggerPresenter;
import com.dalveren.app.ui.setting.ForbiddenZone.fzlogger.FZLoggerView2;
import com.dalveren.app.ui.setting.ForbiddenZone.fzlogger.InfoItemView_MembersInjector;
import com.dalveren.app.ui.setting.ForbiddenZone.fzlogger.FZLoggerView;
import com.dalveren.app.ui.setting.ForbiddenZone.fzlogger.LogItemView_MembersInjector;
import com.dalveren.app.ui.setting.ForbiddenZone.fzlogger.TagListPresenter;
import com.dalveren.app.ui.setting.ForbiddenZone.performance.PerformanceActivity;
import com.dalveren.app.ui.setting.ForbiddenZone.performance.PerformanceMembersInjector;
import com.dalveren.app.ui.setting.ForbiddenZone.performance.PerformanceView;
import com.dalveren.app.ui.setting.ForbiddenZone.view.ForbiddenZoneView;
import com.dalveren.app.ui.setting.ForbiddenZone.view.ForbiddenZoneViewInjector;
import com.dalveren.app.ui.setting.about.AboutActivity;
import com.dalveren.app.ui.setting.about.AboutView;
import com.dalveren.app.ui.setting.about.AboutViewInjector;
import com.dalveren.app.ui.setting.contextualizeForbiddenZone.ui.ContextualizeForbiddenActivity;
import com.dalveren.app.ui.setting.deviceinfo.DeviceInfoActivity;
import com.dalveren.app.ui.setting.deviceinfo.DeviceInfoInjector;
import com.dalveren.app.ui.setting.deviceinfo.DeviceInfoView;
import com.dalveren.app.ui.setting.emailnotification.EmailNotificationActivity;
import com.dalveren.app.ui.setting.emailnotification.EmailNotificationFragment;
import com.dalveren.app.ui.setting.emailnotification.EmailNotificationHelper;
import com.dalveren.app.ui.setting.emailnotification.EmailNotificationSettingLayoutInjector;
import com.dalveren.app.ui.setting.language.LanguageSettingActivity;
import com.dalveren.app.ui.setting.language.LanguageSettingLayout;
import com.dalveren.app.ui.setting.language.LanguageSettingLayoutInjector;
import com.dalveren.app.ui.setting.language.LanguageSettingPresenter;
import com.dalveren.app.ui.setting.notificationsound.NotificationSoundFragment;
import com.dalveren.app.ui.setting.notificationsound.NotificationSoundsActivity;
import com.dalveren.app.ui.setting.notificationsound.NotificationSoundsActivityMembersInjector;
import com.dalveren.app.ui.setting.privacy.PrivacyActivity;
import com.dalveren.app.ui.setting.privacy.PrivacyPresenter;
import com.dalveren.app.ui.setting.privacy.PrivacySettingView;
import com.dalveren.app.ui.setting.privacy.PrivacySettingViewMembersInjector;
import com.dalveren.app.ui.tracklog.TrackLogLayoutHelper;
import com.dalveren.app.util.ABTestingConfigManager;
import com.dalveren.app.util.AppCoordinator;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.FeatureToggleManager;
import com.dalveren.app.util.LegacyFeatureToggleManager;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.UiEventBusHelper;
import com.dalveren.app.util.ViewLifecycleObserver;
import com.dalveren.app.util.redirect.AppRedirector;
import com.dalveren.app.util.redirect.RedirectFactory;
import com.dalveren.app.util.shake.ShakeHandler;
import com.dalveren.libdeviceinfo.DeviceInfoCollector;
import com.dalveren.okretrofit.ApiClientConfig;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Each instance holds its own memoized providers. Objects scoped here are therefore shared by
 * every view and activity injected through the same instance, but never across two instances, even
 * two built from one Builder.
 */
public final class SettingActivityComponentImpl implements SettingComponent {
   /**
    * Wrapped in DoubleCheck, so navigator() and every populate method get one Navigator per
    * instance. RedirectFactory also receives this provider as the first of its two navigator
    * providers.
    */
   public Provider<Navigator> navigatorProvider;
   /**
    * Memoized ViewLifecycleObserver. Its one instance is injected under many slot names (uiHelper,
    * lifecycleObserver, viewBinder, sessionProvider, bus, networkMonitor, scope, utils), so all of
    * those views hold the same object.
    */
   public Provider<ViewLifecycleObserver> resourceHelperProvider;
   /**
    * Memoized, and read only by shakeHandler(). No populate method injects it.
    */
   public Provider<ShakeHandler> shakeHandlerProvider;
   /**
    * Adapter over userComponent.loginStore() with no caching. PermissionsFactory is its only
    * consumer; the populate methods call userComponent.loginStore() directly instead.
    */
   public Provider<LoginStore> loginStoreProvider;
   /**
    * Adapter over userComponent.permissionStore(), passed only to PermissionsFactory.
    */
   public Provider<PermissionRequestStore> permissionStoreProvider;
   /**
    * Memoized PermissionManager. ForbiddenZoneView, ForbiddenZoneActivity and permissionProvider()
    * all receive this one instance.
    */
   public Provider<PermissionManager> permissionAddonProvider;
   public Provider<ActionBar> actionBarManagerProvider;
   /**
    * Memoized Activity taken from the module. It is injected as the host activity into several
    * content views, so they all see the same object.
    */
   public Provider<Activity> activityProvider;
   /**
    * Memoized LoadingOverlay. Activities receive it as mProgress, and content views receive it
    * under progressHelper, loadingView, alertHelper, uiHelper, loadingOverlay and sessionManager.
    */
   public Provider<LoadingOverlay> dialogManagerProvider;
   public Provider<EventBusWrapper> dataEventBusProvider;
   /**
    * Memoized AlertBar. Each BaseActionActivity-style populate method injects it twice, once
    * through each injector, and both calls pass the same instance.
    */
   public Provider<AlertBar> commonDialogsProvider;
   /**
    * Adapter over userComponent.settingConfigStore(), passed only to TrackingServiceFactory.
    */
   public Provider<SettingConfigStore> settingConfigStoreProvider;
   /**
    * Memoized PageTracker. It is injected as mBiTrackerV3 into every activity populated here and
    * as the tracker of NotificationSoundFragment.
    */
   public Provider<PageTracker> trackingProvider;
   /**
    * Adapter over userComponent.okRetrofit(), shared by the FriendApi, FacebookGraphApi and
    * TabRedDotApi factories.
    */
   public Provider<ApiClientConfig> okRetrofitProvider;
   /**
    * Memoized FriendApi. Both privacy interactors built by this instance call through this same
    * API object.
    */
   public Provider<FriendApi> apiProvider;
   public Provider<RegionConfigStore> regionConfigStoreProvider;
   /**
    * Memoized RegionConfig, built from the store adapter. The privacy and email notification
    * content views receive the same instance.
    */
   public Provider<RegionConfig> regionConfigProvider;
   /**
    * Fully qualified because the imported Navigator name already refers to
    * com.dalveren.app.util.Navigator, the type of navigatorProvider.
    */
   public Provider<com.dalveren.navigator.Navigator> navigatorProvider2;
   /**
    * Not wrapped in DoubleCheck. The only read is through DoubleCheck.lazy in
    * createAppCoordinator, so each coordinator's Lazy asks this provider on its own first use.
    */
   public Provider<AppRedirector> redirectHandlerProvider;
   /**
    * Memoized FacebookGraphApi, consumed only by populateForbiddenZoneActivity.
    */
   public Provider<FacebookGraphApi> featureApiProvider;
   /**
    * Memoized TabRedDotApi, consumed only by populateForbiddenZoneView.
    */
   public Provider<TabRedDotApi> serviceApiProvider;
   /**
    * Parent component. Most dependencies are read from it at each injection rather than cached
    * here, so repeated injections see whatever it returns at that moment.
    */
   public final UserComponent userComponent;

   /**
    * Performs no null checks; the Builder does. Calling this directly with null skips those checks
    * and defers any failure until a provider or populate method uses the value.
    */
   public SettingActivityComponentImpl(ActivityModule activityModule, UserComponent userComponent) {
      this.userComponent = userComponent;
      // Providers are built before any populate call can run, because the populate methods read
      // these fields without null checks.
      this.initActivityProviders(activityModule, userComponent);
   }

   /**
    * Returns a fresh Builder each call, so partially filled builders are never shared between
    * callers.
    */
   public static SettingActivityComponentImpl.Builder newBuilder() {
      return new SettingActivityComponentImpl.Builder();
   }

   /**
    * Alias of newBuilder.
    */
   public static SettingActivityComponentImpl.Builder builder() {
      return newBuilder();
   }

   public final void initActivityProviders(ActivityModule activityModule, UserComponent component) {
      // DoubleCheck.provider calls the factory on the first get(), stores the result under
      // double-checked locking and returns that stored object on every later get(), which makes it
      // one instance per component instance.
      this.navigatorProvider = DoubleCheck.provider(NavigatorFactory.create(activityModule));
      this.resourceHelperProvider = DoubleCheck.provider(UtilFactory.create(activityModule));
      this.shakeHandlerProvider = DoubleCheck.provider(ShakeHandlerFactory.create(activityModule));
      // The adapters are not wrapped, so each get() repeats the userComponent lookup and its null
      // check.
      this.loginStoreProvider = new LoginStoreProvider(component);
      this.permissionStoreProvider = new PermissionStoreProvider(component);
      // Receives the two store adapters as providers, so userComponent is not queried on this
      // line.
      this.permissionAddonProvider = DoubleCheck.provider(PermissionsFactory.create(activityModule, this.loginStoreProvider, this.permissionStoreProvider));
      this.actionBarManagerProvider = DoubleCheck.provider(ActionBarFactory.create(activityModule));
      this.activityProvider = DoubleCheck.provider(ActivityFactory.create(activityModule));
      this.dialogManagerProvider = DoubleCheck.provider(ViewHelperFactory.create(activityModule));
      this.dataEventBusProvider = new DataEventBusProvider(component);
      this.commonDialogsProvider = DoubleCheck.provider(DialogsFactory.create(activityModule, this.dataEventBusProvider));
      this.settingConfigStoreProvider = new SettingConfigStoreProvider(component);
      this.trackingProvider = DoubleCheck.provider(TrackingServiceFactory.create(activityModule, this.settingConfigStoreProvider));
      this.okRetrofitProvider = new OkRetrofitProvider(component);
      this.apiProvider = DoubleCheck.provider(FriendApiFactory.create(activityModule, this.okRetrofitProvider));
      this.regionConfigStoreProvider = new RegionConfigStoreProvider(component);
      this.regionConfigProvider = DoubleCheck.provider(RegionConfigFactory.create(activityModule, this.regionConfigStoreProvider));
      // This Navigator2 adapter is only used to build redirectHandlerProvider. Views that want a
      // Navigator2 call userComponent.navigator() directly instead.
      this.navigatorProvider2 = new NavigatorProvider(component);
      // Needs both navigatorProvider and navigatorProvider2 assigned above. The result is stored
      // without DoubleCheck, so any caching is left to RedirectFactory.
      this.redirectHandlerProvider = RedirectFactory.create(this.navigatorProvider, this.navigatorProvider2);
      this.featureApiProvider = DoubleCheck.provider(FacebookGraphApiFactory.create(activityModule, this.okRetrofitProvider));
      this.serviceApiProvider = DoubleCheck.provider(ApiServiceFactory.create(activityModule, this.okRetrofitProvider));
   }

   /**
    * Builds a new interactor on every call. checkNotNull throws NullPointerException with the
    * given message when a UserComponent method returns null, and every UserComponent lookup in
    * this class goes through it. Arguments are evaluated left to right, so a null dataEventBus
    * fails before okHttpClient is read.
    */
   public final FileDownloadInteractor createFileDownloadInteractor() {
      return new FileDownloadInteractor(
         Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"),
         Preconditions.checkNotNull(this.userComponent.okHttpClient(), "Cannot return null from a non-@Nullable component method")
      );
   }

   /**
    * Each presenter gets its own fresh FileDownloadInteractor; presenters from separate calls
    * share none of this state.
    */
   public final FilePreviewPresenter createFilePreviewPresenter() {
      return new FilePreviewPresenter(this.createFileDownloadInteractor());
   }

   /**
    * Works in two steps. ForbiddenPresenterFactory builds the presenter from the login and
    * forbidden-zone stores, then populateForbiddenApiClient sets its API client on that same
    * object. The result is used only by populateForbiddenZoneSettings.
    */
   public final ForbiddenPresenter createForbiddenApiClient() {
      return this.populateForbiddenApiClient(
         ForbiddenPresenterFactory.createPresenter(
            Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(this.userComponent.forbiddenZoneStore(), "Cannot return null from a non-@Nullable component method")
         )
      );
   }

   /**
    * Pairs the data event bus with the feature toggle mapping API. It is called only by
    * createFeatureToggleSearchPresenter, so each search presenter gets its own interactor.
    */
   public final GetFeatureToggleMappingInteractor createFeatureToggleMappingInteractor() {
      return new GetFeatureToggleMappingInteractor(
         Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"),
         Preconditions.checkNotNull(this.userComponent.featureToggleMappingApi(), "Cannot return null from a non-@Nullable component method")
      );
   }

   /**
    * A new SettingsStore is created on every call and is not shared. The FriendApi comes from the
    * memoized provider, so it is the same object used by createFeatureToggleInteractor.
    */
   public final GetFriendPrivacyInteractor createPrivacyInteractor() {
      return new GetFriendPrivacyInteractor(
         Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"),
         new SettingsStore(),
         Preconditions.checkNotNull(this.userComponent.featureToggleManager(), "Cannot return null from a non-@Nullable component method"),
         Preconditions.checkNotNull(this.userComponent.settingConfigStore(), "Cannot return null from a non-@Nullable component method"),
         this.apiProvider.get()
      );
   }

   /**
    * Shares the memoized FriendApi with createPrivacyInteractor; createPrivacyPresenter builds one
    * of each per presenter.
    */
   public final SetPrivacySettingInteractor createFeatureToggleInteractor() {
      return new SetPrivacySettingInteractor(
         Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"),
         Preconditions.checkNotNull(this.userComponent.featureToggleManager(), "Cannot return null from a non-@Nullable component method"),
         this.apiProvider.get()
      );
   }

   /**
    * Wraps a fresh PreSwitchLanguageInteractor, so each language layout injection starts with its
    * own interactor.
    */
   public final LanguageSettingPresenter createLanguageSettingHelper() {
      return new LanguageSettingPresenter(this.createLanguageInteractor());
   }

   /**
    * The scoped Navigator is resolved immediately. The redirector is wrapped in DoubleCheck.lazy
    * and resolved only on the coordinator's first get(), then cached inside that Lazy. Two
    * coordinators hold two separate Lazy objects, and each calls redirectHandlerProvider on its
    * own.
    */
   public final AppCoordinator createAppCoordinator() {
      return new AppCoordinator(this.navigatorProvider.get(), DoubleCheck.lazy(this.redirectHandlerProvider));
   }

   /**
    * Takes eleven arguments: ten from userComponent and one fresh AppCoordinator. All arguments
    * are evaluated before the constructor runs, so any null lookup throws before a presenter
    * exists. The coordinator is built second, so a null from toolTipStore() or a later lookup
    * aborts after that coordinator was already built.
    */
   public final ForbiddenZonePresenter createForbiddenZoneViewModel() {
      return new ForbiddenZonePresenter(
         Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"),
         this.createAppCoordinator(),
         Preconditions.checkNotNull(this.userComponent.settingConfigStore(), "Cannot return null from a non-@Nullable component method"),
         Preconditions.checkNotNull(this.userComponent.forbiddenZoneStore(), "Cannot return null from a non-@Nullable component method"),
         Preconditions.checkNotNull(this.userComponent.toolTipStore(), "Cannot return null from a non-@Nullable component method"),
         Preconditions.checkNotNull(this.userComponent.featureToggleManager(), "Cannot return null from a non-@Nullable component method"),
         Preconditions.checkNotNull(this.userComponent.featureToggleManagerV0(), "Cannot return null from a non-@Nullable component method"),
         Preconditions.checkNotNull(this.userComponent.deviceStore(), "Cannot return null from a non-@Nullable component method"),
         Preconditions.checkNotNull(this.userComponent.aBTestingConfigManager(), "Cannot return null from a non-@Nullable component method"),
         Preconditions.checkNotNull(this.userComponent.notiSoundConfigStore(), "Cannot return null from a non-@Nullable component method"),
         Preconditions.checkNotNull(this.userComponent.coinAnimationAddon(), "Cannot return null from a non-@Nullable component method")
      );
   }

   @CanIgnoreReturnValue
   public final LanguageSettingLayout populateLanguageSettingFragment(LanguageSettingLayout instance) {
      LanguageSettingLayoutInjector.injectPresenter(instance, this.createLanguageSettingHelper());
      LanguageSettingLayoutInjector.injectUiHelper(instance, this.resourceHelperProvider.get());
      LanguageSettingLayoutInjector.injectLanguageStore(instance, Preconditions.checkNotNull(this.userComponent.deviceStore(), "Cannot return null from a non-@Nullable component method"));
      LanguageSettingLayoutInjector.injectProgressHelper(instance, this.dialogManagerProvider.get());
      LanguageSettingLayoutInjector.injectActivity(instance, this.activityProvider.get());
      LanguageSettingLayoutInjector.injectConfigStore(instance, Preconditions.checkNotNull(this.userComponent.settingConfigStore(), "Cannot return null from a non-@Nullable component method"));
      return instance;
   }

   /**
    * New presenter per call, holding the UI event bus from userComponent.
    */
   public final ActionBarView.ActionBarPresenter createActionBarPresenter() {
      return new ActionBarView.ActionBarPresenter(
         Preconditions.checkNotNull(this.userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method")
      );
   }

   /**
    * The UI event bus is read twice: once for the view's own helper slot and once inside the new
    * presenter. Both reads call the same userComponent method.
    */
   @CanIgnoreReturnValue
   public final ActionBarView populateActionBarView(ActionBarView instance) {
      ActionBarMembersInjector.injectUiEventBusHelper(instance, Preconditions.checkNotNull(this.userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
      ActionBarMembersInjector.injectLifecycleObserver(instance, this.resourceHelperProvider.get());
      ActionBarMembersInjector.injectPresenter(instance, this.createActionBarPresenter());
      ActionBarMembersInjector.injectNavigator(instance, this.navigatorProvider.get());
      ActionBarMembersInjector.injectFeatureToggleManager(instance, Preconditions.checkNotNull(this.userComponent.featureToggleManager(), "Cannot return null from a non-@Nullable component method"));
      return instance;
   }

   /**
    * Three members: the scoped Navigator, a temp-file cleaning interactor and the logged-in user,
    * the last two read from userComponent.
    */
   @CanIgnoreReturnValue
   public final AboutView populateAboutView(AboutView instance) {
      AboutViewInjector.injectNavigator(instance, this.navigatorProvider.get());
      AboutViewInjector.injectCleanTemporaryFilesInteractor(instance, Preconditions.checkNotNull(this.userComponent.cleanTemporaryFilesInteractor(), "Cannot return null from a non-@Nullable component method"));
      AboutViewInjector.injectUserInfo(instance, Preconditions.checkNotNull(this.userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
      return instance;
   }

   /**
    * A new PageContainerHelper per call. Each BaseActionActivity-style populate method calls this
    * once and injects the result as mInfoView.
    */
   public final PageContainerHelper createLoginStateHolder() {
      return new PageContainerHelper(
         Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method")
      );
   }

   /**
    * A new TrackLogLayoutHelper per call, injected as mTrackLogInfoOverlay into each
    * BaseActionActivity-style activity.
    */
   public final TrackLogLayoutHelper createTrackLogHelper() {
      return new TrackLogLayoutHelper(
         Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method")
      );
   }

   /**
    * The profile router slot receives the scoped Navigator, not a dedicated router object.
    */
   @CanIgnoreReturnValue
   public final AvatarView populateAvatarView(AvatarView instance) {
      AvatarInjector.injectProfileRouter(instance, this.navigatorProvider.get());
      return instance;
   }

   /**
    * Built through PreSwitchLanguageInteractorFactory with a new LanguageRepository on every call.
    */
   public final PreSwitchLanguageInteractor createLanguageInteractor() {
      return PreSwitchLanguageInteractorFactory.create(
         Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"),
         new LanguageRepository()
      );
   }

   /**
    * Arguments are evaluated in order: a new LoginSession, then the logged-in user (a null throws
    * here, before either interactor is built), then fresh read and write interactors that share
    * the memoized FriendApi, then the scoped Navigator.
    */
   public final PrivacyPresenter createPrivacyPresenter() {
      return new PrivacyPresenter(
         new LoginSession(),
         Preconditions.checkNotNull(this.userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"),
         this.createPrivacyInteractor(),
         this.createFeatureToggleInteractor(),
         this.navigatorProvider.get()
      );
   }

   /**
    * Sets eight members. The userSettings slot takes loginStore(), appConfig takes
    * featureToggleManager(), and regionConfig takes the memoized RegionConfig that the email
    * notification fragment also receives.
    */
   @CanIgnoreReturnValue
   public final PrivacySettingView populatePrivacyFragment(PrivacySettingView instance) {
      PrivacySettingViewMembersInjector.injectPresenter(instance, this.createPrivacyPresenter());
      PrivacySettingViewMembersInjector.injectViewBinder(instance, this.resourceHelperProvider.get());
      PrivacySettingViewMembersInjector.injectLoadingView(instance, this.dialogManagerProvider.get());
      PrivacySettingViewMembersInjector.injectActivity(instance, this.activityProvider.get());
      PrivacySettingViewMembersInjector.injectRegionConfig(instance, this.regionConfigProvider.get());
      PrivacySettingViewMembersInjector.injectUserSettings(instance, Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
      PrivacySettingViewMembersInjector.injectAppConfig(instance, Preconditions.checkNotNull(this.userComponent.featureToggleManager(), "Cannot return null from a non-@Nullable component method"));
      PrivacySettingViewMembersInjector.injectRnConfigProvider(instance, Preconditions.checkNotNull(this.userComponent.rnConfigProvider(), "Cannot return null from a non-@Nullable component method"));
      return instance;
   }

   /**
    * The router slot receives the scoped Navigator.
    */
   @CanIgnoreReturnValue
   public final ActivityItemView populateHomeActivityFragment(ActivityItemView instance) {
      ActivityItemViewInjector.injectRouter(instance, this.navigatorProvider.get());
      return instance;
   }

   /**
    * Returns a new helper for each ForbiddenZoneView5 injection.
    */
   public final ForbiddenZonePresenter2 createForbiddenLoginHelper() {
      // Both stores are checked before construction, so a null from either throws and no helper is
      // returned.
      return new ForbiddenZonePresenter2(
         Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"),
         Preconditions.checkNotNull(this.userComponent.settingConfigStore(), "Cannot return null from a non-@Nullable component method")
      );
   }

   /**
    * The menu view gets a new ForbiddenZonePresenter2 and the scoped observer and Navigator.
    */
   @CanIgnoreReturnValue
   public final ForbiddenZoneView5 populateForbiddenZoneMenu(ForbiddenZoneView5 instance) {
      ForbiddenZoneView_MembersInjector.injectPresenter(instance, this.createForbiddenLoginHelper());
      ForbiddenZoneView_MembersInjector.injectSessionProvider(instance, this.resourceHelperProvider.get());
      ForbiddenZoneView_MembersInjector.injectUtilityHelper(instance, this.navigatorProvider.get());
      return instance;
   }

   /**
    * Sets the API client from userComponent.okRetrofit() directly, not through okRetrofitProvider;
    * both paths call the same UserComponent method. createForbiddenApiClient is its only caller.
    */
   @CanIgnoreReturnValue
   public final ForbiddenPresenter populateForbiddenApiClient(ForbiddenPresenter instance) {
      ApiClientInjector.injectApiClient(instance, Preconditions.checkNotNull(this.userComponent.okRetrofit(), "Cannot return null from a non-@Nullable component method"));
      return instance;
   }

   /**
    * Each call yields a new presenter holding featureToggleManager() and a fresh mapping
    * interactor.
    */
   public final FeatureToggleSearchPresenter createFeatureToggleSearchPresenter() {
      return new FeatureToggleSearchPresenter(
         Preconditions.checkNotNull(this.userComponent.featureToggleManager(), "Cannot return null from a non-@Nullable component method"),
         this.createFeatureToggleMappingInteractor()
      );
   }

   /**
    * ForbiddenZoneView2 reads featureToggleManager twice: once inside the new search
    * presenter and once as its own member.
    */
   @CanIgnoreReturnValue
   public final ForbiddenZoneView2 populateForbiddenZoneFragment(ForbiddenZoneView2 instance) {
      // The bus slot is filled with the shared ViewLifecycleObserver, the same object other views
      // receive as uiHelper or scope.
      ForbiddenZoneMembersInjector.injectBus(instance, this.resourceHelperProvider.get());
      ForbiddenZoneMembersInjector.injectActivity(instance, this.activityProvider.get());
      ForbiddenZoneMembersInjector.injectAlertHelper(instance, this.dialogManagerProvider.get());
      ForbiddenZoneMembersInjector.injectPresenter(instance, this.createFeatureToggleSearchPresenter());
      ForbiddenZoneMembersInjector.injectUtil(instance, Preconditions.checkNotNull(this.userComponent.featureToggleManager(), "Cannot return null from a non-@Nullable component method"));
      return instance;
   }

   /**
    * Sets ten members. The injector is fully qualified because the imported
    * ForbiddenZoneViewInjector belongs to the view subpackage. The appConfig slot receives a fresh
    * AppCoordinator, and the cacheStore and environmentStore slots both receive loginStore().
    */
   @CanIgnoreReturnValue
   public final ForbiddenZoneView4 populateForbiddenZoneSettings(ForbiddenZoneView4 instance) {
      com.dalveren.app.ui.setting.ForbiddenZone.ForbiddenZoneViewInjector.injectAppConfig(instance, this.createAppCoordinator());
      com.dalveren.app.ui.setting.ForbiddenZone.ForbiddenZoneViewInjector.injectNetworkMonitor(instance, this.resourceHelperProvider.get());
      com.dalveren.app.ui.setting.ForbiddenZone.ForbiddenZoneViewInjector.injectCacheStore(instance, Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
      com.dalveren.app.ui.setting.ForbiddenZone.ForbiddenZoneViewInjector.injectProgressHelper(instance, this.dialogManagerProvider.get());
      com.dalveren.app.ui.setting.ForbiddenZone.ForbiddenZoneViewInjector.injectHostActivity(instance, this.activityProvider.get());
      com.dalveren.app.ui.setting.ForbiddenZone.ForbiddenZoneViewInjector.injectSettingConfigStore(instance, Preconditions.checkNotNull(this.userComponent.settingConfigStore(), "Cannot return null from a non-@Nullable component method"));
      com.dalveren.app.ui.setting.ForbiddenZone.ForbiddenZoneViewInjector.injectEnvironmentStore(instance, Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
      // This slot takes the UserComponent navigator type, not the scoped app Navigator used
      // elsewhere in this class.
      com.dalveren.app.ui.setting.ForbiddenZone.ForbiddenZoneViewInjector.injectNavigator(instance, Preconditions.checkNotNull(this.userComponent.navigator(), "Cannot return null from a non-@Nullable component method"));
      com.dalveren.app.ui.setting.ForbiddenZone.ForbiddenZoneViewInjector.injectUserStore(instance, Preconditions.checkNotNull(this.userComponent.forbiddenZoneStore(), "Cannot return null from a non-@Nullable component method"));
      // The presenter arrives with its API client already set by createForbiddenApiClient.
      com.dalveren.app.ui.setting.ForbiddenZone.ForbiddenZoneViewInjector.injectPresenter(instance, this.createForbiddenApiClient());
      return instance;
   }

   @CanIgnoreReturnValue
   public final ForbiddenZoneView populateForbiddenZoneView(ForbiddenZoneView instance) {
      ForbiddenZoneViewInjector.injectFollowCounter(instance, Preconditions.checkNotNull(this.userComponent.followCounter(), "Cannot return null from a non-@Nullable component method"));
      ForbiddenZoneViewInjector.injectEventBus(instance, Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
      // The only consumer of the memoized TabRedDotApi.
      ForbiddenZoneViewInjector.injectTabRedDotApi(instance, this.serviceApiProvider.get());
      ForbiddenZoneViewInjector.injectFeatureToggleManager(instance, Preconditions.checkNotNull(this.userComponent.featureToggleManager(), "Cannot return null from a non-@Nullable component method"));
      ForbiddenZoneViewInjector.injectUserInfo(instance, Preconditions.checkNotNull(this.userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
      ForbiddenZoneViewInjector.injectAbTestingConfigManager(instance, Preconditions.checkNotNull(this.userComponent.aBTestingConfigManager(), "Cannot return null from a non-@Nullable component method"));
      ForbiddenZoneViewInjector.injectLoadingOverlay(instance, this.dialogManagerProvider.get());
      ForbiddenZoneViewInjector.injectFilePickerPlugin(instance, Preconditions.checkNotNull(this.userComponent.filePickerAddon(), "Cannot return null from a non-@Nullable component method"));
      // Same PermissionManager object as ForbiddenZoneActivity and permissionProvider() return, so
      // permission state held in it is shared between them.
      ForbiddenZoneViewInjector.injectPermissionManager(instance, this.permissionAddonProvider.get());
      ForbiddenZoneViewInjector.injectPresenter(instance, this.createForbiddenZoneViewModel());
      ForbiddenZoneViewInjector.injectScope(instance, this.resourceHelperProvider.get());
      ForbiddenZoneViewInjector.injectNavigator(instance, this.navigatorProvider.get());
      ForbiddenZoneViewInjector.injectApprlNavigator(instance, Preconditions.checkNotNull(this.userComponent.navigator(), "Cannot return null from a non-@Nullable component method"));
      ForbiddenZoneViewInjector.injectLoginStore(instance, Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
      ForbiddenZoneViewInjector.injectSettingConfigStore(instance, Preconditions.checkNotNull(this.userComponent.settingConfigStore(), "Cannot return null from a non-@Nullable component method"));
      return instance;
   }

   /**
    * Uses the InfoItemView injector on an FZLoggerView2. Each call gets a new no-argument
    * TagListPresenter, so presenter state never carries over between injections.
    */
   @CanIgnoreReturnValue
   public final FZLoggerView2 populateFZLoggerFragment(FZLoggerView2 instance) {
      InfoItemView_MembersInjector.injectSessionProvider(instance, this.resourceHelperProvider.get());
      InfoItemView_MembersInjector.injectActivity(instance, this.activityProvider.get());
      InfoItemView_MembersInjector.injectPresenter(instance, new TagListPresenter());
      return instance;
   }

   /**
    * Uses the LogItemView injector, with a new FZLoggerPresenter per call.
    */
   @CanIgnoreReturnValue
   public final FZLoggerView populateFZLoggerDetailFragment(FZLoggerView instance) {
      LogItemView_MembersInjector.injectSessionProvider(instance, this.resourceHelperProvider.get());
      LogItemView_MembersInjector.injectActivity(instance, this.activityProvider.get());
      LogItemView_MembersInjector.injectPresenter(instance, new FZLoggerPresenter());
      return instance;
   }

   /**
    * Only two stores are set, both read from userComponent; no scoped object is involved.
    */
   @CanIgnoreReturnValue
   public final PerformanceView populatePerformanceFragment(PerformanceView instance) {
      PerformanceMembersInjector.injectForbiddenZoneStore(instance, Preconditions.checkNotNull(this.userComponent.forbiddenZoneStore(), "Cannot return null from a non-@Nullable component method"));
      PerformanceMembersInjector.injectLoginStore(instance, Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
      return instance;
   }

   /**
    * Standard activity injection: twelve BaseActivity members, then five BaseActionActivity
    * members. The memoized objects are progress, alert bar, Navigator and PageTracker. Everything
    * else except the two fresh helpers comes from userComponent. Each injector call takes effect
    * as it runs, so a null lookup midway throws and leaves the earlier members set on the
    * instance.
    */
   @CanIgnoreReturnValue
   public final FZDeviceInfoServiceActivity populateFzDeviceInfoService(FZDeviceInfoServiceActivity instance) {
      BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull(this.userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull(this.userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMProgress(instance, this.dialogManagerProvider.get());
      BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(this.userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(this.userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMAlertBar(instance, this.commonDialogsProvider.get());
      BaseActivity_MembersInjector.injectMNavigator(instance, this.navigatorProvider.get());
      BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull(this.userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull(this.userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMBiTrackerV3(instance, this.trackingProvider.get());
      BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActionCounter(instance, Preconditions.checkNotNull(this.userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActivityCounter(instance, Preconditions.checkNotNull(this.userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMAlertBar(instance, this.commonDialogsProvider.get());
      // A fresh PageContainerHelper and, on the next line, a fresh TrackLogLayoutHelper are
      // created for this activity alone.
      BaseActionActivity_MembersInjector.injectMInfoView(instance, this.createLoginStateHolder());
      BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, this.createTrackLogHelper());
      return instance;
   }

   /**
    * Same seventeen injections as the device-info service activity, with no extra members.
    */
   @CanIgnoreReturnValue
   public final FZLoggerActivity populateFzLoggerActivity(FZLoggerActivity instance) {
      BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull(this.userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull(this.userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMProgress(instance, this.dialogManagerProvider.get());
      BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(this.userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(this.userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMAlertBar(instance, this.commonDialogsProvider.get());
      BaseActivity_MembersInjector.injectMNavigator(instance, this.navigatorProvider.get());
      BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull(this.userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull(this.userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMBiTrackerV3(instance, this.trackingProvider.get());
      BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActionCounter(instance, Preconditions.checkNotNull(this.userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActivityCounter(instance, Preconditions.checkNotNull(this.userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMAlertBar(instance, this.commonDialogsProvider.get());
      BaseActionActivity_MembersInjector.injectMInfoView(instance, this.createLoginStateHolder());
      BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, this.createTrackLogHelper());
      return instance;
   }

   /**
    * Same standard seventeen injections; the detail activity gets nothing beyond the base members.
    */
   @CanIgnoreReturnValue
   public final FZLoggerDetailActivity populateFzLoggerDetailActivity(FZLoggerDetailActivity instance) {
      BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull(this.userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull(this.userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMProgress(instance, this.dialogManagerProvider.get());
      BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(this.userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(this.userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMAlertBar(instance, this.commonDialogsProvider.get());
      BaseActivity_MembersInjector.injectMNavigator(instance, this.navigatorProvider.get());
      BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull(this.userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull(this.userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMBiTrackerV3(instance, this.trackingProvider.get());
      BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActionCounter(instance, Preconditions.checkNotNull(this.userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActivityCounter(instance, Preconditions.checkNotNull(this.userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMAlertBar(instance, this.commonDialogsProvider.get());
      BaseActionActivity_MembersInjector.injectMInfoView(instance, this.createLoginStateHolder());
      BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, this.createTrackLogHelper());
      return instance;
   }

   /**
    * Standard seventeen injections only. The search content view is filled separately through
    * injectForbiddenZoneContent.
    */
   @CanIgnoreReturnValue
   public final ConfigFeatureToggleActivity populateConfigFeatureToggleActivity(ConfigFeatureToggleActivity instance) {
      BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull(this.userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull(this.userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMProgress(instance, this.dialogManagerProvider.get());
      BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(this.userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(this.userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMAlertBar(instance, this.commonDialogsProvider.get());
      BaseActivity_MembersInjector.injectMNavigator(instance, this.navigatorProvider.get());
      BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull(this.userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull(this.userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMBiTrackerV3(instance, this.trackingProvider.get());
      BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActionCounter(instance, Preconditions.checkNotNull(this.userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActivityCounter(instance, Preconditions.checkNotNull(this.userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMAlertBar(instance, this.commonDialogsProvider.get());
      BaseActionActivity_MembersInjector.injectMInfoView(instance, this.createLoginStateHolder());
      BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, this.createTrackLogHelper());
      return instance;
   }

   /**
    * Base injections only. Its FilePreviewView is populated separately through
    * inject(FilePreviewView), which is where the scoped ActionBar and the presenter are supplied.
    */
   @CanIgnoreReturnValue
   public final FilePreviewActivity populateFilePreviewActivity(FilePreviewActivity instance) {
      BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull(this.userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull(this.userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMProgress(instance, this.dialogManagerProvider.get());
      BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(this.userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(this.userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMAlertBar(instance, this.commonDialogsProvider.get());
      BaseActivity_MembersInjector.injectMNavigator(instance, this.navigatorProvider.get());
      BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull(this.userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull(this.userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMBiTrackerV3(instance, this.trackingProvider.get());
      BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActionCounter(instance, Preconditions.checkNotNull(this.userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActivityCounter(instance, Preconditions.checkNotNull(this.userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMAlertBar(instance, this.commonDialogsProvider.get());
      BaseActionActivity_MembersInjector.injectMInfoView(instance, this.createLoginStateHolder());
      BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, this.createTrackLogHelper());
      return instance;
   }

   /**
    * The view gets the scoped ActionBar, which only this view receives, plus a new
    * FilePreviewPresenter.
    */
   @CanIgnoreReturnValue
   public final FilePreviewView populateFilePreviewFragment(FilePreviewView instance) {
      // The utils slot receives the shared ViewLifecycleObserver.
      FilePreviewViewInjector.injectUtils(instance, this.resourceHelperProvider.get());
      // A new presenter with a new download interactor per injection, so downloads started by one
      // preview view are not tied to another's interactor.
      FilePreviewViewInjector.injectPresenter(instance, this.createFilePreviewPresenter());
      FilePreviewViewInjector.injectActionBar(instance, this.actionBarManagerProvider.get());
      FilePreviewViewInjector.injectActivity(instance, this.activityProvider.get());
      FilePreviewViewInjector.injectUiHelper(instance, this.dialogManagerProvider.get());
      return instance;
   }

   /**
    * Standard seventeen injections with no additions.
    */
   @CanIgnoreReturnValue
   public final ForbiddenActivity populateForbiddenActivity(ForbiddenActivity instance) {
      BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull(this.userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull(this.userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMProgress(instance, this.dialogManagerProvider.get());
      BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(this.userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(this.userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMAlertBar(instance, this.commonDialogsProvider.get());
      BaseActivity_MembersInjector.injectMNavigator(instance, this.navigatorProvider.get());
      BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull(this.userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull(this.userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMBiTrackerV3(instance, this.trackingProvider.get());
      BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActionCounter(instance, Preconditions.checkNotNull(this.userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActivityCounter(instance, Preconditions.checkNotNull(this.userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMAlertBar(instance, this.commonDialogsProvider.get());
      BaseActionActivity_MembersInjector.injectMInfoView(instance, this.createLoginStateHolder());
      BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, this.createTrackLogHelper());
      return instance;
   }

   @CanIgnoreReturnValue
   public final ForbiddenZoneActivity populateForbiddenZoneActivity(ForbiddenZoneActivity instance) {
      BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull(this.userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull(this.userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMProgress(instance, this.dialogManagerProvider.get());
      BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(this.userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(this.userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMAlertBar(instance, this.commonDialogsProvider.get());
      BaseActivity_MembersInjector.injectMNavigator(instance, this.navigatorProvider.get());
      BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull(this.userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull(this.userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMBiTrackerV3(instance, this.trackingProvider.get());
      BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActionCounter(instance, Preconditions.checkNotNull(this.userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActivityCounter(instance, Preconditions.checkNotNull(this.userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMAlertBar(instance, this.commonDialogsProvider.get());
      BaseActionActivity_MembersInjector.injectMInfoView(instance, this.createLoginStateHolder());
      BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, this.createTrackLogHelper());
      // The toastManager slot receives a new LoginSession created for this activity only.
      ForbiddenZoneActivityInjector.injectToastManager(instance, new LoginSession());
      // Sole consumer of the memoized FacebookGraphApi.
      ForbiddenZoneActivityInjector.injectApiService(instance, this.featureApiProvider.get());
      ForbiddenZoneActivityInjector.injectLifecycle(instance, Preconditions.checkNotNull(this.userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
      ForbiddenZoneActivityInjector.injectEventHelper(instance, Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
      ForbiddenZoneActivityInjector.injectStore(instance, Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
      // Same PermissionManager instance as ForbiddenZoneView receives.
      ForbiddenZoneActivityInjector.injectPermissions(instance, this.permissionAddonProvider.get());
      ForbiddenZoneActivityInjector.injectFilePicker(instance, Preconditions.checkNotNull(this.userComponent.filePickerAddon(), "Cannot return null from a non-@Nullable component method"));
      return instance;
   }

   /**
    * Standard seventeen injections only.
    */
   @CanIgnoreReturnValue
   public final ContextualizeForbiddenActivity populateContextualizeForbiddenActivity(ContextualizeForbiddenActivity instance) {
      BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull(this.userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull(this.userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMProgress(instance, this.dialogManagerProvider.get());
      BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(this.userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(this.userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMAlertBar(instance, this.commonDialogsProvider.get());
      BaseActivity_MembersInjector.injectMNavigator(instance, this.navigatorProvider.get());
      BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull(this.userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull(this.userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMBiTrackerV3(instance, this.trackingProvider.get());
      BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActionCounter(instance, Preconditions.checkNotNull(this.userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActivityCounter(instance, Preconditions.checkNotNull(this.userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMAlertBar(instance, this.commonDialogsProvider.get());
      BaseActionActivity_MembersInjector.injectMInfoView(instance, this.createLoginStateHolder());
      BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, this.createTrackLogHelper());
      return instance;
   }

   /**
    * Base injections only; the DeviceInfoView content gets its Navigator and collector through
    * populateDeviceInfoFragment.
    */
   @CanIgnoreReturnValue
   public final DeviceInfoActivity populateDeviceInfoActivity(DeviceInfoActivity instance) {
      BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull(this.userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull(this.userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMProgress(instance, this.dialogManagerProvider.get());
      BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(this.userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(this.userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMAlertBar(instance, this.commonDialogsProvider.get());
      BaseActivity_MembersInjector.injectMNavigator(instance, this.navigatorProvider.get());
      BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull(this.userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull(this.userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMBiTrackerV3(instance, this.trackingProvider.get());
      BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActionCounter(instance, Preconditions.checkNotNull(this.userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActivityCounter(instance, Preconditions.checkNotNull(this.userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMAlertBar(instance, this.commonDialogsProvider.get());
      BaseActionActivity_MembersInjector.injectMInfoView(instance, this.createLoginStateHolder());
      BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, this.createTrackLogHelper());
      return instance;
   }

   /**
    * The collector comes from userComponent, and the Navigator is the scoped one shared with the
    * hosting activity.
    */
   @CanIgnoreReturnValue
   public final DeviceInfoView populateDeviceInfoFragment(DeviceInfoView instance) {
      DeviceInfoInjector.injectNavigator(instance, this.navigatorProvider.get());
      DeviceInfoInjector.injectDeviceInfoCollector(instance, Preconditions.checkNotNull(this.userComponent.deviceInfoCollector(), "Cannot return null from a non-@Nullable component method"));
      return instance;
   }

   /**
    * Standard seventeen injections; its fragment is filled by populateEmailNotificationFragment.
    */
   @CanIgnoreReturnValue
   public final EmailNotificationActivity populateEmailNotificationActivity(EmailNotificationActivity instance) {
      BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull(this.userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull(this.userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMProgress(instance, this.dialogManagerProvider.get());
      BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(this.userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(this.userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMAlertBar(instance, this.commonDialogsProvider.get());
      BaseActivity_MembersInjector.injectMNavigator(instance, this.navigatorProvider.get());
      BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull(this.userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull(this.userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMBiTrackerV3(instance, this.trackingProvider.get());
      BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActionCounter(instance, Preconditions.checkNotNull(this.userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActivityCounter(instance, Preconditions.checkNotNull(this.userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMAlertBar(instance, this.commonDialogsProvider.get());
      BaseActionActivity_MembersInjector.injectMInfoView(instance, this.createLoginStateHolder());
      BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, this.createTrackLogHelper());
      return instance;
   }

   /**
    * Sets six members. The presenter slot gets a fresh EmailNotificationHelper, and regionConfig
    * gets the memoized instance that the privacy fragment also receives.
    */
   @CanIgnoreReturnValue
   public final EmailNotificationFragment populateEmailNotificationFragment(EmailNotificationFragment instance) {
      EmailNotificationSettingLayoutInjector.injectPresenter(instance, this.createEmailNotificationHelper());
      EmailNotificationSettingLayoutInjector.injectUiHelper(instance, this.resourceHelperProvider.get());
      EmailNotificationSettingLayoutInjector.injectUserInfo(instance, Preconditions.checkNotNull(this.userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
      EmailNotificationSettingLayoutInjector.injectProgressHelper(instance, this.dialogManagerProvider.get());
      EmailNotificationSettingLayoutInjector.injectActivity(instance, this.activityProvider.get());
      EmailNotificationSettingLayoutInjector.injectRegionConfig(instance, this.regionConfigProvider.get());
      return instance;
   }

   /**
    * New helper per call, holding only the data event bus.
    */
   public final EmailNotificationHelper createEmailNotificationHelper() {
      return new EmailNotificationHelper(
         Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method")
      );
   }

   /**
    * The settingsHelper slot is filled with the scoped Navigator alongside the logged-in user.
    */
   @CanIgnoreReturnValue
   public final EmailSettingView populateUserSettingsFragment(EmailSettingView instance) {
      EmailSettingViewInjector.injectSettingsHelper(instance, this.navigatorProvider.get());
      EmailSettingViewInjector.injectUserInfo(instance, Preconditions.checkNotNull(this.userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
      return instance;
   }

   /**
    * Sets only the scoped Navigator and the logged-in user.
    */
   @CanIgnoreReturnValue
   public final CustomerServiceContent populateCustomerServiceFragment(CustomerServiceContent instance) {
      CustomerServiceMembersInjector.injectNavigator(instance, this.navigatorProvider.get());
      CustomerServiceMembersInjector.injectUserInfo(instance, Preconditions.checkNotNull(this.userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
      return instance;
   }

   /**
    * Standard seventeen injections; CustomerServiceContent is populated on its own path.
    */
   @CanIgnoreReturnValue
   public final CustomerServiceActivity populateCustomerServiceActivity(CustomerServiceActivity instance) {
      BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull(this.userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull(this.userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMProgress(instance, this.dialogManagerProvider.get());
      BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(this.userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(this.userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMAlertBar(instance, this.commonDialogsProvider.get());
      BaseActivity_MembersInjector.injectMNavigator(instance, this.navigatorProvider.get());
      BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull(this.userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull(this.userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMBiTrackerV3(instance, this.trackingProvider.get());
      BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActionCounter(instance, Preconditions.checkNotNull(this.userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActivityCounter(instance, Preconditions.checkNotNull(this.userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMAlertBar(instance, this.commonDialogsProvider.get());
      BaseActionActivity_MembersInjector.injectMInfoView(instance, this.createLoginStateHolder());
      BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, this.createTrackLogHelper());
      return instance;
   }

   /**
    * Standard seventeen injections with no extra members.
    */
   @CanIgnoreReturnValue
   public final FontSelectionActivity populateFontSelectionActivity(FontSelectionActivity instance) {
      BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull(this.userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull(this.userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMProgress(instance, this.dialogManagerProvider.get());
      BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(this.userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(this.userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMAlertBar(instance, this.commonDialogsProvider.get());
      BaseActivity_MembersInjector.injectMNavigator(instance, this.navigatorProvider.get());
      BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull(this.userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull(this.userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMBiTrackerV3(instance, this.trackingProvider.get());
      BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActionCounter(instance, Preconditions.checkNotNull(this.userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActivityCounter(instance, Preconditions.checkNotNull(this.userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMAlertBar(instance, this.commonDialogsProvider.get());
      BaseActionActivity_MembersInjector.injectMInfoView(instance, this.createLoginStateHolder());
      BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, this.createTrackLogHelper());
      return instance;
   }

   @CanIgnoreReturnValue
   public final MoreReactNativeSettingsActivity populateMoreReactNativeSettingsActivity(MoreReactNativeSettingsActivity instance) {
      BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull(this.userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull(this.userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMProgress(instance, this.dialogManagerProvider.get());
      BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(this.userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(this.userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMAlertBar(instance, this.commonDialogsProvider.get());
      BaseActivity_MembersInjector.injectMNavigator(instance, this.navigatorProvider.get());
      BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull(this.userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull(this.userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMBiTrackerV3(instance, this.trackingProvider.get());
      BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActionCounter(instance, Preconditions.checkNotNull(this.userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActivityCounter(instance, Preconditions.checkNotNull(this.userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMAlertBar(instance, this.commonDialogsProvider.get());
      BaseActionActivity_MembersInjector.injectMInfoView(instance, this.createLoginStateHolder());
      BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, this.createTrackLogHelper());
      MoreReactNativeSettingsActivity_MembersInjector.injectStore(instance, Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
      return instance;
   }

   /**
    * Standard seventeen injections; the LanguageSettingLayout it hosts is filled separately with
    * its own presenter.
    */
   @CanIgnoreReturnValue
   public final LanguageSettingActivity populateLanguageSettingActivity(LanguageSettingActivity instance) {
      BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull(this.userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull(this.userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMProgress(instance, this.dialogManagerProvider.get());
      BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(this.userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(this.userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMAlertBar(instance, this.commonDialogsProvider.get());
      BaseActivity_MembersInjector.injectMNavigator(instance, this.navigatorProvider.get());
      BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull(this.userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull(this.userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMBiTrackerV3(instance, this.trackingProvider.get());
      BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActionCounter(instance, Preconditions.checkNotNull(this.userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActivityCounter(instance, Preconditions.checkNotNull(this.userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMAlertBar(instance, this.commonDialogsProvider.get());
      BaseActionActivity_MembersInjector.injectMInfoView(instance, this.createLoginStateHolder());
      BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, this.createTrackLogHelper());
      return instance;
   }

   /**
    * Standard seventeen injections only.
    */
   @CanIgnoreReturnValue
   public final NotificationBatchActivity populateNotificationBatchActivity(NotificationBatchActivity instance) {
      BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull(this.userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull(this.userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMProgress(instance, this.dialogManagerProvider.get());
      BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(this.userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(this.userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMAlertBar(instance, this.commonDialogsProvider.get());
      BaseActivity_MembersInjector.injectMNavigator(instance, this.navigatorProvider.get());
      BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull(this.userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull(this.userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMBiTrackerV3(instance, this.trackingProvider.get());
      BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActionCounter(instance, Preconditions.checkNotNull(this.userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActivityCounter(instance, Preconditions.checkNotNull(this.userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMAlertBar(instance, this.commonDialogsProvider.get());
      BaseActionActivity_MembersInjector.injectMInfoView(instance, this.createLoginStateHolder());
      BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, this.createTrackLogHelper());
      return instance;
   }

   /**
    * Applies the NotificationSoundsActivity injector to the fragment. The tracker is the memoized
    * PageTracker, the same object every activity here receives as mBiTrackerV3.
    */
   @CanIgnoreReturnValue
   public final NotificationSoundFragment populateNotificationSoundFragment(NotificationSoundFragment instance) {
      // The store comes from notificationSoundUserStore(), not from the notiSoundConfigStore()
      // used by ForbiddenZonePresenter.
      NotificationSoundsActivityMembersInjector.injectStore(instance, Preconditions.checkNotNull(this.userComponent.notificationSoundUserStore(), "Cannot return null from a non-@Nullable component method"));
      NotificationSoundsActivityMembersInjector.injectTracker(instance, this.trackingProvider.get());
      return instance;
   }

   /**
    * Standard seventeen injections; the sound list content is set through
    * populateNotificationSoundFragment.
    */
   @CanIgnoreReturnValue
   public final NotificationSoundsActivity populateNotificationSoundsActivity(NotificationSoundsActivity instance) {
      BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull(this.userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull(this.userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMProgress(instance, this.dialogManagerProvider.get());
      BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(this.userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(this.userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMAlertBar(instance, this.commonDialogsProvider.get());
      BaseActivity_MembersInjector.injectMNavigator(instance, this.navigatorProvider.get());
      BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull(this.userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull(this.userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMBiTrackerV3(instance, this.trackingProvider.get());
      BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActionCounter(instance, Preconditions.checkNotNull(this.userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActivityCounter(instance, Preconditions.checkNotNull(this.userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMAlertBar(instance, this.commonDialogsProvider.get());
      BaseActionActivity_MembersInjector.injectMInfoView(instance, this.createLoginStateHolder());
      BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, this.createTrackLogHelper());
      return instance;
   }

   /**
    * Standard seventeen injections; PerformanceView content gets the two stores separately.
    */
   @CanIgnoreReturnValue
   public final PerformanceActivity populatePerformanceActivity(PerformanceActivity instance) {
      BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull(this.userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull(this.userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMProgress(instance, this.dialogManagerProvider.get());
      BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(this.userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(this.userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMAlertBar(instance, this.commonDialogsProvider.get());
      BaseActivity_MembersInjector.injectMNavigator(instance, this.navigatorProvider.get());
      BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull(this.userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull(this.userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMBiTrackerV3(instance, this.trackingProvider.get());
      BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActionCounter(instance, Preconditions.checkNotNull(this.userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActivityCounter(instance, Preconditions.checkNotNull(this.userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMAlertBar(instance, this.commonDialogsProvider.get());
      BaseActionActivity_MembersInjector.injectMInfoView(instance, this.createLoginStateHolder());
      BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, this.createTrackLogHelper());
      return instance;
   }

   /**
    * Standard seventeen injections; its privacy presenter goes to PrivacySettingView, not to the
    * activity.
    */
   @CanIgnoreReturnValue
   public final PrivacyActivity populatePrivacyActivity(PrivacyActivity instance) {
      BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull(this.userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull(this.userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMProgress(instance, this.dialogManagerProvider.get());
      BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(this.userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(this.userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMAlertBar(instance, this.commonDialogsProvider.get());
      BaseActivity_MembersInjector.injectMNavigator(instance, this.navigatorProvider.get());
      BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull(this.userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull(this.userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMBiTrackerV3(instance, this.trackingProvider.get());
      BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActionCounter(instance, Preconditions.checkNotNull(this.userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActivityCounter(instance, Preconditions.checkNotNull(this.userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMAlertBar(instance, this.commonDialogsProvider.get());
      BaseActionActivity_MembersInjector.injectMInfoView(instance, this.createLoginStateHolder());
      BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, this.createTrackLogHelper());
      return instance;
   }

   /**
    * Standard seventeen injections only.
    */
   @CanIgnoreReturnValue
   public final SwitchServerActivity populateSwitchServerActivity(SwitchServerActivity instance) {
      BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull(this.userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull(this.userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMProgress(instance, this.dialogManagerProvider.get());
      BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(this.userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(this.userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMAlertBar(instance, this.commonDialogsProvider.get());
      BaseActivity_MembersInjector.injectMNavigator(instance, this.navigatorProvider.get());
      BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull(this.userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull(this.userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMBiTrackerV3(instance, this.trackingProvider.get());
      BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActionCounter(instance, Preconditions.checkNotNull(this.userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActivityCounter(instance, Preconditions.checkNotNull(this.userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMAlertBar(instance, this.commonDialogsProvider.get());
      BaseActionActivity_MembersInjector.injectMInfoView(instance, this.createLoginStateHolder());
      BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, this.createTrackLogHelper());
      return instance;
   }

   /**
    * Standard seventeen injections; AboutView is populated separately.
    */
   @CanIgnoreReturnValue
   public final AboutActivity populateAboutActivity(AboutActivity instance) {
      BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull(this.userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull(this.userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMProgress(instance, this.dialogManagerProvider.get());
      BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(this.userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(this.userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMAlertBar(instance, this.commonDialogsProvider.get());
      BaseActivity_MembersInjector.injectMNavigator(instance, this.navigatorProvider.get());
      BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull(this.userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull(this.userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMBiTrackerV3(instance, this.trackingProvider.get());
      BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActionCounter(instance, Preconditions.checkNotNull(this.userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMActivityCounter(instance, Preconditions.checkNotNull(this.userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
      BaseActionActivity_MembersInjector.injectMAlertBar(instance, this.commonDialogsProvider.get());
      BaseActionActivity_MembersInjector.injectMInfoView(instance, this.createLoginStateHolder());
      BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, this.createTrackLogHelper());
      return instance;
   }

   /**
    * Applies only the twelve BaseActivity members. No action counters, no second AlertBar
    * injection and no info or track-log helpers are set, so createLoginStateHolder and
    * createTrackLogHelper are not run for this type.
    */
   @CanIgnoreReturnValue
   public final BetterBaseActivity populateBetterBaseActivity(BetterBaseActivity instance) {
      BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull(this.userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull(this.userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMProgress(instance, this.dialogManagerProvider.get());
      BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(this.userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(this.userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMAlertBar(instance, this.commonDialogsProvider.get());
      BaseActivity_MembersInjector.injectMNavigator(instance, this.navigatorProvider.get());
      BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull(this.userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull(this.userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectMBiTrackerV3(instance, this.trackingProvider.get());
      BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
      return instance;
   }

   /**
    * Despite its name, it fills a LogoutDialogView: uiStatusStore() goes in the data store slot,
    * and the shared LoadingOverlay goes in the sessionManager slot.
    */
   @CanIgnoreReturnValue
   public final LogoutDialogView populateSettingFragment(LogoutDialogView instance) {
      LogoutDialogViewInjector.injectDataStore(instance, Preconditions.checkNotNull(this.userComponent.uiStatusStore(), "Cannot return null from a non-@Nullable component method"));
      LogoutDialogViewInjector.injectSessionManager(instance, this.dialogManagerProvider.get());
      return instance;
   }

   /**
    * Returns the memoized Navigator. If no injection has resolved it yet, this call triggers
    * NavigatorFactory.
    */
   @Override
   public Navigator navigator() {
      return this.navigatorProvider.get();
   }

   /**
    * The inject overloads are chosen at compile time from the argument's static type, so a
    * reference typed as a supertype selects the supertype's overload, if one exists.
    */
   @Override
   public void inject(ActionBarView view) {
      this.populateActionBarView(view);
   }

   @Override
   public void injectAboutView(AboutView aboutView) {
      this.populateAboutView(aboutView);
   }

   @Override
   public void inject(AvatarView avatarView) {
      this.populateAvatarView(avatarView);
   }

   @Override
   public void inject(ActivityItemView activityItemView) {
      this.populateHomeActivityFragment(activityItemView);
   }

   /**
    * Forwards an EmailSettingView to populateUserSettingsFragment; the two names do not match.
    */
   @Override
   public void injectSettingsContent(EmailSettingView emailSettingView) {
      this.populateUserSettingsFragment(emailSettingView);
   }

   /**
    * Sets nothing on the tab view and returns at once.
    */
   @Override
   public void inject(MaterialTabView materialTabView) {
   }

   @Override
   public void injectPrivacyContent(PrivacySettingView privacySettingView) {
      this.populatePrivacyFragment(privacySettingView);
   }

   /**
    * Forwards to populateForbiddenZoneMenu and drops the returned instance, as every forwarding
    * method here does.
    */
   @Override
   public void injectForbiddenZoneMenu(ForbiddenZoneView5 forbiddenZoneMenuView) {
      this.populateForbiddenZoneMenu(forbiddenZoneMenuView);
   }

   @Override
   public void injectForbidden(ForbiddenActivity forbiddenActivity) {
      this.populateForbiddenActivity(forbiddenActivity);
   }

   @Override
   public void inject(FilePreviewView filePreviewView) {
      this.populateFilePreviewFragment(filePreviewView);
   }

   /**
    * Accepts a ForbiddenZoneView4 and routes it to populateForbiddenZoneSettings.
    */
   @Override
   public void injectForbiddenContent(ForbiddenZoneView4 forbiddenZoneSettingsView) {
      this.populateForbiddenZoneSettings(forbiddenZoneSettingsView);
   }

   @Override
   public void injectForbiddenZone(ForbiddenZoneActivity forbiddenZoneActivity) {
      this.populateForbiddenZoneActivity(forbiddenZoneActivity);
   }

   /**
    * Accepts a ForbiddenZoneView2 and routes it to populateForbiddenZoneFragment, the feature
    * toggle search path.
    */
   @Override
   public void injectForbiddenZoneContent(ForbiddenZoneView2 featureToggleSearchView) {
      this.populateForbiddenZoneFragment(featureToggleSearchView);
   }

   /**
    * Forwards to the fifteen-member populateForbiddenZoneView.
    */
   @Override
   public void injectForbiddenZoneView(ForbiddenZoneView forbiddenZoneView) {
      this.populateForbiddenZoneView(forbiddenZoneView);
   }

   /**
    * Routes the FZLoggerView2 to the InfoItemView-based population.
    */
   @Override
   public void injectFZLoggerContent(FZLoggerView2 infoItemView) {
      this.populateFZLoggerFragment(infoItemView);
   }

   /**
    * Routes the FZLoggerView to the LogItemView-based population.
    */
   @Override
   public void injectFZLoggerDetailContent(FZLoggerView logItemView) {
      this.populateFZLoggerDetailFragment(logItemView);
   }

   /**
    * Populates the activity; its PerformanceView content goes through injectPerformanceContent.
    */
   @Override
   public void injectPerformance(PerformanceActivity performanceActivity) {
      this.populatePerformanceActivity(performanceActivity);
   }

   @Override
   public void injectPerformanceContent(PerformanceView performanceView) {
      this.populatePerformanceFragment(performanceView);
   }

   @Override
   public void injectFZDeviceInfoService(FZDeviceInfoServiceActivity fzDeviceInfoServiceActivity) {
      this.populateFzDeviceInfoService(fzDeviceInfoServiceActivity);
   }

   @Override
   public void injectSwitchServer(SwitchServerActivity switchServerActivity) {
      this.populateSwitchServerActivity(switchServerActivity);
   }

   @Override
   public void injectFZLoggerDetail(FZLoggerDetailActivity fzLoggerDetailActivity) {
      this.populateFzLoggerDetailActivity(fzLoggerDetailActivity);
   }

   @Override
   public void injectFZLogger(FZLoggerActivity fzLoggerActivity) {
      this.populateFzLoggerActivity(fzLoggerActivity);
   }

   @Override
   public void inject(FilePreviewActivity filePreviewActivity) {
      this.populateFilePreviewActivity(filePreviewActivity);
   }

   /**
    * Delegates to populateSettingFragment, which takes the LogoutDialogView.
    */
   @Override
   public void injectLogoutDialogView(LogoutDialogView logoutDialogView) {
      this.populateSettingFragment(logoutDialogView);
   }

   @Override
   public void injectConfigFeatureToggle(ConfigFeatureToggleActivity configFeatureToggleActivity) {
      this.populateConfigFeatureToggleActivity(configFeatureToggleActivity);
   }

   @Override
   public void injectContextualizeForbidden(ContextualizeForbiddenActivity contextualizeForbiddenActivity) {
      this.populateContextualizeForbiddenActivity(contextualizeForbiddenActivity);
   }

   /**
    * Each call builds a fresh presenter and interactor for the layout.
    */
   @Override
   public void injectLanguageSettingContent(LanguageSettingLayout languageSettingLayout) {
      this.populateLanguageSettingFragment(languageSettingLayout);
   }

   @Override
   public void injectFontSelection(FontSelectionActivity fontSelectionActivity) {
      this.populateFontSelectionActivity(fontSelectionActivity);
   }

   @Override
   public void injectEmailNotificationContent(EmailNotificationFragment emailNotificationFragment) {
      this.populateEmailNotificationFragment(emailNotificationFragment);
   }

   @Override
   public void injectEmailNotification(EmailNotificationActivity emailNotificationActivity) {
      this.populateEmailNotificationActivity(emailNotificationActivity);
   }

   @Override
   public void injectDeviceInfoContent(DeviceInfoView deviceInfoView) {
      this.populateDeviceInfoFragment(deviceInfoView);
   }

   @Override
   public void injectDeviceInfo(DeviceInfoActivity deviceInfoActivity) {
      this.populateDeviceInfoActivity(deviceInfoActivity);
   }

   /**
    * Routes the fragment through the activity-named injector in populateNotificationSoundFragment.
    */
   @Override
   public void injectNotificationSoundsContent(NotificationSoundFragment notificationSoundFragment) {
      this.populateNotificationSoundFragment(notificationSoundFragment);
   }

   @Override
   public void injectCustomerService(CustomerServiceActivity customerServiceActivity) {
      this.populateCustomerServiceActivity(customerServiceActivity);
   }

   @Override
   public void injectNotificationSounds(NotificationSoundsActivity notificationSoundsActivity) {
      this.populateNotificationSoundsActivity(notificationSoundsActivity);
   }

   @Override
   public void injectPrivacy(PrivacyActivity privacyActivity) {
      this.populatePrivacyActivity(privacyActivity);
   }

   @Override
   public void injectAbout(AboutActivity aboutActivity) {
      this.populateAboutActivity(aboutActivity);
   }

   @Override
   public void injectMoreReactNativeSettings(MoreReactNativeSettingsActivity moreReactNativeSettingsActivity) {
      this.populateMoreReactNativeSettingsActivity(moreReactNativeSettingsActivity);
   }

   @Override
   public void injectLanguageSetting(LanguageSettingActivity languageSettingActivity) {
      this.populateLanguageSettingActivity(languageSettingActivity);
   }

   /**
    * Fills only the BaseActivity members; see populateBetterBaseActivity.
    */
   @Override
   public void inject(BetterBaseActivity betterBaseActivity) {
      this.populateBetterBaseActivity(betterBaseActivity);
   }

   /**
    * Sole exposure of the memoized ShakeHandler; the first call builds it.
    */
   @Override
   public ShakeHandler shakeHandler() {
      return this.shakeHandlerProvider.get();
   }

   /**
    * Returns the same PermissionManager instance the forbidden-zone screens receive.
    */
   @Override
   public PermissionManager permissionProvider() {
      return this.permissionAddonProvider.get();
   }

   @Override
   public void injectCustomerServiceContent(CustomerServiceContent customerServiceContent) {
      this.populateCustomerServiceFragment(customerServiceContent);
   }

   @Override
   public void injectNotificationBatch(NotificationBatchActivity notificationBatchActivity) {
      this.populateNotificationBatchActivity(notificationBatchActivity);
   }

   /**
    * Both setters must be called before build. The set-prefixed methods are aliases of the plain
    * ones, so either naming style works.
    */
   public static final class Builder {
      public ActivityModule activityModule;
      public UserComponent userComponent;

      public Builder() {
      }

      /**
       * A null module throws NullPointerException here, not at build(). A second call replaces the
       * earlier module.
       */
      public SettingActivityComponentImpl.Builder activityModule(ActivityModule module) {
         Preconditions.checkNotNull(module);
         this.activityModule = module;
         return this;
      }

      /**
       * checkBuilderRequirement throws IllegalStateException naming the missing class when either
       * field is still null. Each build returns a new component with its own memoized providers,
       * so calling build twice yields two unrelated sets of scoped objects.
       */
      public SettingComponent build() {
         Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
         Preconditions.checkBuilderRequirement(this.userComponent, UserComponent.class);
         return new SettingActivityComponentImpl(this.activityModule, this.userComponent);
      }

      /**
       * Rejects null immediately; a later call overwrites the stored component.
       */
      public SettingActivityComponentImpl.Builder userComponent(UserComponent userComponent) {
         Preconditions.checkNotNull(userComponent);
         this.userComponent = userComponent;
         return this;
      }

      /**
       * Alias that keeps the null check of userComponent(...).
       */
      public SettingActivityComponentImpl.Builder setUserComponent(UserComponent userComponent) {
         return userComponent(userComponent);
      }

      /**
       * Alias that keeps the null check of activityModule(...).
       */
      public SettingActivityComponentImpl.Builder setActivityModule(ActivityModule module) {
         return activityModule(module);
      }
   }

   /**
    * Static nested, so it keeps no reference to the outer component, only to the UserComponent.
    * Each get() repeats the lookup and the null check; nothing is cached.
    */
   public static class DataEventBusProvider implements Provider<EventBusWrapper> {
      public final UserComponent userComponent;

      public DataEventBusProvider(UserComponent userComponent) {
         this.userComponent = userComponent;
      }

      @Override
      public EventBusWrapper get() {
         return Preconditions.checkNotNull(this.userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Uncached adapter; every get() re-reads loginStore() and throws NullPointerException if it
    * returns null.
    */
   public static class LoginStoreProvider implements Provider<LoginStore> {
      public final UserComponent userComponent;

      public LoginStoreProvider(UserComponent userComponent) {
         this.userComponent = userComponent;
      }

      @Override
      public LoginStore get() {
         return Preconditions.checkNotNull(this.userComponent.loginStore(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Same adapter pattern for navigator(). Only RedirectFactory receives it.
    */
   public static class NavigatorProvider implements Provider<com.dalveren.navigator.Navigator> {
      public final UserComponent userComponent;

      public NavigatorProvider(UserComponent userComponent) {
         this.userComponent = userComponent;
      }

      @Override
      public com.dalveren.navigator.Navigator get() {
         // Checked on each get(); a null from navigator() throws at the point RedirectFactory's
         // provider requests it.
         return Preconditions.checkNotNull(this.userComponent.navigator(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * One instance serves the FriendApi, FacebookGraphApi and TabRedDotApi factories, each reading
    * okRetrofit() through it.
    */
   public static class OkRetrofitProvider implements Provider<ApiClientConfig> {
      public final UserComponent userComponent;

      public OkRetrofitProvider(UserComponent userComponent) {
         this.userComponent = userComponent;
      }

      @Override
      public ApiClientConfig get() {
         return Preconditions.checkNotNull(this.userComponent.okRetrofit(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Uncached adapter fed only to PermissionsFactory.
    */
   public static class PermissionStoreProvider implements Provider<PermissionRequestStore> {
      public final UserComponent userComponent;

      public PermissionStoreProvider(UserComponent userComponent) {
         this.userComponent = userComponent;
      }

      @Override
      public PermissionRequestStore get() {
         return Preconditions.checkNotNull(this.userComponent.permissionStore(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Uncached adapter consumed only by RegionConfigFactory; the resulting RegionConfig is memoized
    * even though this adapter is not.
    */
   public static class RegionConfigStoreProvider implements Provider<RegionConfigStore> {
      public final UserComponent userComponent;

      public RegionConfigStoreProvider(UserComponent userComponent) {
         this.userComponent = userComponent;
      }

      @Override
      public RegionConfigStore get() {
         return Preconditions.checkNotNull(this.userComponent.regionConfigStore(), "Cannot return null from a non-@Nullable component method");
      }
   }

   /**
    * Uncached adapter; TrackingServiceFactory is its only consumer, while populate methods call
    * settingConfigStore() directly.
    */
   public static class SettingConfigStoreProvider implements Provider<SettingConfigStore> {
      public final UserComponent userComponent;

      public SettingConfigStoreProvider(UserComponent userComponent) {
         this.userComponent = userComponent;
      }

      @Override
      public SettingConfigStore get() {
         return Preconditions.checkNotNull(this.userComponent.settingConfigStore(), "Cannot return null from a non-@Nullable component method");
      }
   }
}
