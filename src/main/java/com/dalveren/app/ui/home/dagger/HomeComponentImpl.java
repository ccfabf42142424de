/*
 * Wires the home screen's dependency graph for one activity, using Dagger's Provider, DoubleCheck
 * and Preconditions. The constructor runs initialize, which assigns every Provider field. Some
 * fields are wrapped in DoubleCheck.provider and hand out one cached instance for the life of this
 * component, such as the navigator, action bar, progress indicator, alert bar, page tracker and
 * tab controller. The rest either forward to ReactComponent on each get() or build a new object
 * each time. The inject methods fill the fields of activities, views and helpers through static
 * injector helpers, using three sources: those providers, direct null-checked ReactComponent
 * calls, and create methods that build fresh object chains on every call. The HomeComponent
 * interface methods only delegate to those inject methods. Instances are obtained through
 * HomeComponentBuilder, which requires an ActivityModule and a ReactComponent.
 */
package com.dalveren.app.ui.home.dagger;

import android.app.Activity;
import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.dalveren.addon.permissions.PermissionManager;
import com.dalveren.app.activity.ActionBarFactory;
import com.dalveren.app.activity.ActivityFactory;
import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.activity.AlertBarFactory;
import com.dalveren.app.activity.ContextFactory;
import com.dalveren.app.activity.LifecycleFactory;
import com.dalveren.app.activity.NavigatorFactory;
import com.dalveren.app.activity.PermissionsFactory;
import com.dalveren.app.activity.ProgressIndicatorFactory;
import com.dalveren.app.activity.RegionConfigFactory;
import com.dalveren.app.activity.ShakeHandlerFactory;
import com.dalveren.app.activity.TabRedDotApiFactory;
import com.dalveren.app.activity.TrackingServiceFactory;
import com.dalveren.app.activity.ViewLifecycleObserverFactory;
import com.dalveren.app.activity.lifecycle.LifecycleRegistrar;
import com.dalveren.app.application.AppUpgradeHelper;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.ActionContentStore;
import com.dalveren.app.data.store.ActionContentStoreFactory;
import com.dalveren.app.data.store.ActionGroupStore;
import com.dalveren.app.data.store.ActionGroupStoreFactory;
import com.dalveren.app.data.store.ActionIdListStore;
import com.dalveren.app.data.store.ActivityIdStore;
import com.dalveren.app.data.store.ActivityItemStore;
import com.dalveren.app.data.store.ActivityItemStoreFactory;
import com.dalveren.app.data.store.DeviceListStore;
import com.dalveren.app.data.store.DeviceStore;
import com.dalveren.app.data.store.ItemDetailStore;
import com.dalveren.app.data.store.ItemDetailStoreFactory;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.store.NotiSoundConfigStore;
import com.dalveren.app.data.store.PermissionRequestStore;
import com.dalveren.app.data.store.RatingShopeeStore;
import com.dalveren.app.data.store.RegionConfig;
import com.dalveren.app.data.store.RegionConfigStore;
import com.dalveren.app.data.store.SearchKeywordsStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.SettingsStore;
import com.dalveren.app.data.store.SettingsStoreFactory;
import com.dalveren.app.data.store.SoundPrefStore;
import com.dalveren.app.data.store.UiStatusStore;
import com.dalveren.app.data.viewmodel.ActionRequiredCounter;
import com.dalveren.app.data.viewmodel.ActivityCounter;
import com.dalveren.app.domain.interactor.ActionBoxCountInteractor;
import com.dalveren.app.domain.interactor.ActionBoxCountInteractorFactory;
import com.dalveren.app.domain.interactor.ActionListInteractor;
import com.dalveren.app.domain.interactor.ActionListInteractorFactory;
import com.dalveren.app.domain.interactor.ActivityListInteractor;
import com.dalveren.app.domain.interactor.ActivityListInteractorFactory;
import com.dalveren.app.domain.interactor.FileDownloadInteractor;
import com.dalveren.app.domain.interactor.GetBannerInteractor;
import com.dalveren.app.domain.interactor.GetBannerInteractorFactory;
import com.dalveren.app.domain.interactor.GetProbeActionInteractor;
import com.dalveren.app.domain.interactor.GetProbeActionInteractorFactory;
import com.dalveren.app.domain.interactor.SaveImageInteractor;
import com.dalveren.app.domain.interactor.SaveWebImageToGalleryInteractorFactory;
import com.dalveren.app.domain.interactor.SellerActionProbeInteractor;
import com.dalveren.app.domain.interactor.SellerActionProbeInteractorFactory;
import com.dalveren.app.domain.interactor.SettingsStoreInteractor;
import com.dalveren.app.domain.interactor.SettingsStoreInteractorFactory;
import com.dalveren.app.domain.interactor.PrepareHomeViewToolTipInteractor;
import com.dalveren.app.domain.interactor.UpdateRatingStatusInteractor;
import com.dalveren.app.domain.interactor.UpdateRatingStatusInteractorFactory;
import com.dalveren.app.domain.interactor.home.GetHomeRedDotInteractor;
import com.dalveren.app.domain.interactor.noti.GetNotiFoldersUnreadCountInteractor;
import com.dalveren.app.domain.interactor.noti.NotiInteractorFactory;
import com.dalveren.app.domain.interactor.noti.GetNotiUnreadCountInteractor;
import com.dalveren.app.domain.interactor.noti.NotiUserInteractorFactory;
import com.dalveren.app.domain.interactor.ringtone.NotiSoundConfigSyncInteractor;
import com.dalveren.app.domain.interactor.ringtone.RingtoneInteractorFactory;
import com.dalveren.app.domain.interactor.util.SplashInteractor;
import com.dalveren.app.domain.interactor.util.UtilInteractorWrapperFactory;
import com.dalveren.app.domain.interactor.util.UtilInteractor;
import com.dalveren.app.domain.interactor.util.UtilInteractorFactory;
import com.dalveren.app.helper.ActivityListHelper;
import com.dalveren.app.helper.ActivityListHelperFactory;
import com.dalveren.app.helper.BottomSheetClient;
import com.dalveren.app.helper.BottomSheetClientInjector;
import com.dalveren.app.helper.UiHelper;
import com.dalveren.app.manager.LoginSession;
import com.dalveren.app.network.http.actionbox.ActionApi;
import com.dalveren.app.network.http.actionbox.ActionApiFactory;
import com.dalveren.app.network.http.actionbox.ActionBoxBizService;
import com.dalveren.app.network.http.actionbox.ActionBoxBizServiceFactory;
import com.dalveren.app.network.http.api.NotificationSoundApi;
import com.dalveren.app.network.http.api.TabRedDotApi;
import com.dalveren.app.pushnotification.longringtone.FetchLongRingtoneInteractor;
import com.dalveren.app.pushnotification.longringtone.LongRingtoneFactory;
import com.dalveren.app.pushnotification.longringtone.LongRingtoneApi;
import com.dalveren.app.react.dagger2.ReactComponent;
import com.dalveren.app.react.modules.ui.actionsheet.ActionSheetHelper;
import com.dalveren.app.react.modules.ui.contactmanager.ContactManagerHelper;
import com.dalveren.app.react.modules.ui.contactmanager.ContactManagerHelper_MembersInjector;
import com.dalveren.app.react.modules.ui.datepicker.DatePickerHelper;
import com.dalveren.app.react.modules.ui.email.EmailHelper;
import com.dalveren.app.react.modules.ui.email.EmailHelper_MembersInjector;
import com.dalveren.app.react.modules.ui.location.LocationModuleHelper;
import com.dalveren.app.react.modules.ui.location.LocationModuleHelper_MembersInjector;
import com.dalveren.app.react.modules.ui.navigator.NavigateHelper;
import com.dalveren.app.react.modules.ui.navigator.NavigateHelper_MembersInjector;
import com.dalveren.app.react.modules.ui.progress.ProgressHelper;
import com.dalveren.app.react.modules.ui.progress.ProgressHelper_MembersInjector;
import com.dalveren.app.react.modules.ui.share.ShareModuleHelper;
import com.dalveren.app.react.modules.ui.share.ShareModuleHelper_MembersInjector;
import com.dalveren.app.react.modules.ui.tab.TabModuleHelper;
import com.dalveren.app.react.modules.ui.video.VideoPlayerModuleHelper;
import com.dalveren.app.react.modules.ui.video.VideoPlayerModuleHelper_MembersInjector;
import com.dalveren.app.react.modules.unused.imagemanager.ImageManagerHelper;
import com.dalveren.app.react.modules.unused.imagemanager.ImageManagerHelper_MembersInjector;
import com.dalveren.app.tracking.ActionTracker;
import com.dalveren.app.tracking.Tracker;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.actionbar.ActionBarMembersInjector;
import com.dalveren.app.ui.actionbar.ActionBarView;
import com.dalveren.app.ui.actionbox.ActionBoxActivity;
import com.dalveren.app.ui.actionbox.ActionBoxActivityMembersInjector;
import com.dalveren.app.ui.actionbox.actionrequired.ActionRequiredItemView;
import com.dalveren.app.ui.actionbox.actionrequired.RatingShopeePanel;
import com.dalveren.app.ui.actionbox.actionrequired.RatingShopeePanelMembersInjector;
import com.dalveren.app.ui.actionbox2.ActionBoxServiceManager;
import com.dalveren.app.ui.actionbox2.ActionBoxServiceManagerFactory;
import com.dalveren.app.ui.actionbox2.ActionBoxView;
import com.dalveren.app.ui.actionbox2.ActionBoxViewMembersInjector;
import com.dalveren.app.ui.actionbox2.ActionPresenter;
import com.dalveren.app.ui.actionbox2.ActionPresenterFactory;
import com.dalveren.app.ui.actionbox2.presenter.ActionBoxController;
import com.dalveren.app.ui.actionbox2.presenter.ActionBoxPresenterFactory;
import com.dalveren.app.ui.actionbox2.presenter.SellerNotificationPresenter;
import com.dalveren.app.ui.actionbox2.presenter.SellerActionBoxPresenterFactory;
import com.dalveren.app.ui.actionbox2.view.NotificationTab;
import com.dalveren.app.ui.actionbox2.view.NotificationTabMembersInjector;
import com.dalveren.app.ui.actionbox2.view.head.BuyerActionBoxHeaderView;
import com.dalveren.app.ui.actionbox2.view.head.BuyerActionBoxHeaderViewInjector;
import com.dalveren.app.ui.actionbox2.view.head.SellerActionBoxHeaderView;
import com.dalveren.app.ui.actionbox2.view.head.SellerActionBoxHeaderViewInjector;
import com.dalveren.app.ui.actionbox2.view.head.tracking.ActionBoxTrackerImpl;
import com.dalveren.app.ui.actionbox2.view.head.tracking.ActionBoxTrackerInjector;
import com.dalveren.app.ui.activity.ActivityActivity;
import com.dalveren.app.ui.activity.ActivityView;
import com.dalveren.app.ui.activity.ActivityViewInjector;
import com.dalveren.app.ui.base.BaseActionActivity_MembersInjector;
import com.dalveren.app.ui.base.BaseActivity_MembersInjector;
import com.dalveren.app.ui.base.BetterBaseActivity;
import com.dalveren.app.ui.common.AlertBar;
import com.dalveren.app.ui.common.AvatarInjector;
import com.dalveren.app.ui.common.AvatarView;
import com.dalveren.app.ui.common.InfoView;
import com.dalveren.app.ui.common.MaterialTabView;
import com.dalveren.app.ui.common.ProgressIndicator;
import com.dalveren.app.ui.common.ShopCoverView;
import com.dalveren.app.ui.common.ShopCoverViewMembersInjector;
import com.dalveren.app.ui.error.ErrorActivity;
import com.dalveren.app.ui.filepreview.FilePreviewActivity;
import com.dalveren.app.ui.filepreview.FilePreviewPresenter;
import com.dalveren.app.ui.filepreview.FilePreviewView;
import com.dalveren.app.ui.filepreview.FilePreviewViewInjector;
import com.dalveren.app.ui.home.HomeActivity;
import com.dalveren.app.ui.home.HomeActivityMembersInjector;
import com.dalveren.app.ui.home.HomeView;
import com.dalveren.app.ui.home.HomePresenter;
import com.dalveren.app.ui.home.HomeTabHost;
import com.dalveren.app.ui.home.HomeTabMembersInjector;
import com.dalveren.app.ui.home.activity.ActivityHeaderView;
import com.dalveren.app.ui.home.activity.ActivityHeaderViewInjector;
import com.dalveren.app.ui.home.activity.ActivityItemRecyclerHelper;
import com.dalveren.app.ui.home.activity.ActivityItemView;
import com.dalveren.app.ui.home.activity.ActivityItemViewInjector;
import com.dalveren.app.ui.home.activity.ActivityPresenter;
import com.dalveren.app.ui.home.activity.ActivityTabView;
import com.dalveren.app.ui.home.activity.ActivityTabViewInjector;
import com.dalveren.app.ui.home.activity.ImpressionActivityAdapter;
import com.dalveren.app.ui.home.native_home.view.WalletBarMapping;
import com.dalveren.app.ui.home.native_home.view.WalletBarPresenter;
import com.dalveren.app.ui.home.native_home.view.WalletBarView;
import com.dalveren.app.ui.home.native_home.view.WalletBarViewMembersInjector;
import com.dalveren.app.ui.home.react.ReactTabView;
import com.dalveren.app.ui.home.react.ReactTabViewMembersInjector;
import com.dalveren.app.ui.home.tabcontroller.TabController;
import com.dalveren.app.ui.tracklog.TrackLogHelper;
import com.dalveren.app.util.ABTestingConfigManager;
import com.dalveren.app.util.ClientStatsCollector;
import com.dalveren.app.util.ComponentProviderFactory;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.DeepLinkHelper;
import com.dalveren.app.util.FabricClient;
import com.dalveren.app.util.FeatureToggleManager;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.SecondaryFieldInjector;
import com.dalveren.app.util.TimeUtil;
import com.dalveren.app.util.ViewLifecycleObserver;
import com.dalveren.app.util.redirect.AppRedirector;
import com.dalveren.app.util.redirect.RedirectFactory;
import com.dalveren.app.util.shake.ShakeHandler;
import com.dalveren.okretrofit.ApiClientConfig;
import com.dalveren.react.sdk.bridge.modules.ui.contactpicker.ContactPickerHelper;
import com.dalveren.social.instagram.InstagramClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component wiring the home screen's activity-scoped dependencies.
 */
public final class HomeComponentImpl implements HomeComponent {
  /**
   * Like every Provider field of this class, this is assigned in initialize and is null until
   * then. The constructor calls initialize, so the inject and create methods never see it
   * unassigned. This one forwards each get() to ReactComponent.activityIdStoreStore().
   */
  public Provider<ActivityIdStore> activityIdStoreProvider;

  /**
   * Built from store factories plus the activity counter and id store adapters. It is not wrapped
   * in DoubleCheck, so nothing here caches what it returns.
   */
  public Provider<ActivityListHelper> activityListHelperProvider;

  public Provider<ActivityListInteractor> activityListInteractorProvider;

  public Provider<ActionRequiredCounter> actionRequiredCounterProvider;

  public Provider<RatingShopeeStore> ratingShopeeStoreProvider;

  /**
   * Shared by three of the four action box presenter providers. It reads the rating store through
   * ratingShopeeStoreProvider, which must therefore be assigned first in initialize.
   */
  public Provider<ActionBoxCountInteractor> actionBoxCountInteractorProvider;

  public Provider<ActionListInteractor> actionListInteractorProvider;

  public Provider<GetNotiUnreadCountInteractor> getNotiUnreadCountInteractorProvider;

  public Provider<GetNotiFoldersUnreadCountInteractor> getNotiFoldersUnreadCountInteractorProvider;

  /**
   * Despite its name, this supplies ApiClientConfig from ReactComponent.okRetrofit(). Both
   * actionApiProvider and the cached tabRedDotApiProvider are built on top of it.
   */
  public Provider<ApiClientConfig> okRetrofitProvider;

  public Provider<ActionApi> actionApiProvider;

  /**
   * Feeds actionBoxServiceManagerProvider only. The direct path through createActionBoxRepository
   * builds its own ActionBoxBizService and never calls this provider.
   */
  public Provider<ActionBoxBizService> actionBoxBizServiceProvider;

  /**
   * Passed to all four action box presenter providers below, so each presenter built from them
   * gets whatever this unscoped provider returns at that moment.
   */
  public Provider<ActionBoxServiceManager> actionBoxServiceManagerProvider;

  /**
   * Declared as ActionBoxController. injectActionBoxFragment reads it only through
   * DoubleCheck.lazy, so the controller and its interactors are not built until the view asks for
   * them.
   */
  public Provider<ActionBoxController> actionBoxPresenterProvider;

  public Provider<SellerActionProbeInteractor> sellerActionProbeInteractorProvider;

  /**
   * Same construction as actionBoxPresenterProvider, except it uses
   * sellerActionProbeInteractorProvider instead of the probe and activity list interactors.
   */
  public Provider<SellerNotificationPresenter> sellerActionBoxPresenterProvider;

  public Provider<ActionPresenter> actionPresenterProvider;

  /**
   * The fully qualified type is needed because ActionBoxPresenterFactory is imported from the
   * presenter package while this presenter lives in actionbox2.
   */
  public Provider<com.dalveren.app.ui.actionbox2.ActionBoxPresenter> actionBoxClientPresenterProvider;

  public Provider<SearchKeywordsStore> searchKeywordsStoreProvider;

  /**
   * Only used as an input to deviceTrackingInteractorProvider. The inject methods call
   * reactComponent.tracker() directly instead.
   */
  public Provider<Tracker> trackerProvider;

  public Provider<DeviceStore> deviceStoreProvider;

  public Provider<FabricClient> fabricClientProvider;

  /**
   * Holds a UtilInteractor. createHomePresenter wraps it in DoubleCheck.lazy, so it is created
   * only on the presenter's first get().
   */
  public Provider<UtilInteractor> deviceTrackingInteractorProvider;

  public Provider<FeatureToggleManager> featureToggleManagerProvider;

  public Provider<ABTestingConfigManager> abTestingConfigManagerProvider;

  public Provider<InstagramClient> instagramClientProvider;

  public Provider<DeviceListStore> deviceListStoreProvider;

  /**
   * Cached per component instance, so every view, activity and helper injected here shares one
   * com.dalveren.app.util.Navigator. It is a different type from the
   * com.dalveren.navigator.Navigator held in navigator2Provider.
   */
  public Provider<Navigator> navigatorProvider;

  public Provider<ClientStatsCollector> clientStatsSyncManagerProvider;

  /**
   * Cached. Views such as ActionBoxView, ActivityTabView, BottomSheetClient and HomeView all
   * receive the same observer.
   */
  public Provider<ViewLifecycleObserver> viewLifecycleObserverProvider;

  public Provider<NotiSoundConfigStore> notiSoundConfigStoreProvider;

  public Provider<ShakeHandler> shakeHandlerProvider;

  public Provider<NotificationSoundApi> notificationSoundApiProvider;

  public Provider<LoginStore> loginStoreProvider;

  public Provider<TimeUtil> timeUtilProvider;

  public Provider<PermissionRequestStore> permissionRequestStoreProvider;

  /**
   * Cached Context from the ActivityModule. In this class it is consumed only by the ringtone sync
   * interactor.
   */
  public Provider<Context> contextProvider;

  public Provider<PermissionManager> permissionManagerProvider;

  public Provider<SoundPrefStore> soundPrefStoreProvider;

  /**
   * Cached, so ActionBoxView and FilePreviewView receive the same ActionBar object.
   */
  public Provider<ActionBar> actionBarProvider;

  public Provider<NotiSoundConfigSyncInteractor> notiSoundConfigSyncInteractorProvider;

  /**
   * Cached Activity from the module. TabController construction depends on it, so it must be
   * assigned before tabControllerProvider.
   */
  public Provider<Activity> activityProvider;

  public Provider<LongRingtoneApi> longRingtoneApiProvider;

  /**
   * Cached. All activities, several views, ProgressHelper and ReactTabView share one
   * ProgressIndicator per component.
   */
  public Provider<ProgressIndicator> progressIndicatorProvider;

  public Provider<FetchLongRingtoneInteractor> fetchLongRingtoneInteractorProvider;

  public Provider<EventBusWrapper> dataEventBusProvider;

  /**
   * Holds a SplashInteractor that depends on thirteen providers, including the ringtone
   * interactors. HomePresenter reads it lazily, so that whole graph is built only on first use.
   */
  public Provider<SplashInteractor> appSyncInteractorProvider;

  /**
   * Cached AlertBar built from the module and the data event bus adapter.
   */
  public Provider<AlertBar> alertBarProvider;

  /**
   * Cached per component, so HomeView, HomeTabHost and HomePresenter share one TabController even
   * though the presenter and host are built freshly.
   */
  public Provider<TabController> tabControllerProvider;

  public Provider<SettingConfigStore> settingConfigStoreProvider;

  /**
   * Cached. Every GetHomeRedDotInteractor built by createFollowInteractor reuses the same API
   * object.
   */
  public Provider<TabRedDotApi> tabRedDotApiProvider;

  /**
   * Cached page tracker built from the module and the setting config store adapter. It is injected
   * into most activities and views of this component.
   */
  public Provider<PageTracker> pageTrackerProvider;

  /**
   * Forwards to ReactComponent.navigator() and yields the com.dalveren.navigator.Navigator type,
   * as opposed to the local navigatorProvider.
   */
  public Provider<com.dalveren.navigator.Navigator> navigator2Provider;

  /**
   * Unscoped. NavigateHelper receives it through DoubleCheck.lazy, so each helper builds at most
   * one redirector, on first use.
   */
  public Provider<AppRedirector> appRedirectorProvider;

  public Provider<UserInfo> userInfoProvider;

  public Provider<ActionTracker> actionTrackerProvider;

  /**
   * Unscoped provider for DeepLinkHelper built from six providers. HomeActivity does not use it;
   * it gets its helper from createDeepLinkHelper instead.
   */
  public Provider<DeepLinkHelper> deepLinkHelperProvider;

  public Provider<RegionConfigStore> regionConfigStoreProvider;

  public Provider<RegionConfig> regionConfigProvider;

  public Provider<UiStatusStore> uiStatusStoreProvider;

  /**
   * Cached LifecycleRegistrar shared by ActionBoxView and ActivityTabView.
   */
  public Provider<LifecycleRegistrar> lifecycleRegistrarProvider;

  public Provider<ActionIdListStore> actionIdListStoreProvider;

  public Provider<GetProbeActionInteractor> getProbeActionInteractorProvider;

  public Provider<ActivityCounter> activityCounterProvider;

  /**
   * Source of every dependency this component does not build itself. Each direct call on it is
   * wrapped in Preconditions.checkNotNull, which throws NullPointerException with the given
   * message if it returns null.
   */
  public final ReactComponent reactComponent;

  /**
   * Stores reactComponentParam before calling initialize, so the field is set by the time any
   * inject or create method can be called.
   */
  public HomeComponentImpl(ActivityModule activityModuleParam, HomeModule homeModuleParam,
      ReactComponent reactComponentParam) {
    this.reactComponent = reactComponentParam;
    initialize(activityModuleParam, homeModuleParam, reactComponentParam);
  }

  /**
   * Entry point for construction. The returned builder enforces that activityModule and
   * reactComponent are set before build().
   */
  public static HomeComponentBuilder builder() {
    return new HomeComponentBuilder();
  }

  @CanIgnoreReturnValue
  public final ActionBoxTrackerImpl injectActionBoxTracker(ActionBoxTrackerImpl instance) {
    ActionBoxTrackerInjector.injectTracker(instance, pageTrackerProvider.get());
    return instance;
  }

  /**
   * The presenter setters receive Lazy wrappers instead of objects. Each Lazy builds its presenter
   * once, on its first get(), then caches it. Injecting two ActionBoxViews therefore creates two
   * Lazy wrappers per presenter type and up to two controllers, while both views share the cached
   * navigator, action bar and progress indicator.
   */
  @CanIgnoreReturnValue
  public final ActionBoxView injectActionBoxFragment(ActionBoxView instance) {
    // The helper slot gets the cached local Navigator, while the next setter gets ReactComponent's
    // navigator of the other Navigator type.
    ActionBoxViewMembersInjector.setHelperUtil(instance, navigatorProvider.get());
    ActionBoxViewMembersInjector.setNavigator(instance,
        Preconditions.checkNotNull(reactComponent.navigator(), "Cannot return null from a non-@Nullable component method"));
    ActionBoxViewMembersInjector.setSettingConfigStore(instance,
        Preconditions.checkNotNull(reactComponent.settingConfigStore(), "Cannot return null from a non-@Nullable component method"));
    ActionBoxViewMembersInjector.setActivity(instance, activityProvider.get());
    ActionBoxViewMembersInjector.setActionBar(instance, actionBarProvider.get());
    ActionBoxViewMembersInjector.setLoadingHelper(instance, progressIndicatorProvider.get());
    ActionBoxViewMembersInjector.setPresenterAttacher(instance, viewLifecycleObserverProvider.get());
    ActionBoxViewMembersInjector.setActivityCounter(instance,
        Preconditions.checkNotNull(reactComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
    ActionBoxViewMembersInjector.setMeCounter(instance,
        Preconditions.checkNotNull(reactComponent.meCounter(), "Cannot return null from a non-@Nullable component method"));
    ActionBoxViewMembersInjector.setActionRequiredCounter(instance,
        Preconditions.checkNotNull(reactComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
    // Both the action store here and the notification store below are filled from
    // provideActionIdListStore(), in two separate calls.
    ActionBoxViewMembersInjector.setActionStore(instance,
        Preconditions.checkNotNull(reactComponent.provideActionIdListStore(), "Cannot return null from a non-@Nullable component method"));
    ActionBoxViewMembersInjector.setLocalStore(instance,
        Preconditions.checkNotNull(reactComponent.activityIdStoreStore(), "Cannot return null from a non-@Nullable component method"));
    ActionBoxViewMembersInjector.setTrackingManager(instance,
        Preconditions.checkNotNull(reactComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
    // A new LoginSession is created for each injection instead of coming from a provider.
    ActionBoxViewMembersInjector.setSessionManager(instance, new LoginSession());
    ActionBoxViewMembersInjector.setNotificationStore(instance,
        Preconditions.checkNotNull(reactComponent.provideActionIdListStore(), "Cannot return null from a non-@Nullable component method"));
    ActionBoxViewMembersInjector.setTrackingV3Tracker(instance, pageTrackerProvider.get());
    ActionBoxViewMembersInjector.setContentStore(instance,
        Preconditions.checkNotNull(reactComponent.forbiddenZoneStore(), "Cannot return null from a non-@Nullable component method"));
    ActionBoxViewMembersInjector.setLifecycleHelper(instance, lifecycleRegistrarProvider.get());
    // DoubleCheck.lazy over an unscoped provider defers construction of the controller and its
    // eight input providers until the view first calls get().
    ActionBoxViewMembersInjector.setPresenterProvider(instance, DoubleCheck.lazy(actionBoxPresenterProvider));
    ActionBoxViewMembersInjector.setPresenterGroupProvider(instance, DoubleCheck.lazy(sellerActionBoxPresenterProvider));
    ActionBoxViewMembersInjector.setDefaultPresenterProvider(instance, DoubleCheck.lazy(actionPresenterProvider));
    ActionBoxViewMembersInjector.setClientPresenterProvider(instance, DoubleCheck.lazy(actionBoxClientPresenterProvider));
    ActionBoxViewMembersInjector.setUserInfo(instance,
        Preconditions.checkNotNull(reactComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Interface entry point that discards the instance returned by injectBuyerHeaderView.
   */
  @Override
  public void injectBuyerHeader(BuyerActionBoxHeaderView buyerHeader) {
    injectBuyerHeaderView(buyerHeader);
  }

  /**
   * The router slot is filled with the cached local Navigator.
   */
  @CanIgnoreReturnValue
  public final ActivityItemView injectActivityItemView(ActivityItemView instance) {
    ActivityItemViewInjector.injectRouter(instance, navigatorProvider.get());
    return instance;
  }

  /**
   * Fills the BaseActivity fields first and then the BaseActionActivity fields. ErrorActivity,
   * FilePreviewActivity and ActionBoxActivity are filled with the same sequence.
   */
  @CanIgnoreReturnValue
  public final ActivityActivity injectActivityActivity(ActivityActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance,
        Preconditions.checkNotNull(reactComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUIEventBus(instance,
        Preconditions.checkNotNull(reactComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMLifeCycleManager(instance,
        Preconditions.checkNotNull(reactComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMProgress(instance, progressIndicatorProvider.get());
    BaseActivity_MembersInjector.injectMTracker(instance,
        Preconditions.checkNotNull(reactComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUser(instance,
        Preconditions.checkNotNull(reactComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    // The same cached AlertBar is injected again for the BaseActionActivity field, so both fields
    // refer to one object.
    BaseActivity_MembersInjector.injectMAlertBar(instance, alertBarProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance,
        Preconditions.checkNotNull(reactComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMActionTracker(instance,
        Preconditions.checkNotNull(reactComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMBiTrackerV3(instance, pageTrackerProvider.get());
    BaseActivity_MembersInjector.injectMLoginStore(instance,
        Preconditions.checkNotNull(reactComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActionCounter(instance,
        Preconditions.checkNotNull(reactComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActivityCounter(instance,
        Preconditions.checkNotNull(reactComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMAlertBar(instance, alertBarProvider.get());
    // InfoView and TrackLogHelper are built anew for each activity, each around loginStore().
    BaseActionActivity_MembersInjector.injectMInfoView(instance, createInfoView());
    BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, createTrackLogHelper());
    return instance;
  }

  /**
   * Gives the header the cached local Navigator and ReactComponent's UI event bus.
   */
  @CanIgnoreReturnValue
  public final ActivityHeaderView injectActivityHeaderView(ActivityHeaderView instance) {
    ActivityHeaderViewInjector.injectNavigator(instance, navigatorProvider.get());
    ActivityHeaderViewInjector.injectUiEventBus(instance,
        Preconditions.checkNotNull(reactComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each call builds a fresh ImpressionActivityAdapter and a fresh ActivityPresenter, including
   * the presenter's whole action box chain, while the progress indicator, navigator, activity,
   * observer, page tracker and registrar are the shared cached instances.
   */
  @CanIgnoreReturnValue
  public final ActivityTabView injectActivityTabView(ActivityTabView instance) {
    ActivityTabViewInjector.injectAdapter(instance, createImpressionAdapter());
    ActivityTabViewInjector.injectPresenter(instance, createActivityPresenter());
    ActivityTabViewInjector.injectProgress(instance, progressIndicatorProvider.get());
    ActivityTabViewInjector.injectNavigator(instance, navigatorProvider.get());
    ActivityTabViewInjector.injectActivity(instance, activityProvider.get());
    ActivityTabViewInjector.injectViewLifecycleObserver(instance, viewLifecycleObserverProvider.get());
    ActivityTabViewInjector.injectActivityCounter(instance,
        Preconditions.checkNotNull(reactComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
    ActivityTabViewInjector.injectPageTracker(instance, pageTrackerProvider.get());
    ActivityTabViewInjector.injectLifecycleRegistrar(instance, lifecycleRegistrarProvider.get());
    return instance;
  }

  /**
   * Builds a new ActionBoxBizService on every call, with its own ActionGroupStore,
   * ActionContentStore objects and a new ActionApi. The counters, event bus and id list store come
   * from ReactComponent. Arguments are positional, so their order must match the constructor.
   */
  public final ActionBoxBizService createActionBoxRepository() {
    return new ActionBoxBizService(
        Preconditions.checkNotNull(reactComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(reactComponent.provideActionIdListStore(), "Cannot return null from a non-@Nullable component method"),
        new ActionGroupStore(),
        new ActionContentStore(),
        Preconditions.checkNotNull(reactComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"),
        new ActionContentStore(),
        Preconditions.checkNotNull(reactComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"),
        createActionBoxApi()
    );
  }

  /**
   * The only field set is the page tracker, the cached per-component instance.
   */
  @CanIgnoreReturnValue
  public final ActivityView injectActivityViewMembers(ActivityView instance) {
    ActivityViewInjector.injectTracker(instance, pageTrackerProvider.get());
    return instance;
  }

  /**
   * The profile router slot receives the cached local Navigator.
   */
  @CanIgnoreReturnValue
  public final AvatarView injectAvatarView(AvatarView instance) {
    AvatarInjector.injectProfileRouter(instance, navigatorProvider.get());
    return instance;
  }

  /**
   * Creates a new ActionApi around reactComponent.okRetrofit() on every call. It does not go
   * through actionApiProvider.
   */
  public final ActionApi createActionBoxApi() {
    return new ActionApi(
        Preconditions.checkNotNull(reactComponent.okRetrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Fills only the BaseActivity fields. BetterBaseActivity receives no BaseActionActivity
   * counters, InfoView or TrackLogHelper.
   */
  @CanIgnoreReturnValue
  public final BetterBaseActivity injectBaseActivity(BetterBaseActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance,
        Preconditions.checkNotNull(reactComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUIEventBus(instance,
        Preconditions.checkNotNull(reactComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMLifeCycleManager(instance,
        Preconditions.checkNotNull(reactComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMProgress(instance, progressIndicatorProvider.get());
    BaseActivity_MembersInjector.injectMTracker(instance,
        Preconditions.checkNotNull(reactComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUser(instance,
        Preconditions.checkNotNull(reactComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMAlertBar(instance, alertBarProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance,
        Preconditions.checkNotNull(reactComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMActionTracker(instance,
        Preconditions.checkNotNull(reactComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMBiTrackerV3(instance, pageTrackerProvider.get());
    BaseActivity_MembersInjector.injectMLoginStore(instance,
        Preconditions.checkNotNull(reactComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Interface entry point that discards the ActivityTabView returned by injectActivityTabView.
   */
  @Override
  public void injectActivityTab(ActivityTabView view) {
    injectActivityTabView(view);
  }

  /**
   * Interface entry point that discards the view returned by injectActionBoxFragment.
   */
  @Override
  public void injectActionBox(ActionBoxView actionBoxView2) {
    injectActionBoxFragment(actionBoxView2);
  }

  /**
   * Each client gets its own UiHelper, and with it its own SettingsStoreInteractor and
   * SettingsStore, while the lifecycle observer is the shared cached one.
   */
  @CanIgnoreReturnValue
  public final BottomSheetClient injectBottomSheetClient(BottomSheetClient instance) {
    BottomSheetClientInjector.injectUiHelper(instance, createUiHelper());
    BottomSheetClientInjector.injectViewLifecycleObserver(instance, viewLifecycleObserverProvider.get());
    BottomSheetClientInjector.injectSettingConfigStore(instance,
        Preconditions.checkNotNull(reactComponent.settingConfigStore(), "Cannot return null from a non-@Nullable component method"));
    BottomSheetClientInjector.injectTracker(instance,
        Preconditions.checkNotNull(reactComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
    BottomSheetClientInjector.injectUserInfo(instance,
        Preconditions.checkNotNull(reactComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Interface entry point that discards the view returned by injectWalletBarView.
   */
  @Override
  public void injectWalletBar(WalletBarView view) {
    injectWalletBarView(view);
  }

  /**
   * The buyer header receives more than the seller header: it also gets the activity counter,
   * activity id store and cached Activity besides the action counter, action id list store and UI
   * event bus.
   */
  @CanIgnoreReturnValue
  public final BuyerActionBoxHeaderView injectBuyerHeaderView(BuyerActionBoxHeaderView instance) {
    BuyerActionBoxHeaderViewInjector.injectNavigator(instance, navigatorProvider.get());
    BuyerActionBoxHeaderViewInjector.injectActionRequiredCounter(instance,
        Preconditions.checkNotNull(reactComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
    BuyerActionBoxHeaderViewInjector.injectActivityCounter(instance,
        Preconditions.checkNotNull(reactComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
    BuyerActionBoxHeaderViewInjector.injectActionIdListStore(instance,
        Preconditions.checkNotNull(reactComponent.provideActionIdListStore(), "Cannot return null from a non-@Nullable component method"));
    BuyerActionBoxHeaderViewInjector.injectActivityIdStore(instance,
        Preconditions.checkNotNull(reactComponent.activityIdStoreStore(), "Cannot return null from a non-@Nullable component method"));
    BuyerActionBoxHeaderViewInjector.injectUiEventBus(instance,
        Preconditions.checkNotNull(reactComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    BuyerActionBoxHeaderViewInjector.injectActivity(instance, activityProvider.get());
    return instance;
  }

  /**
   * Interface entry point that discards the view returned by injectSellerHeaderView.
   */
  @Override
  public void injectSellerHeader(SellerActionBoxHeaderView sellerHeader) {
    injectSellerHeaderView(sellerHeader);
  }

  /**
   * Sets a single field, the contact friend manager from ReactComponent. A null from it raises
   * NullPointerException here.
   */
  @CanIgnoreReturnValue
  public final ContactManagerHelper injectContactManagerHelper(ContactManagerHelper instance) {
    ContactManagerHelper_MembersInjector.injectManager(instance,
        Preconditions.checkNotNull(reactComponent.contactFriendManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The interface calls this content, but the instance is an ActivityHeaderView and goes to
   * injectActivityHeaderView.
   */
  @Override
  public void injectActivityContent(ActivityHeaderView view) {
    injectActivityHeaderView(view);
  }

  /**
   * Each helper gets its own SaveImageInteractor from createSaveImageInteractor.
   */
  @CanIgnoreReturnValue
  public final EmailHelper injectEmailHelper(EmailHelper instance) {
    EmailHelper_MembersInjector.injectMSaveImageInteractor(instance, createSaveImageInteractor());
    return instance;
  }

  /**
   * Same field sequence as injectActivityActivity, so an error screen carries the full
   * BaseActionActivity set, including a fresh InfoView and TrackLogHelper.
   */
  @CanIgnoreReturnValue
  public final ErrorActivity injectErrorActivity(ErrorActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance,
        Preconditions.checkNotNull(reactComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUIEventBus(instance,
        Preconditions.checkNotNull(reactComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMLifeCycleManager(instance,
        Preconditions.checkNotNull(reactComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMProgress(instance, progressIndicatorProvider.get());
    BaseActivity_MembersInjector.injectMTracker(instance,
        Preconditions.checkNotNull(reactComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUser(instance,
        Preconditions.checkNotNull(reactComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMAlertBar(instance, alertBarProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance,
        Preconditions.checkNotNull(reactComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMActionTracker(instance,
        Preconditions.checkNotNull(reactComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMBiTrackerV3(instance, pageTrackerProvider.get());
    BaseActivity_MembersInjector.injectMLoginStore(instance,
        Preconditions.checkNotNull(reactComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActionCounter(instance,
        Preconditions.checkNotNull(reactComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActivityCounter(instance,
        Preconditions.checkNotNull(reactComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMAlertBar(instance, alertBarProvider.get());
    BaseActionActivity_MembersInjector.injectMInfoView(instance, createInfoView());
    BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, createTrackLogHelper());
    return instance;
  }

  /**
   * Same field sequence as injectActivityActivity. FilePreviewActivity's own view is filled
   * separately through injectFilePreviewFragment.
   */
  @CanIgnoreReturnValue
  public final FilePreviewActivity injectFilePreviewActivity(FilePreviewActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance,
        Preconditions.checkNotNull(reactComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUIEventBus(instance,
        Preconditions.checkNotNull(reactComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMLifeCycleManager(instance,
        Preconditions.checkNotNull(reactComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMProgress(instance, progressIndicatorProvider.get());
    BaseActivity_MembersInjector.injectMTracker(instance,
        Preconditions.checkNotNull(reactComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUser(instance,
        Preconditions.checkNotNull(reactComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMAlertBar(instance, alertBarProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance,
        Preconditions.checkNotNull(reactComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMActionTracker(instance,
        Preconditions.checkNotNull(reactComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMBiTrackerV3(instance, pageTrackerProvider.get());
    BaseActivity_MembersInjector.injectMLoginStore(instance,
        Preconditions.checkNotNull(reactComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActionCounter(instance,
        Preconditions.checkNotNull(reactComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActivityCounter(instance,
        Preconditions.checkNotNull(reactComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMAlertBar(instance, alertBarProvider.get());
    BaseActionActivity_MembersInjector.injectMInfoView(instance, createInfoView());
    BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, createTrackLogHelper());
    return instance;
  }

  /**
   * Composes the direct action box chain. Each call runs createActionBoxRepository and thus
   * createActionBoxApi, so every caller gets an unshared manager, service and API.
   */
  public final ActionBoxServiceManager createActionBoxController() {
    return new ActionBoxServiceManager(
        createActionBoxRepository(),
        Preconditions.checkNotNull(reactComponent.settingConfigStore(), "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Each call builds a new FilePreviewPresenter, and with it a new FileDownloadInteractor. The
   * observer, action bar, activity and progress indicator are the cached ones.
   */
  @CanIgnoreReturnValue
  public final FilePreviewView injectFilePreviewFragment(FilePreviewView instance) {
    FilePreviewViewInjector.injectUtils(instance, viewLifecycleObserverProvider.get());
    FilePreviewViewInjector.injectPresenter(instance, createFilePreviewPresenter());
    FilePreviewViewInjector.injectActionBar(instance, actionBarProvider.get());
    FilePreviewViewInjector.injectActivity(instance, activityProvider.get());
    // The uiHelper slot is filled with the cached ProgressIndicator, the same one the activities
    // receive.
    FilePreviewViewInjector.injectUiHelper(instance, progressIndicatorProvider.get());
    return instance;
  }

  /**
   * Fills the BaseActivity fields but none of the BaseActionActivity ones, then the HomeActivity
   * fields. ReactComponent is called once per field, so loginStore(), uiEventBus() and
   * actionTracker() are each requested twice.
   */
  @CanIgnoreReturnValue
  public final HomeActivity injectHomeActivity(HomeActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance,
        Preconditions.checkNotNull(reactComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUIEventBus(instance,
        Preconditions.checkNotNull(reactComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMLifeCycleManager(instance,
        Preconditions.checkNotNull(reactComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMProgress(instance, progressIndicatorProvider.get());
    BaseActivity_MembersInjector.injectMTracker(instance,
        Preconditions.checkNotNull(reactComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUser(instance,
        Preconditions.checkNotNull(reactComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMAlertBar(instance, alertBarProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance,
        Preconditions.checkNotNull(reactComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMActionTracker(instance,
        Preconditions.checkNotNull(reactComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMBiTrackerV3(instance, pageTrackerProvider.get());
    BaseActivity_MembersInjector.injectMLoginStore(instance,
        Preconditions.checkNotNull(reactComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
    // The commonUtils slot gets the cached local Navigator, while the navigator slot below gets
    // ReactComponent's navigator of the other type.
    HomeActivityMembersInjector.injectCommonUtils(instance, navigatorProvider.get());
    HomeActivityMembersInjector.injectNavigator(instance,
        Preconditions.checkNotNull(reactComponent.navigator(), "Cannot return null from a non-@Nullable component method"));
    HomeActivityMembersInjector.injectUserStore(instance,
        Preconditions.checkNotNull(reactComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
    // createDeepLinkHelper builds a new helper for each HomeActivity and fills its secondary
    // fields before the activity receives it.
    HomeActivityMembersInjector.injectNetworkHelper(instance, createDeepLinkHelper());
    HomeActivityMembersInjector.injectTracker(instance,
        Preconditions.checkNotNull(reactComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
    HomeActivityMembersInjector.injectCommonHelper(instance,
        Preconditions.checkNotNull(reactComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    // Cached PermissionManager, also handed to LocationModuleHelper and returned by
    // permissionProvider().
    HomeActivityMembersInjector.injectPermissionHelper(instance, permissionManagerProvider.get());
    HomeActivityMembersInjector.injectTrackingV3(instance, pageTrackerProvider.get());
    HomeActivityMembersInjector.injectActivityTracker(instance,
        Preconditions.checkNotNull(reactComponent.activityTracker(), "Cannot return null from a non-@Nullable component method"));
    HomeActivityMembersInjector.injectLocalSettings(instance,
        Preconditions.checkNotNull(reactComponent.featureToggleManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void injectHomeScreen(HomeActivity homeActivity) {
    injectHomeActivity(homeActivity);
  }

  /**
   * The fragment, its HomeTabHost and its HomePresenter all receive the same TabController,
   * because tabControllerProvider is cached. Creating the presenter here also builds an
   * AppUpgradeHelper and several interactors for each fragment.
   */
  @CanIgnoreReturnValue
  public final HomeView injectHomeFragment(HomeView instance) {
    HomeTabMembersInjector.injectActivity(instance, activityProvider.get());
    HomeTabMembersInjector.injectUserInfo(instance,
        Preconditions.checkNotNull(reactComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    // createHomePresenter reads tabControllerProvider, as do createHomeTabHelper and the injection
    // below. Because that provider is cached, the order of these three steps does not affect which
    // TabController they see.
    HomeTabMembersInjector.injectPresenter(instance, createHomePresenter());
    HomeTabMembersInjector.injectTabAdapter(instance, createHomeTabHelper());
    HomeTabMembersInjector.injectNavigator(instance, navigatorProvider.get());
    HomeTabMembersInjector.injectLifecycleHelper(instance, viewLifecycleObserverProvider.get());
    HomeTabMembersInjector.injectTrackingHelper(instance,
        Preconditions.checkNotNull(reactComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
    HomeTabMembersInjector.injectSettingConfigStore(instance,
        Preconditions.checkNotNull(reactComponent.settingConfigStore(), "Cannot return null from a non-@Nullable component method"));
    HomeTabMembersInjector.injectTabTracker(instance,
        Preconditions.checkNotNull(reactComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
    HomeTabMembersInjector.injectTrackingV3(instance, pageTrackerProvider.get());
    HomeTabMembersInjector.injectMeCounter(instance,
        Preconditions.checkNotNull(reactComponent.meCounter(), "Cannot return null from a non-@Nullable component method"));
    HomeTabMembersInjector.injectChatBadgeStore(instance,
        Preconditions.checkNotNull(reactComponent.chatBadgeStore(), "Cannot return null from a non-@Nullable component method"));
    HomeTabMembersInjector.injectTabsController(instance, tabControllerProvider.get());
    HomeTabMembersInjector.injectEventPoster(instance,
        Preconditions.checkNotNull(reactComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    HomeTabMembersInjector.injectFeatureToggle(instance,
        Preconditions.checkNotNull(reactComponent.featureToggleManager(), "Cannot return null from a non-@Nullable component method"));
    HomeTabMembersInjector.injectMallTabPopupStore(instance,
        Preconditions.checkNotNull(reactComponent.toolTipStore(), "Cannot return null from a non-@Nullable component method"));
    HomeTabMembersInjector.injectFollowCounter(instance,
        Preconditions.checkNotNull(reactComponent.followCounter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each ImageManagerHelper gets its own SaveImageInteractor, built the same way as for
   * EmailHelper.
   */
  @CanIgnoreReturnValue
  public final ImageManagerHelper injectImageManagerHelper(ImageManagerHelper instance) {
    ImageManagerHelper_MembersInjector.injectMSaveImageInteractor(instance, createSaveImageInteractor());
    return instance;
  }

  /**
   * Receives the cached PermissionManager, so permission state kept in it is shared with
   * HomeActivity within this component.
   */
  @CanIgnoreReturnValue
  public final LocationModuleHelper injectLocationModuleHelper(LocationModuleHelper instance) {
    LocationModuleHelper_MembersInjector.injectPermissionHandler(instance, permissionManagerProvider.get());
    LocationModuleHelper_MembersInjector.injectSettingConfigStore(instance,
        Preconditions.checkNotNull(reactComponent.settingConfigStore(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * All three fields are Lazy. The redirector and deep link helper come from unscoped providers
   * and are built on first get(). The navigator Lazy resolves to the cached navigator instance.
   */
  @CanIgnoreReturnValue
  public final NavigateHelper injectNavigateHelper(NavigateHelper instance) {
    NavigateHelper_MembersInjector.injectMAppRedirector(instance, DoubleCheck.lazy(appRedirectorProvider));
    NavigateHelper_MembersInjector.injectMRedirectHelper(instance, DoubleCheck.lazy(deepLinkHelperProvider));
    NavigateHelper_MembersInjector.injectMNavigator(instance, DoubleCheck.lazy(navigatorProvider));
    return instance;
  }

  /**
   * Fills counters, stores and the user from ReactComponent, plus the cached page tracker. No
   * objects are created here.
   */
  @CanIgnoreReturnValue
  public final NotificationTab injectNotificationTabMembers(NotificationTab instance) {
    NotificationTabMembersInjector.injectActivityCounter(instance,
        Preconditions.checkNotNull(reactComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
    NotificationTabMembersInjector.injectActionRequiredCounter(instance,
        Preconditions.checkNotNull(reactComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
    NotificationTabMembersInjector.injectActionBoxStore(instance,
        Preconditions.checkNotNull(reactComponent.provideActionIdListStore(), "Cannot return null from a non-@Nullable component method"));
    NotificationTabMembersInjector.injectActivityStore(instance,
        Preconditions.checkNotNull(reactComponent.activityIdStoreStore(), "Cannot return null from a non-@Nullable component method"));
    NotificationTabMembersInjector.injectUserInfo(instance,
        Preconditions.checkNotNull(reactComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    NotificationTabMembersInjector.injectTracker(instance, pageTrackerProvider.get());
    return instance;
  }

  /**
   * Builds the helper with fresh item, detail and settings stores. The counter and id store come
   * from ReactComponent, so those two are whatever instances it returns.
   */
  public final ActivityListHelper createActivityHelper() {
    return new ActivityListHelper(
        new ActivityItemStore(),
        new ItemDetailStore(),
        new SettingsStore(),
        Preconditions.checkNotNull(reactComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(reactComponent.activityIdStoreStore(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The progress slot receives the cached ProgressIndicator, so this helper and the activities
   * drive one indicator.
   */
  @CanIgnoreReturnValue
  public final ProgressHelper injectProgressHelper(ProgressHelper instance) {
    ProgressHelper_MembersInjector.injectMProgress(instance, progressIndicatorProvider.get());
    return instance;
  }

  /**
   * Takes the rating panel type despite the method name. It gets the cached navigator, the rating
   * store, the UI event bus and a fresh UpdateRatingStatusInteractor.
   */
  @CanIgnoreReturnValue
  public final RatingShopeePanel injectActionRequiredView(RatingShopeePanel instance) {
    RatingShopeePanelMembersInjector.injectActionHandler(instance, navigatorProvider.get());
    RatingShopeePanelMembersInjector.injectShopStore(instance,
        Preconditions.checkNotNull(reactComponent.ratingShopeeStore(), "Cannot return null from a non-@Nullable component method"));
    RatingShopeePanelMembersInjector.injectDataHelper(instance,
        Preconditions.checkNotNull(reactComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    RatingShopeePanelMembersInjector.injectRatingInteractor(instance, createRatingInteractor());
    return instance;
  }

  /**
   * Interface entry point that discards the instance returned by injectActivityActivity.
   */
  @Override
  public void injectActivityScreen(ActivityActivity activity) {
    injectActivityActivity(activity);
  }

  /**
   * Interface entry point for the notification tab; delegates to injectNotificationTabMembers.
   */
  @Override
  public void injectNotificationTab(NotificationTab notificationTab) {
    injectNotificationTabMembers(notificationTab);
  }

  /**
   * Every value except the cached progress indicator comes straight from ReactComponent, each
   * through a checkNotNull that throws on null.
   */
  @CanIgnoreReturnValue
  public final ReactTabView injectReactTabView(ReactTabView instance) {
    ReactTabViewMembersInjector.injectReactApplication(instance,
        Preconditions.checkNotNull(reactComponent.reactApplication(), "Cannot return null from a non-@Nullable component method"));
    ReactTabViewMembersInjector.injectReactService(instance,
        Preconditions.checkNotNull(reactComponent.reactConfig(), "Cannot return null from a non-@Nullable component method"));
    ReactTabViewMembersInjector.injectUiHelper(instance, progressIndicatorProvider.get());
    ReactTabViewMembersInjector.injectStore(instance,
        Preconditions.checkNotNull(reactComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
    ReactTabViewMembersInjector.injectFirebaseTracker(instance,
        Preconditions.checkNotNull(reactComponent.bundleLoadTracker(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the action tracker and login store on a DeepLinkHelper that was already constructed.
   * createDeepLinkHelper calls this right after construction.
   */
  @CanIgnoreReturnValue
  public final DeepLinkHelper injectDeepLinkHelper(DeepLinkHelper instance) {
    SecondaryFieldInjector.injectActionTracker(instance,
        Preconditions.checkNotNull(reactComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
    SecondaryFieldInjector.injectLoginStore(instance,
        Preconditions.checkNotNull(reactComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Interface entry point for the error screen; delegates to injectErrorActivity.
   */
  @Override
  public void inject(ErrorActivity errorActivity) {
    injectErrorActivity(errorActivity);
  }

  /**
   * Each ActionBarView gets its own ActionBarPresenter, built around the UI event bus, while the
   * lifecycle observer and navigator are shared.
   */
  @CanIgnoreReturnValue
  public final ActionBarView injectActionBar(ActionBarView instance) {
    ActionBarMembersInjector.injectUiEventBusHelper(instance,
        Preconditions.checkNotNull(reactComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    ActionBarMembersInjector.injectLifecycleObserver(instance, viewLifecycleObserverProvider.get());
    ActionBarMembersInjector.injectPresenter(instance, createActionBarPresenter());
    ActionBarMembersInjector.injectNavigator(instance, navigatorProvider.get());
    ActionBarMembersInjector.injectFeatureToggleManager(instance,
        Preconditions.checkNotNull(reactComponent.featureToggleManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each call builds an independent chain: a list interactor with its helper and stores, a banner
   * interactor, two notification count interactors, a new LoginSession and a full
   * ActionBoxServiceManager with service and API. Two ActivityTabView injections therefore produce
   * two unshared chains.
   */
  public final ActivityPresenter createActivityPresenter() {
    return new ActivityPresenter(
        Preconditions.checkNotNull(reactComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(reactComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"),
        createActivityListInteractor(),
        createBannerInteractor(),
        Preconditions.checkNotNull(reactComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"),
        new LoginSession(),
        createNotiInteractor(),
        createActionNotiInteractor(),
        createActionBoxController());
  }

  /**
   * Unlike the buyer header, this receives only the navigator, action required counter, action id
   * list store and UI event bus.
   */
  @CanIgnoreReturnValue
  public final SellerActionBoxHeaderView injectSellerHeaderView(SellerActionBoxHeaderView instance) {
    SellerActionBoxHeaderViewInjector.injectNavigator(instance, navigatorProvider.get());
    SellerActionBoxHeaderViewInjector.injectActionRequiredCounter(instance,
        Preconditions.checkNotNull(reactComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
    SellerActionBoxHeaderViewInjector.injectActionIdListStore(instance,
        Preconditions.checkNotNull(reactComponent.provideActionIdListStore(), "Cannot return null from a non-@Nullable component method"));
    SellerActionBoxHeaderViewInjector.injectUiEventBus(instance,
        Preconditions.checkNotNull(reactComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The rating and search keyword stores are passed as Lazy, so ReactComponent is asked for them
   * only when AppUpgradeHelper first calls get(); later get() calls return that first result.
   */
  public final AppUpgradeHelper createAppManager() {
    return new AppUpgradeHelper(
        Preconditions.checkNotNull(reactComponent.settingConfigStore(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(reactComponent.chatCounter(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(reactComponent.chatBadgeStore(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(reactComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"),
        DoubleCheck.lazy(ratingShopeeStoreProvider),
        DoubleCheck.lazy(searchKeywordsStoreProvider)
    );
  }

  /**
   * Sets the share config store and the logged-in user, both from ReactComponent.
   */
  @CanIgnoreReturnValue
  public final ShareModuleHelper injectShareModuleHelper(ShareModuleHelper instance) {
    ShareModuleHelper_MembersInjector.injectMShareConfig(instance,
        Preconditions.checkNotNull(reactComponent.shareConfigStore(), "Cannot return null from a non-@Nullable component method"));
    ShareModuleHelper_MembersInjector.injectMUser(instance,
        Preconditions.checkNotNull(reactComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Pairs the UI event bus with a fresh SettingsStoreInteractor, and so a fresh SettingsStore, on
   * every call.
   */
  public final UiHelper createUiHelper() {
    return new UiHelper(
        Preconditions.checkNotNull(reactComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"),
        createSettingsStoreInteractor()
    );
  }

  /**
   * The video handler slot receives the cached local Navigator.
   */
  @CanIgnoreReturnValue
  public final ShopCoverView injectShopCoverView(ShopCoverView instance) {
    ShopCoverViewMembersInjector.injectSettingStore(instance,
        Preconditions.checkNotNull(reactComponent.settingConfigStore(), "Cannot return null from a non-@Nullable component method"));
    ShopCoverViewMembersInjector.injectVideoHandler(instance, navigatorProvider.get());
    return instance;
  }

  /**
   * Interface entry point for the activity page; delegates to injectActivityViewMembers.
   */
  @Override
  public void injectActivityView(ActivityView activityView) {
    injectActivityViewMembers(activityView);
  }

  /**
   * Needs ReactComponent's okHttpClient as well as the data event bus. A new interactor is created
   * on each call.
   */
  public final FileDownloadInteractor createFileDownloadInteractor() {
    return new FileDownloadInteractor(
        Preconditions.checkNotNull(reactComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(reactComponent.okHttpClient(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Sets the cached local Navigator and the setting config store.
   */
  @CanIgnoreReturnValue
  public final VideoPlayerModuleHelper injectVideoPlayerModuleHelper(VideoPlayerModuleHelper instance) {
    VideoPlayerModuleHelper_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
    VideoPlayerModuleHelper_MembersInjector.injectMConfig(instance,
        Preconditions.checkNotNull(reactComponent.settingConfigStore(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each presenter gets its own FileDownloadInteractor.
   */
  public final FilePreviewPresenter createFilePreviewPresenter() {
    return new FilePreviewPresenter(createFileDownloadInteractor());
  }

  /**
   * The only field is a fresh WalletBarPresenter from createWalletPresenter.
   */
  @CanIgnoreReturnValue
  public final WalletBarView injectWalletBarView(WalletBarView instance) {
    WalletBarViewMembersInjector.injectPresenter(instance, createWalletPresenter());
    return instance;
  }

  /**
   * Interface entry point that discards the view returned by injectShopCoverView.
   */
  @Override
  public void injectInto(ShopCoverView shopCoverView) {
    injectShopCoverView(shopCoverView);
  }

  /**
   * Each call creates a new ActivityListHelper through createActivityHelper, so list state held in
   * its stores is not shared between interactors.
   */
  public final ActivityListInteractor createActivityListInteractor() {
    return new ActivityListInteractor(
        Preconditions.checkNotNull(reactComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"),
        createActivityHelper());
  }

  /**
   * Combines the data event bus, the follow counter and the cached TabRedDotApi. Only the API
   * object is shared between interactors built here.
   */
  public final GetHomeRedDotInteractor createFollowInteractor() {
    return new GetHomeRedDotInteractor(
        Preconditions.checkNotNull(reactComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(reactComponent.followCounter(), "Cannot return null from a non-@Nullable component method"),
        tabRedDotApiProvider.get()
    );
  }

  /**
   * Interface entry point that discards the activity returned by injectActionBoxActivity.
   */
  @Override
  public void injectActionBoxScreen(ActionBoxActivity actionBoxActivity) {
    injectActionBoxActivity(actionBoxActivity);
  }

  /**
   * Takes the same five inputs as NotiInteractorFactory in initialize, but builds the interactor
   * directly from ReactComponent calls.
   */
  public final GetNotiFoldersUnreadCountInteractor createActionNotiInteractor() {
    return new GetNotiFoldersUnreadCountInteractor(
        Preconditions.checkNotNull(reactComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(reactComponent.provideActionIdListStore(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(reactComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(reactComponent.activityIdStoreStore(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(reactComponent.activityCounter(), "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Interface entry point that discards the view returned by injectAvatarView.
   */
  @Override
  public void inject(AvatarView view) {
    injectAvatarView(view);
  }

  /**
   * Differs from createActionNotiInteractor only by the extra logged-in user argument, matching
   * NotiUserInteractorFactory in initialize.
   */
  public final GetNotiUnreadCountInteractor createNotiInteractor() {
    return new GetNotiUnreadCountInteractor(
        Preconditions.checkNotNull(reactComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(reactComponent.provideActionIdListStore(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(reactComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(reactComponent.activityIdStoreStore(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(reactComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(reactComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Each call builds a new AppUpgradeHelper, tooltip interactor, follow interactor and
   * notification interactor. The device tracking and app sync interactors are deferred through
   * Lazy. The tab controller and page tracker are the cached ones, so every HomePresenter of this
   * component shares them. Arguments are positional and must match HomePresenter's constructor
   * order.
   */
  public final HomePresenter createHomePresenter() {
    return new HomePresenter(
        Preconditions.checkNotNull(reactComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(reactComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"),
        new LoginSession(),
        createAppManager(),
        Preconditions.checkNotNull(reactComponent.loginStore(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(reactComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(reactComponent.tracker(), "Cannot return null from a non-@Nullable component method"),
        createTabBarInteractor(),
        DoubleCheck.lazy(deviceTrackingInteractorProvider),
        DoubleCheck.lazy(appSyncInteractorProvider),
        Preconditions.checkNotNull(reactComponent.toolTipStore(), "Cannot return null from a non-@Nullable component method"),
        tabControllerProvider.get(),
        createFollowInteractor(),
        pageTrackerProvider.get(),
        Preconditions.checkNotNull(reactComponent.followCounter(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(reactComponent.themeStore(), "Cannot return null from a non-@Nullable component method"),
        createNotiInteractor()
    );
  }

  /**
   * Shares the cached TabController with HomeView and HomePresenter.
   */
  public final HomeTabHost createHomeTabHelper() {
    return new HomeTabHost(tabControllerProvider.get());
  }

  /**
   * Each adapter gets its own ActivityItemRecyclerHelper.
   */
  public final ImpressionActivityAdapter createImpressionAdapter() {
    return new ImpressionActivityAdapter(new ActivityItemRecyclerHelper());
  }

  /**
   * A new InfoView per call, so each activity owns its own view object.
   */
  public final InfoView createInfoView() {
    return new InfoView(
        Preconditions.checkNotNull(reactComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Returns the cached navigator, so repeated calls on one component give the same object.
   */
  @Override
  public Navigator navigator() {
    return navigatorProvider.get();
  }

  /**
   * Built fresh per HomePresenter from four ReactComponent values, including the tool tip store
   * that HomeView also receives.
   */
  public final PrepareHomeViewToolTipInteractor createTabBarInteractor() {
    return new PrepareHomeViewToolTipInteractor(
        Preconditions.checkNotNull(reactComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(reactComponent.settingConfigStore(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(reactComponent.bottomTabBarStore(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(reactComponent.toolTipStore(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Goes through SettingsStoreInteractorFactory.newInstance with a new SettingsStore on every
   * call.
   */
  public final SettingsStoreInteractor createSettingsStoreInteractor() {
    return SettingsStoreInteractorFactory.newInstance(
        Preconditions.checkNotNull(reactComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"),
        new SettingsStore());
  }

  /**
   * Exposes the cached PermissionManager, the same one HomeActivity and LocationModuleHelper
   * receive.
   */
  @Override
  public PermissionManager permissionProvider() {
    return permissionManagerProvider.get();
  }

  /**
   * Creates the helper with four constructor values, one being the cached local Navigator and one
   * ReactComponent's navigator.
   */
  public final DeepLinkHelper createDeepLinkHelper() {
    DeepLinkHelper returnValue = ComponentProviderFactory.newInstance(
        Preconditions.checkNotNull(reactComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"),
        navigatorProvider.get(),
        Preconditions.checkNotNull(reactComponent.settingConfigStore(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(reactComponent.navigator(), "Cannot return null from a non-@Nullable component method"));
    // Must run after construction: the action tracker and login store are set as fields, so a
    // helper returned without this step would lack them.
    injectDeepLinkHelper(returnValue);
    return returnValue;
  }

  /**
   * Interface entry point that discards the tracker returned by injectActionBoxTracker.
   */
  @Override
  public void injectBuyerHeaderTracking(ActionBoxTrackerImpl instance) {
    injectActionBoxTracker(instance);
  }

  /**
   * New interactor per call, built only from the data event bus.
   */
  public final SaveImageInteractor createSaveImageInteractor() {
    return SaveWebImageToGalleryInteractorFactory.newInstance(
        Preconditions.checkNotNull(reactComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Interface entry point that discards the view returned by injectHomeFragment.
   */
  @Override
  public void injectHomeTab(HomeView homeFragment) {
    injectHomeFragment(homeFragment);
  }

  /**
   * Builds the nested ActionBarView.ActionBarPresenter around the UI event bus. One is created for
   * each injected action bar.
   */
  public final ActionBarView.ActionBarPresenter createActionBarPresenter() {
    return new ActionBarView.ActionBarPresenter(
        Preconditions.checkNotNull(reactComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Returns the cached ShakeHandler built from ActivityModule.
   */
  @Override
  public ShakeHandler shakeHandler() {
    return shakeHandlerProvider.get();
  }

  /**
   * Built through GetBannerInteractorFactory.newInstance from the data event bus and
   * ReactComponent's banner store.
   */
  public final GetBannerInteractor createBannerInteractor() {
    return GetBannerInteractorFactory.newInstance(
        Preconditions.checkNotNull(reactComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(reactComponent.bannerStore(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * New TrackLogHelper per activity, built around loginStore().
   */
  public final TrackLogHelper createTrackLogHelper() {
    return new TrackLogHelper(
        Preconditions.checkNotNull(reactComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Pairs the data event bus with ReactComponent's rating store. Each panel injection creates one.
   */
  public final UpdateRatingStatusInteractor createRatingInteractor() {
    return UpdateRatingStatusInteractorFactory.newInstance(
        Preconditions.checkNotNull(reactComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(reactComponent.ratingShopeeStore(), "Cannot return null from a non-@Nullable component method"));
  }

  public final WalletBarMapping createNativeHomeHelper() {
    // Reads the static companion; the value itself is not used
    Object companion = WalletBarMapping.Companion;
    // Each call creates a new mapping around the logged-in user.
    return new WalletBarMapping(
        Preconditions.checkNotNull(reactComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each WalletBarView gets its own presenter and its own WalletBarMapping.
   */
  public final WalletBarPresenter createWalletPresenter() {
    return new WalletBarPresenter(
        Preconditions.checkNotNull(reactComponent.featureToggleManager(), "Cannot return null from a non-@Nullable component method"),
        createNativeHomeHelper());
  }

  /**
   * Assignment order matters. Each factory captures the provider references it is given at this
   * moment, so a provider used before its own field is assigned would be passed as null. Scoped
   * entries are wrapped in DoubleCheck.provider, which builds on the first get() and returns that
   * instance afterwards.
   */
  public final void initialize(final ActivityModule activityModuleParam,
      final HomeModule homeModuleParam, final ReactComponent reactComponentParam) {
    this.navigatorProvider = DoubleCheck.provider(NavigatorFactory.create(activityModuleParam));
    this.viewLifecycleObserverProvider =
        DoubleCheck.provider(ViewLifecycleObserverFactory.create(activityModuleParam));
    this.shakeHandlerProvider = DoubleCheck.provider(ShakeHandlerFactory.create(activityModuleParam));
    // Both store adapters must exist before the permission manager is built, because
    // PermissionsFactory receives them as inputs.
    this.loginStoreProvider = new LoginStoreProvider(reactComponentParam);
    this.permissionRequestStoreProvider = new PermissionStoreProvider(reactComponentParam);
    this.permissionManagerProvider =
        DoubleCheck.provider(
            PermissionsFactory.create(
                activityModuleParam, loginStoreProvider, permissionRequestStoreProvider));
    this.actionBarProvider = DoubleCheck.provider(ActionBarFactory.create(activityModuleParam));
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(activityModuleParam));
    this.progressIndicatorProvider =
        DoubleCheck.provider(ProgressIndicatorFactory.create(activityModuleParam));
    // The data event bus adapter is assigned before the alert bar and before every interactor
    // factory below that takes it.
    this.dataEventBusProvider = new DataEventBusProvider(reactComponentParam);
    this.alertBarProvider =
        DoubleCheck.provider(AlertBarFactory.create(activityModuleParam, dataEventBusProvider));
    // Assigned ahead of the page tracker, the deep link helper provider, the service manager
    // provider, the app sync interactor and the tab controller, all of which take it.
    this.settingConfigStoreProvider = new SettingConfigStoreProvider(reactComponentParam);
    this.pageTrackerProvider =
        DoubleCheck.provider(TrackingServiceFactory.create(activityModuleParam, settingConfigStoreProvider));
    this.navigator2Provider = new NavigatorProvider(reactComponentParam);
    // Left unscoped, so every get() asks RedirectFactory's provider again, combining both
    // navigator providers.
    this.appRedirectorProvider = RedirectFactory.create(navigatorProvider, navigator2Provider);
    this.userInfoProvider = new UserInfoProvider(reactComponentParam);
    this.actionTrackerProvider = new ActionTrackerProvider(reactComponentParam);
    // Unscoped. Its six inputs are adapters or the cached navigator, and all are assigned above
    // this point.
    this.deepLinkHelperProvider =
        ComponentProviderFactory.create(
            userInfoProvider, navigatorProvider, settingConfigStoreProvider, navigator2Provider,
            actionTrackerProvider, loginStoreProvider);
    this.regionConfigStoreProvider = new RegionConfigStoreProvider(reactComponentParam);
    this.regionConfigProvider =
        DoubleCheck.provider(RegionConfigFactory.create(activityModuleParam, regionConfigStoreProvider));
    this.uiStatusStoreProvider = new UiStatusStoreProvider(reactComponentParam);
    this.lifecycleRegistrarProvider = DoubleCheck.provider(LifecycleFactory.create(activityModuleParam));
    this.actionIdListStoreProvider = new ActionIdListStoreProvider(reactComponentParam);
    // ActionContentStoreFactory.create() is called separately for each consumer, so each consumer
    // gets its own factory object.
    this.getProbeActionInteractorProvider =
        GetProbeActionInteractorFactory.create(
            dataEventBusProvider,
            actionIdListStoreProvider,
            ActionContentStoreFactory.create());
    this.activityCounterProvider = new ActivityCounterProvider(reactComponentParam);
    this.activityIdStoreProvider = new ActivityIdStoreProvider(reactComponentParam);
    // The three store factories are built inline. Only the activity counter and id store come from
    // ReactComponent.
    this.activityListHelperProvider =
        ActivityListHelperFactory.create(
            ActivityItemStoreFactory.create(),
            ItemDetailStoreFactory.create(),
            SettingsStoreFactory.create(),
            activityCounterProvider, activityIdStoreProvider);
    this.activityListInteractorProvider =
        ActivityListInteractorFactory.create(dataEventBusProvider, activityListHelperProvider);
    // The counter and rating store adapters must be assigned before the count and list interactor
    // factories below, which both take them.
    this.actionRequiredCounterProvider = new ActionRequiredCounterProvider(reactComponentParam);
    this.ratingShopeeStoreProvider = new RatingShopeeStoreProvider(reactComponentParam);
    this.actionBoxCountInteractorProvider =
        ActionBoxCountInteractorFactory.create(
            dataEventBusProvider,
            ActionContentStoreFactory.create(),
            actionIdListStoreProvider,
            actionRequiredCounterProvider,
            ratingShopeeStoreProvider);
    this.actionListInteractorProvider =
        ActionListInteractorFactory.create(dataEventBusProvider, ActionContentStoreFactory.create(),
            ratingShopeeStoreProvider, ActionGroupStoreFactory.create());
    this.getNotiUnreadCountInteractorProvider =
        NotiUserInteractorFactory.create(
            dataEventBusProvider,
            actionIdListStoreProvider,
            actionRequiredCounterProvider,
            activityIdStoreProvider,
            activityCounterProvider,
            userInfoProvider);
    this.getNotiFoldersUnreadCountInteractorProvider =
        NotiInteractorFactory.create(
            dataEventBusProvider,
            actionIdListStoreProvider,
            actionRequiredCounterProvider,
            activityIdStoreProvider,
            activityCounterProvider);
    // Assigned before actionApiProvider and tabRedDotApiProvider, both of which wrap it.
    this.okRetrofitProvider = new OkRetrofitProvider(reactComponentParam);
    this.actionApiProvider = ActionApiFactory.create(okRetrofitProvider);
    // Built from seven providers, including a fresh ActionGroupStoreFactory and
    // ActionContentStoreFactory, and then consumed by the service manager provider.
    this.actionBoxBizServiceProvider =
        ActionBoxBizServiceFactory.create(
            dataEventBusProvider,
            actionIdListStoreProvider,
            ActionGroupStoreFactory.create(),
            ActionContentStoreFactory.create(),
            actionRequiredCounterProvider,
            activityCounterProvider,
            actionApiProvider);
    this.actionBoxServiceManagerProvider =
        ActionBoxServiceManagerFactory.create(actionBoxBizServiceProvider, settingConfigStoreProvider);
    // Needs all eight providers assigned above. Any of them moved below this line would reach the
    // factory as null.
    this.actionBoxPresenterProvider =
        ActionBoxPresenterFactory.create(
            getProbeActionInteractorProvider,
            activityListInteractorProvider,
            actionRequiredCounterProvider,
            actionBoxCountInteractorProvider,
            actionListInteractorProvider,
            getNotiUnreadCountInteractorProvider,
            getNotiFoldersUnreadCountInteractorProvider,
            actionBoxServiceManagerProvider);
    // The seller probe interactor replaces the generic probe interactor in the seller presenter.
    this.sellerActionProbeInteractorProvider =
        SellerActionProbeInteractorFactory.create(
            dataEventBusProvider, actionIdListStoreProvider, ActionContentStoreFactory.create());
    this.sellerActionBoxPresenterProvider =
        SellerActionBoxPresenterFactory.create(
            sellerActionProbeInteractorProvider,
            actionRequiredCounterProvider,
            actionBoxCountInteractorProvider,
            actionListInteractorProvider,
            getNotiUnreadCountInteractorProvider,
            getNotiFoldersUnreadCountInteractorProvider,
            actionBoxServiceManagerProvider);
    // Uses the six providers common to the action box presenters, without any probe interactor.
    this.actionPresenterProvider =
        ActionPresenterFactory.create(
            actionRequiredCounterProvider,
            actionBoxCountInteractorProvider,
            actionListInteractorProvider,
            getNotiUnreadCountInteractorProvider,
            getNotiFoldersUnreadCountInteractorProvider,
            actionBoxServiceManagerProvider);
    // Takes the probe interactor, both notification count interactors and the service manager.
    this.actionBoxClientPresenterProvider =
        com.dalveren.app.ui.actionbox2.ActionBoxPresenterFactory.create(
            getProbeActionInteractorProvider,
            getNotiUnreadCountInteractorProvider,
            getNotiFoldersUnreadCountInteractorProvider,
            actionBoxServiceManagerProvider);
    this.searchKeywordsStoreProvider = new SearchKeywordStoreProvider(reactComponentParam);
    this.trackerProvider = new TrackerProvider(reactComponentParam);
    this.deviceStoreProvider = new DeviceStoreProvider(reactComponentParam);
    this.fabricClientProvider = new FabricClientProvider(reactComponentParam);
    // Assembled only from ReactComponent adapters. It is consumed lazily by HomePresenter.
    this.deviceTrackingInteractorProvider =
        UtilInteractorFactory.create(
            trackerProvider,
            deviceStoreProvider,
            fabricClientProvider,
            dataEventBusProvider);
    this.featureToggleManagerProvider = new FeatureToggleManagerProvider(reactComponentParam);
    this.abTestingConfigManagerProvider = new AbTestingConfigManagerProvider(reactComponentParam);
    this.instagramClientProvider = new InstagramClientProvider(reactComponentParam);
    this.deviceListStoreProvider = new DeviceListStoreProvider(reactComponentParam);
    this.clientStatsSyncManagerProvider = new ClientStatsSyncManagerProvider(reactComponentParam);
    this.notiSoundConfigStoreProvider = new NotiSoundConfigStoreProvider(reactComponentParam);
    this.notificationSoundApiProvider = new NotificationSoundApiProvider(reactComponentParam);
    this.timeUtilProvider = new TimeUtilProvider(reactComponentParam);
    // Cached Context, assigned just before the ringtone interactor that needs it.
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(activityModuleParam));
    this.soundPrefStoreProvider = new NotificationSoundUserStoreProvider(reactComponentParam);
    // Requires the seven providers assigned just above, so they must stay ahead of this
    // assignment.
    this.notiSoundConfigSyncInteractorProvider =
        RingtoneInteractorFactory.create(
            dataEventBusProvider,
            notiSoundConfigStoreProvider,
            notificationSoundApiProvider,
            timeUtilProvider,
            featureToggleManagerProvider,
            contextProvider,
            soundPrefStoreProvider);
    this.longRingtoneApiProvider = new LongRingtoneApiProvider(reactComponentParam);
    // Wraps only the long ringtone API adapter. Like the ringtone interactor, it feeds the app
    // sync interactor below.
    this.fetchLongRingtoneInteractorProvider =
        LongRingtoneFactory.create(
            longRingtoneApiProvider);
    // The widest consumer in this graph. Every one of its thirteen inputs, including both ringtone
    // interactors, must be assigned first.
    this.appSyncInteractorProvider =
        UtilInteractorWrapperFactory.create(
            userInfoProvider,
            fabricClientProvider,
            settingConfigStoreProvider,
            dataEventBusProvider,
            featureToggleManagerProvider,
            deviceStoreProvider,
            uiStatusStoreProvider,
            abTestingConfigManagerProvider,
            instagramClientProvider,
            deviceListStoreProvider,
            clientStatsSyncManagerProvider,
            notiSoundConfigSyncInteractorProvider,
            fetchLongRingtoneInteractorProvider);
    // Cached, and built from the home module, the cached Activity and the setting config store.
    // HomeModule_TabControllerFactory is resolved from this package without an import.
    this.tabControllerProvider =
        DoubleCheck.provider(
            HomeModule_TabControllerFactory.create(homeModuleParam, activityProvider, settingConfigStoreProvider));
    // Cached API built from the module and the ApiClientConfig adapter.
    this.tabRedDotApiProvider =
        DoubleCheck.provider(TabRedDotApiFactory.create(activityModuleParam, okRetrofitProvider));
  }

  /**
   * Interface entry point that sends the rating panel to injectActionRequiredView.
   */
  @Override
  public void inject4(RatingShopeePanel ratingPanel) {
    injectActionRequiredView(ratingPanel);
  }

  /**
   * Runs the same base and action base sequence as injectActivityActivity, then the
   * ActionBoxActivity fields. The action required counter is requested from ReactComponent twice,
   * once per injector.
   */
  @CanIgnoreReturnValue
  public final ActionBoxActivity injectActionBoxActivity(ActionBoxActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance,
        Preconditions.checkNotNull(reactComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUIEventBus(instance,
        Preconditions.checkNotNull(reactComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMLifeCycleManager(instance,
        Preconditions.checkNotNull(reactComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMProgress(instance, progressIndicatorProvider.get());
    BaseActivity_MembersInjector.injectMTracker(instance,
        Preconditions.checkNotNull(reactComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUser(instance,
        Preconditions.checkNotNull(reactComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMAlertBar(instance, alertBarProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance,
        Preconditions.checkNotNull(reactComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMActionTracker(instance,
        Preconditions.checkNotNull(reactComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMBiTrackerV3(instance, pageTrackerProvider.get());
    BaseActivity_MembersInjector.injectMLoginStore(instance,
        Preconditions.checkNotNull(reactComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActionCounter(instance,
        Preconditions.checkNotNull(reactComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActivityCounter(instance,
        Preconditions.checkNotNull(reactComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMAlertBar(instance, alertBarProvider.get());
    BaseActionActivity_MembersInjector.injectMInfoView(instance, createInfoView());
    BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, createTrackLogHelper());
    ActionBoxActivityMembersInjector.injectActionRequiredCounter(instance,
        Preconditions.checkNotNull(reactComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
    ActionBoxActivityMembersInjector.injectNavigator(instance, navigatorProvider.get());
    ActionBoxActivityMembersInjector.injectTracker(instance, pageTrackerProvider.get());
    return instance;
  }

  /**
   * This and the overloads below are chosen by the argument's compile-time type. Each delegates to
   * the matching inject method and drops its return value.
   */
  @Override
  public void inject(ActionBarView actionBarView) {
    injectActionBar(actionBarView);
  }

  @Override
  public void inject(ActivityItemView activityItemView) {
    injectActivityItemView(activityItemView);
  }

  @Override
  public void inject(FilePreviewView filePreviewView) {
    injectFilePreviewFragment(filePreviewView);
  }

  @Override
  public void inject(FilePreviewActivity filePreviewActivity) {
    injectFilePreviewActivity(filePreviewActivity);
  }

  @Override
  public void inject(BetterBaseActivity betterBaseActivity) {
    injectBaseActivity(betterBaseActivity);
  }

  @Override
  public void inject(NavigateHelper navigateHelper) {
    injectNavigateHelper(navigateHelper);
  }

  @Override
  public void inject(EmailHelper emailHelper) {
    injectEmailHelper(emailHelper);
  }

  @Override
  public void inject(ProgressHelper progressHelper) {
    injectProgressHelper(progressHelper);
  }

  @Override
  public void inject(ShareModuleHelper shareModuleHelper) {
    injectShareModuleHelper(shareModuleHelper);
  }

  @Override
  public void inject(VideoPlayerModuleHelper videoPlayerModuleHelper) {
    injectVideoPlayerModuleHelper(videoPlayerModuleHelper);
  }

  @Override
  public void inject(ImageManagerHelper imageHelper) {
    injectImageManagerHelper(imageHelper);
  }

  @Override
  public void inject(LocationModuleHelper locationModuleHelper) {
    injectLocationModuleHelper(locationModuleHelper);
  }

  @Override
  public void inject(ContactManagerHelper contactManagerHelper) {
    injectContactManagerHelper(contactManagerHelper);
  }

  @Override
  public void inject(ReactTabView reactTabView) {
    injectReactTabView(reactTabView);
  }

  @Override
  public void inject(BottomSheetClient bottomSheetClient) {
    injectBottomSheetClient(bottomSheetClient);
  }

  @Override
  public void injectActionRequiredItem(ActionRequiredItemView actionRequiredItem) {}

  @Override
  public void inject(ActionSheetHelper actionSheetHelper) {}

  @Override
  public void inject(DatePickerHelper datePickerHelper) {}

  @Override
  public void inject(TabModuleHelper tabModuleHelper) {}

  @Override
  public void inject(MaterialTabView materialTabView) {}

  @Override
  public void inject(ContactPickerHelper contactPickerHelper) {}

  /**
   * Each nested adapter below turns a ReactComponent method into a Provider. Its get() calls
   * ReactComponent again each time without caching, so whether instances are shared depends
   * entirely on ReactComponent. This one feeds the long ringtone interactor.
   */
  public static class LongRingtoneApiProvider implements Provider<LongRingtoneApi> {
    public final ReactComponent reactComponent;

    public LongRingtoneApiProvider(ReactComponent reactComponent) {
      this.reactComponent = reactComponent;
    }

    @Override
    public LongRingtoneApi get() {
      // A null from ReactComponent surfaces here as NullPointerException, at the moment a consumer
      // first calls get(), not when the component is built.
      return Preconditions.checkNotNull(reactComponent.longRingtoneApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies SoundPrefStore from notificationSoundUserStore() to the ringtone sync interactor.
   */
  public static class NotificationSoundUserStoreProvider implements Provider<SoundPrefStore> {
    public final ReactComponent reactComponent;

    public NotificationSoundUserStoreProvider(ReactComponent reactComponent) {
      this.reactComponent = reactComponent;
    }

    @Override
    public SoundPrefStore get() {
      return Preconditions.checkNotNull(reactComponent.notificationSoundUserStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the ringtone sync interactor's provider.
   */
  public static class TimeUtilProvider implements Provider<TimeUtil> {
    public final ReactComponent reactComponent;

    public TimeUtilProvider(ReactComponent reactComponent) {
      this.reactComponent = reactComponent;
    }

    @Override
    public TimeUtil get() {
      return Preconditions.checkNotNull(reactComponent.timeUtil(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the notification sound API to the ringtone sync interactor.
   */
  public static class NotificationSoundApiProvider implements Provider<NotificationSoundApi> {
    public final ReactComponent reactComponent;

    public NotificationSoundApiProvider(ReactComponent reactComponent) {
      this.reactComponent = reactComponent;
    }

    @Override
    public NotificationSoundApi get() {
      return Preconditions.checkNotNull(reactComponent.notificationSoundApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the sound config store to the ringtone sync interactor.
   */
  public static class NotiSoundConfigStoreProvider implements Provider<NotiSoundConfigStore> {
    public final ReactComponent reactComponent;

    public NotiSoundConfigStoreProvider(ReactComponent reactComponent) {
      this.reactComponent = reactComponent;
    }

    @Override
    public NotiSoundConfigStore get() {
      return Preconditions.checkNotNull(reactComponent.notiSoundConfigStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Input to the app sync interactor.
   */
  public static class ClientStatsSyncManagerProvider implements Provider<ClientStatsCollector> {
    public final ReactComponent reactComponent;

    public ClientStatsSyncManagerProvider(ReactComponent reactComponent) {
      this.reactComponent = reactComponent;
    }

    @Override
    public ClientStatsCollector get() {
      // Unlike the other adapters, this casts the result to ClientStatsCollector instead of
      // passing it through checkNotNull, so a null is handed on to the consumer unchanged.
      return (ClientStatsCollector) reactComponent.clientStatsSyncManager();
    }
  }

  /**
   * Input to the app sync interactor.
   */
  public static class DeviceListStoreProvider implements Provider<DeviceListStore> {
    public final ReactComponent reactComponent;

    public DeviceListStoreProvider(ReactComponent reactComponent) {
      this.reactComponent = reactComponent;
    }

    @Override
    public DeviceListStore get() {
      return Preconditions.checkNotNull(reactComponent.deviceListStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Input to the app sync interactor.
   */
  public static class InstagramClientProvider implements Provider<InstagramClient> {
    public final ReactComponent reactComponent;

    public InstagramClientProvider(ReactComponent reactComponent) {
      this.reactComponent = reactComponent;
    }

    @Override
    public InstagramClient get() {
      return Preconditions.checkNotNull(reactComponent.instagramClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Input to the app sync interactor.
   */
  public static class AbTestingConfigManagerProvider implements Provider<ABTestingConfigManager> {
    public final ReactComponent reactComponent;

    public AbTestingConfigManagerProvider(ReactComponent reactComponent) {
      this.reactComponent = reactComponent;
    }

    @Override
    public ABTestingConfigManager get() {
      return Preconditions.checkNotNull(reactComponent.aBTestingConfigManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the ringtone sync and app sync interactor providers. The inject methods call
   * featureToggleManager() directly instead.
   */
  public static class FeatureToggleManagerProvider implements Provider<FeatureToggleManager> {
    public final ReactComponent reactComponent;

    public FeatureToggleManagerProvider(ReactComponent reactComponent) {
      this.reactComponent = reactComponent;
    }

    @Override
    public FeatureToggleManager get() {
      return Preconditions.checkNotNull(reactComponent.featureToggleManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds both the device tracking and app sync interactors.
   */
  public static class FabricClientProvider implements Provider<FabricClient> {
    public final ReactComponent reactComponent;

    public FabricClientProvider(ReactComponent reactComponent) {
      this.reactComponent = reactComponent;
    }

    @Override
    public FabricClient get() {
      return Preconditions.checkNotNull(reactComponent.fabricClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds both the device tracking and app sync interactors.
   */
  public static class DeviceStoreProvider implements Provider<DeviceStore> {
    public final ReactComponent reactComponent;

    public DeviceStoreProvider(ReactComponent reactComponent) {
      this.reactComponent = reactComponent;
    }

    @Override
    public DeviceStore get() {
      return Preconditions.checkNotNull(reactComponent.deviceStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the device tracking interactor reads through this adapter.
   */
  public static class TrackerProvider implements Provider<Tracker> {
    public final ReactComponent reactComponent;

    public TrackerProvider(ReactComponent reactComponent) {
      this.reactComponent = reactComponent;
    }

    @Override
    public Tracker get() {
      return Preconditions.checkNotNull(reactComponent.tracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read lazily by AppUpgradeHelper through createAppManager.
   */
  public static class SearchKeywordStoreProvider implements Provider<SearchKeywordsStore> {
    public final ReactComponent reactComponent;

    public SearchKeywordStoreProvider(ReactComponent reactComponent) {
      this.reactComponent = reactComponent;
    }

    @Override
    public SearchKeywordsStore get() {
      return Preconditions.checkNotNull(reactComponent.searchKeywordStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs both actionApiProvider and the cached tabRedDotApiProvider.
   */
  public static class OkRetrofitProvider implements Provider<ApiClientConfig> {
    public final ReactComponent reactComponent;

    public OkRetrofitProvider(ReactComponent reactComponent) {
      this.reactComponent = reactComponent;
    }

    @Override
    public ApiClientConfig get() {
      return Preconditions.checkNotNull(reactComponent.okRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by the count and list interactor providers and, lazily, by AppUpgradeHelper.
   */
  public static class RatingShopeeStoreProvider implements Provider<RatingShopeeStore> {
    public final ReactComponent reactComponent;

    public RatingShopeeStoreProvider(ReactComponent reactComponent) {
      this.reactComponent = reactComponent;
    }

    @Override
    public RatingShopeeStore get() {
      return Preconditions.checkNotNull(reactComponent.ratingShopeeStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed to the count, notification and service providers and to every action box presenter
   * provider.
   */
  public static class ActionRequiredCounterProvider implements Provider<ActionRequiredCounter> {
    public final ReactComponent reactComponent;

    public ActionRequiredCounterProvider(ReactComponent reactComponent) {
      this.reactComponent = reactComponent;
    }

    @Override
    public ActionRequiredCounter get() {
      return Preconditions.checkNotNull(reactComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Input to the activity list helper and both notification count interactor providers.
   */
  public static class ActivityIdStoreProvider implements Provider<ActivityIdStore> {
    public final ReactComponent reactComponent;

    public ActivityIdStoreProvider(ReactComponent reactComponent) {
      this.reactComponent = reactComponent;
    }

    @Override
    public ActivityIdStore get() {
      return Preconditions.checkNotNull(reactComponent.activityIdStoreStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Input to the activity list helper, the notification count interactors and the biz service.
   */
  public static class ActivityCounterProvider implements Provider<ActivityCounter> {
    public final ReactComponent reactComponent;

    public ActivityCounterProvider(ReactComponent reactComponent) {
      this.reactComponent = reactComponent;
    }

    @Override
    public ActivityCounter get() {
      return Preconditions.checkNotNull(reactComponent.activityCounter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the probe, count, notification, biz service and seller probe providers.
   */
  public static class ActionIdListStoreProvider implements Provider<ActionIdListStore> {
    public final ReactComponent reactComponent;

    public ActionIdListStoreProvider(ReactComponent reactComponent) {
      this.reactComponent = reactComponent;
    }

    @Override
    public ActionIdListStore get() {
      return Preconditions.checkNotNull(reactComponent.provideActionIdListStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Input to the app sync interactor.
   */
  public static class UiStatusStoreProvider implements Provider<UiStatusStore> {
    public final ReactComponent reactComponent;

    public UiStatusStoreProvider(ReactComponent reactComponent) {
      this.reactComponent = reactComponent;
    }

    @Override
    public UiStatusStore get() {
      return Preconditions.checkNotNull(reactComponent.uiStatusStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Source for the cached regionConfigProvider built in initialize.
   */
  public static class RegionConfigStoreProvider implements Provider<RegionConfigStore> {
    public final ReactComponent reactComponent;

    public RegionConfigStoreProvider(ReactComponent reactComponent) {
      this.reactComponent = reactComponent;
    }

    @Override
    public RegionConfigStore get() {
      return Preconditions.checkNotNull(reactComponent.regionConfigStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds deepLinkHelperProvider, which sets the action tracker on the helpers it builds.
   */
  public static class ActionTrackerProvider implements Provider<ActionTracker> {
    public final ReactComponent reactComponent;

    public ActionTrackerProvider(ReactComponent reactComponent) {
      this.reactComponent = reactComponent;
    }

    @Override
    public ActionTracker get() {
      return Preconditions.checkNotNull(reactComponent.actionTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the logged-in user to the deep link, notification and app sync providers.
   */
  public static class UserInfoProvider implements Provider<UserInfo> {
    public final ReactComponent reactComponent;

    public UserInfoProvider(ReactComponent reactComponent) {
      this.reactComponent = reactComponent;
    }

    @Override
    public UserInfo get() {
      return Preconditions.checkNotNull(reactComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the fully qualified navigator type through navigator().
   */
  public static class NavigatorProvider implements Provider<com.dalveren.navigator.Navigator> {
    /**
     * Kept so get() can ask ReactComponent again on each call.
     */
    public final ReactComponent reactComponent;

    public NavigatorProvider(ReactComponent reactComponent) {
      this.reactComponent = reactComponent;
    }

    @Override
    public com.dalveren.navigator.Navigator get() {
      return Preconditions.checkNotNull(reactComponent.navigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the setting config store to the page tracker, deep link helper, service manager, app
   * sync interactor and tab controller providers.
   */
  public static class SettingConfigStoreProvider implements Provider<SettingConfigStore> {
    public final ReactComponent reactComponent;

    public SettingConfigStoreProvider(ReactComponent reactComponent) {
      this.reactComponent = reactComponent;
    }

    @Override
    public SettingConfigStore get() {
      return Preconditions.checkNotNull(reactComponent.settingConfigStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The most widely shared adapter in initialize. Almost every interactor factory and the alert
   * bar take it.
   */
  public static class DataEventBusProvider implements Provider<EventBusWrapper> {
    public final ReactComponent reactComponent;

    public DataEventBusProvider(ReactComponent reactComponent) {
      this.reactComponent = reactComponent;
    }

    @Override
    public EventBusWrapper get() {
      return Preconditions.checkNotNull(reactComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds PermissionsFactory together with the login store adapter.
   */
  public static class PermissionStoreProvider implements Provider<PermissionRequestStore> {
    public final ReactComponent reactComponent;

    public PermissionStoreProvider(ReactComponent reactComponent) {
      this.reactComponent = reactComponent;
    }

    @Override
    public PermissionRequestStore get() {
      return Preconditions.checkNotNull(reactComponent.permissionStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds PermissionsFactory and deepLinkHelperProvider.
   */
  public static class LoginStoreProvider implements Provider<LoginStore> {
    public final ReactComponent reactComponent;

    public LoginStoreProvider(ReactComponent reactComponent) {
      this.reactComponent = reactComponent;
    }

    @Override
    public LoginStore get() {
      return Preconditions.checkNotNull(reactComponent.loginStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the constructor inputs. The setters reject null at once, and build() checks that the
   * required parts were set.
   */
  public static final class HomeComponentBuilder {
    public ActivityModule activityModule;

    public HomeModule homeModule;

    public ReactComponent reactComponent;

    public HomeComponentBuilder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException right away for a null module, before
     * build() is reached.
     */
    public HomeComponentBuilder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Throws IllegalStateException if activityModule or reactComponent was never set. homeModule
     * has no setter, so unless the public field was assigned directly, a new HomeModule is
     * created. Each build() call returns a separate component with its own cached instances.
     */
    public HomeComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      if (homeModule == null) {
        this.homeModule = new HomeModule();
      }
      Preconditions.checkBuilderRequirement(reactComponent, ReactComponent.class);
      return new HomeComponentImpl(activityModule, homeModule, reactComponent);
    }

    /**
     * Rejects null immediately, as activityModule does.
     */
    public HomeComponentBuilder reactComponent(ReactComponent reactComponent) {
      this.reactComponent = Preconditions.checkNotNull(reactComponent);
      return this;
    }
  }
}
