/*
 * Wires the home, action box, activity list and React helper screens of one activity to their
 * dependencies. The constructor stores the ReactComponent and calls initComponent, which builds a
 * graph of Provider fields. Every provider built from ActivityModule is wrapped in DoubleCheck, so
 * it creates its object once per component. The nested provider classes instead forward each get()
 * to the ReactComponent. Each inject method fills a view, activity or helper through static
 * injector calls, taking values from those providers, from direct ReactComponent calls, or from
 * create methods that build fresh objects on every call. Builder requires both inputs before
 * build().
 */
package com.dalveren.app.ui.home;

import android.app.Activity;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.dalveren.addon.permissions.PermissionManager;
import com.dalveren.app.activity.ActionBarFactory;
import com.dalveren.app.activity.ActivityFactory;
import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.activity.DialogsFactory;
import com.dalveren.app.activity.LifecycleFactory;
import com.dalveren.app.activity.NavigatorFactory;
import com.dalveren.app.activity.PermissionsFactory;
import com.dalveren.app.activity.RegionConfigFactory;
import com.dalveren.app.activity.ShakeHandlerFactory;
import com.dalveren.app.activity.TrackingServiceFactory;
import com.dalveren.app.activity.UtilFactory;
import com.dalveren.app.activity.ViewHelperFactory;
import com.dalveren.app.activity.lifecycle.LifecycleRegistrar;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.ActionContentStore;
import com.dalveren.app.data.store.ActionContentStoreFactory;
import com.dalveren.app.data.store.ActionGroupStore;
import com.dalveren.app.data.store.ActionGroupStoreFactory;
import com.dalveren.app.data.store.ActionIdListStore;
import com.dalveren.app.data.store.ActivityIdStore;
import com.dalveren.app.data.store.ActivityItemStore;
import com.dalveren.app.data.store.ActivityItemStoreFactory;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.store.PermissionRequestStore;
import com.dalveren.app.data.store.RatingShopeeStore;
import com.dalveren.app.data.store.RegionConfig;
import com.dalveren.app.data.store.RegionConfigStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.SettingsStore;
import com.dalveren.app.data.store.SettingsStoreFactory;
import com.dalveren.app.data.store.ItemDetailStore;
import com.dalveren.app.data.store.ItemDetailStoreFactory;
import com.dalveren.app.data.viewmodel.ActionRequiredCounter;
import com.dalveren.app.data.viewmodel.ActivityCounter;
import com.dalveren.app.domain.interactor.ActionBoxCountInteractor;
import com.dalveren.app.domain.interactor.ActionBoxCountInteractorFactory;
import com.dalveren.app.domain.interactor.ActionListInteractor;
import com.dalveren.app.domain.interactor.ActionListInteractorFactory;
import com.dalveren.app.domain.interactor.ActivityListInteractor;
import com.dalveren.app.domain.interactor.ActivityListInteractorFactory;
import com.dalveren.app.domain.interactor.GetBannerInteractor;
import com.dalveren.app.domain.interactor.GetBannerInteractorFactory;
import com.dalveren.app.domain.interactor.FileDownloadInteractor;
import com.dalveren.app.domain.interactor.GetProbeActionInteractor;
import com.dalveren.app.domain.interactor.GetProbeActionInteractorFactory;
import com.dalveren.app.domain.interactor.ProcessSharingImageInteractor;
import com.dalveren.app.domain.interactor.ProcessSharingImageInteractorFactory;
import com.dalveren.app.domain.interactor.SaveImageInteractor;
import com.dalveren.app.domain.interactor.SaveWebImageToGalleryInteractorFactory;
import com.dalveren.app.domain.interactor.SellerActionProbeInteractor;
import com.dalveren.app.domain.interactor.SellerActionProbeInteractorFactory;
import com.dalveren.app.domain.interactor.UpdateRatingStatusInteractor;
import com.dalveren.app.domain.interactor.UpdateRatingStatusInteractorFactory;
import com.dalveren.app.domain.interactor.noti.GetNotiFoldersUnreadCountInteractor;
import com.dalveren.app.domain.interactor.noti.GetNotiUnreadCountInteractor;
import com.dalveren.app.domain.interactor.noti.NotiInteractorFactory;
import com.dalveren.app.domain.interactor.noti.NotiUserInteractorFactory;
import com.dalveren.app.helper.ActivityListHelper;
import com.dalveren.app.helper.ActivityListHelperFactory;
import com.dalveren.app.helper.BottomSheetClient;
import com.dalveren.app.helper.BottomSheetClientInjector;
import com.dalveren.app.helper.BottomSheetHelper;
import com.dalveren.app.manager.LoginSession;
import com.dalveren.app.network.http.actionbox.ActionApi;
import com.dalveren.app.network.http.actionbox.ActionApiFactory;
import com.dalveren.app.network.http.actionbox.ActionBoxBizService;
import com.dalveren.app.network.http.actionbox.ActionBoxBizServiceFactory;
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
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.actionbar.ActionBarMembersInjector;
import com.dalveren.app.ui.actionbar.ActionBarView;
import com.dalveren.app.ui.actionbox.ActionBoxActivity;
import com.dalveren.app.ui.actionbox.ActionBoxActivityMembersInjector;
import com.dalveren.app.ui.actionbox.actionrequired.ActionRequiredItemView;
import com.dalveren.app.ui.actionbox.actionrequired.RatingShopeePanel;
import com.dalveren.app.ui.actionbox.actionrequired.RatingShopeePanelMembersInjector;
import com.dalveren.app.ui.actionbox2.ActionBoxPresenter;
import com.dalveren.app.ui.actionbox2.ActionBoxPresenterFactory;
import com.dalveren.app.ui.actionbox2.ActionBoxServiceManager;
import com.dalveren.app.ui.actionbox2.ActionBoxServiceManagerFactory;
import com.dalveren.app.ui.actionbox2.ActionBoxView;
import com.dalveren.app.ui.actionbox2.ActionBoxViewMembersInjector;
import com.dalveren.app.ui.actionbox2.ActionPresenter;
import com.dalveren.app.ui.actionbox2.ActionPresenterFactory;
import com.dalveren.app.ui.actionbox2.presenter.ActionBoxController;
import com.dalveren.app.ui.actionbox2.presenter.ActionBoxControllerFactory;
import com.dalveren.app.ui.actionbox2.presenter.SellerActionBoxPresenterFactory;
import com.dalveren.app.ui.actionbox2.presenter.SellerNotificationPresenter;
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
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.ui.common.MaterialTabView;
import com.dalveren.app.ui.common.PageContainerHelper;
import com.dalveren.app.ui.common.ShopCoverView;
import com.dalveren.app.ui.common.ShopCoverViewMembersInjector;
import com.dalveren.app.ui.error.ErrorActivity;
import com.dalveren.app.ui.filepreview.FilePreviewActivity;
import com.dalveren.app.ui.filepreview.FilePreviewPresenter;
import com.dalveren.app.ui.filepreview.FilePreviewView;
import com.dalveren.app.ui.filepreview.FilePreviewViewInjector;
import com.dalveren.app.ui.home.activity.ActivityHeaderView;
import com.dalveren.app.ui.home.activity.ActivityHeaderViewInjector;
import com.dalveren.app.ui.home.activity.ActivityItemView;
import com.dalveren.app.ui.home.activity.ActivityItemViewInjector;
import com.dalveren.app.ui.home.activity.ActivityPresenter;
import com.dalveren.app.ui.home.activity.ActivityTabView;
import com.dalveren.app.ui.home.activity.ActivityTabViewInjector;
import com.dalveren.app.ui.home.activity.ImpressionActivityAdapter;
import com.dalveren.app.ui.home.activity.ActivityItemRecyclerHelper;
import com.dalveren.app.ui.home.native_home.view.WalletBarMapping;
import com.dalveren.app.ui.home.native_home.view.WalletBarPresenter;
import com.dalveren.app.ui.home.native_home.view.WalletBarView;
import com.dalveren.app.ui.home.native_home.view.WalletBarViewMembersInjector;
import com.dalveren.app.ui.home.react.ReactTabView;
import com.dalveren.app.ui.home.react.ReactTabViewMembersInjector;
import com.dalveren.app.ui.tracklog.TrackLogLayoutHelper;
import com.dalveren.app.util.DeepLinkHelper;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.ViewLifecycleObserver;
import com.dalveren.app.util.redirect.AppRedirector;
import com.dalveren.app.util.redirect.RedirectFactory;
import com.dalveren.app.util.shake.ShakeHandler;
import com.dalveren.okretrofit.ApiClientConfig;
import com.dalveren.react.sdk.bridge.modules.ui.contactpicker.ContactPickerHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements HomeViewComponent for a single ActivityModule and ReactComponent pair. Every target
 * injected through one instance therefore shares the same activity-scoped objects, such as its
 * Navigator, LoadingOverlay and AlertBar.
 */
public final class HomeComponent implements HomeViewComponent {
  /**
   * Source of application-level objects. The inject and create methods call it directly, and the
   * nested provider classes hold the same reference. It is assigned before initComponent runs and
   * never reassigned.
   */
  public final ReactComponent reactComponent;

  /**
   * Memoized by DoubleCheck in initComponent. Besides being injected into many activities, views
   * and helpers, it is passed to RedirectFactory and DeepLinkHelper, and it is wrapped in a Lazy
   * for NavigateHelper.
   */
  public Provider<Navigator> navigatorProvider;

  /**
   * Supplies the activity-scoped ViewLifecycleObserver from UtilFactory. It is injected into
   * ActivityTabView, ActionBarView, FilePreviewView, ActionBoxView and BottomSheetClient, and all
   * of them receive the same instance.
   */
  public Provider<ViewLifecycleObserver> settingsProvider;

  /**
   * Read only by shakeHandler(), which hands out the single ShakeHandler of this component.
   */
  public Provider<ShakeHandler> shakeHandlerProvider;

  /**
   * Forwards to reactComponent.loginStore() on every get(). In initComponent it is passed to
   * PermissionsFactory and to DeepLinkHelper.create.
   */
  public Provider<LoginStore> loginStoreProvider;

  /**
   * Forwards to reactComponent.permissionStore(); within this class its only consumer is
   * PermissionsFactory.
   */
  public Provider<PermissionRequestStore> permissionStoreProvider;

  /**
   * Memoized PermissionManager built from the module and the two store providers above.
   * permissionProvider() and injectLocationModuleHelper receive the same object.
   */
  public Provider<PermissionManager> permissionHandlerProvider;

  /**
   * Memoized ActionBar, injected into FilePreviewView and ActionBoxView.
   */
  public Provider<ActionBar> actionBarProvider;

  /**
   * Memoized Activity from the module, given to ActivityTabView, FilePreviewView, ActionBoxView
   * and BuyerActionBoxHeaderView.
   */
  public Provider<Activity> activityProvider;

  /**
   * Memoized LoadingOverlay. Activities, ActivityTabView, FilePreviewView, ActionBoxView,
   * ProgressHelper and ReactTabView all receive the same one.
   */
  public Provider<LoadingOverlay> progressProvider;

  /**
   * Forwards to reactComponent.dataEventBus() on every get(). It is passed to DialogsFactory and
   * to each interactor and service factory in initComponent.
   */
  public Provider<EventBusWrapper> dataEventBusProvider;

  /**
   * Memoized AlertBar created with the data event bus. Because it is memoized, the base-activity
   * and action-activity injectors set the same AlertBar on one activity.
   */
  public Provider<AlertBar> actionBoxDialogProvider;

  /**
   * Forwards to reactComponent.settingConfigStore(). It feeds TrackingServiceFactory,
   * DeepLinkHelper and ActionBoxServiceManagerFactory.
   */
  public Provider<SettingConfigStore> settingConfigStoreProvider;

  /**
   * Memoized PageTracker built with the setting config store. Activities, ActivityView,
   * ActionBoxTrackerImpl, ActivityTabView, NotificationTab and ActionBoxView share it.
   */
  public Provider<PageTracker> actionTrackerProvider;

  /**
   * Forwards to reactComponent.navigator(). It is paired with navigatorProvider in RedirectFactory
   * and DeepLinkHelper.create.
   */
  public Provider<com.dalveren.navigator.Navigator> navigator2Provider;

  /**
   * Read only through DoubleCheck.lazy in injectNavigateHelper, so each NavigateHelper resolves
   * its AppRedirector at most once.
   */
  public Provider<AppRedirector> redirectProvider;

  /**
   * Forwards to reactComponent.loggedInUser(). It feeds DeepLinkHelper and
   * NotiUserInteractorFactory.
   */
  public Provider<UserInfo> userInfoProvider;

  /**
   * Forwards to reactComponent.actionTracker(). Its only consumer in initComponent is
   * DeepLinkHelper.create.
   */
  public Provider<ActionTracker> trackerProvider;

  /**
   * DeepLinkHelper provider built from six other providers. It is read only through a Lazy in
   * injectNavigateHelper.
   */
  public Provider<DeepLinkHelper> redirectHelperProvider;

  /**
   * Forwards to reactComponent.regionConfigStore(). It is passed to RegionConfigFactory.
   */
  public Provider<RegionConfigStore> regionStoreProvider;

  /**
   * Memoized RegionConfig derived from the module and the region store. It is built on its first
   * get() and reused afterwards.
   */
  public Provider<RegionConfig> regionConfigProvider;

  /**
   * Memoized LifecycleRegistrar, given to ActivityTabView and ActionBoxView.
   */
  public Provider<LifecycleRegistrar> activityLifecycleProvider;

  /**
   * Forwards to reactComponent.provideActionIdListStore(). Several interactor factories and the
   * action box service factory receive it.
   */
  public Provider<ActionIdListStore> actionIdListStoreProvider;

  /**
   * GetProbeActionInteractor provider, consumed by ActionBoxControllerFactory and
   * ActionBoxPresenterFactory.
   */
  public Provider<GetProbeActionInteractor> loginInteractorProvider;

  /**
   * Forwards to reactComponent.activityCounter(). It feeds the activity list helper, both
   * unread-count interactors and the action box service.
   */
  public Provider<ActivityCounter> activityCounterProvider;

  /**
   * Forwards to reactComponent.activityIdStoreStore(). It feeds the activity list helper and both
   * unread-count interactors.
   */
  public Provider<ActivityIdStore> activityIdStoreProvider;

  /**
   * ActivityListHelper provider built from three store factories plus the counter and id store
   * providers. ActivityListInteractorFactory is its only reader.
   */
  public Provider<ActivityListHelper> helperProvider;

  /**
   * ActivityListInteractor provider, read only by ActionBoxControllerFactory.
   */
  public Provider<ActivityListInteractor> userInteractorProvider;

  /**
   * Forwards to reactComponent.actionRequiredCounter(). Most interactor and presenter factories in
   * initComponent take it.
   */
  public Provider<ActionRequiredCounter> actionRequiredCounterProvider;

  /**
   * Forwards to reactComponent.ratingShopeeStore(). It feeds the count and list interactor
   * factories.
   */
  public Provider<RatingShopeeStore> ratingShopeeStoreProvider;

  /**
   * ActionBoxCountInteractor provider. It is shared as an input by the controller, seller
   * presenter and ActionPresenter factories.
   */
  public Provider<ActionBoxCountInteractor> interactorProvider;

  /**
   * ActionListInteractor provider, passed to the same three presenter factories as
   * interactorProvider.
   */
  public Provider<ActionListInteractor> actionListInteractorProvider;

  /**
   * Unread-count interactor provider that also takes the user-info provider. It is passed to all
   * four presenter factories.
   */
  public Provider<GetNotiUnreadCountInteractor> notiInteractorProvider;

  /**
   * Folder unread-count interactor provider. It takes the same inputs as notiInteractorProvider
   * except user info, and is passed to all four presenter factories.
   */
  public Provider<GetNotiFoldersUnreadCountInteractor> notiFoldersInteractorProvider;

  /**
   * Forwards to reactComponent.okRetrofit(), the base of the ActionApi chain.
   */
  public Provider<ApiClientConfig> okRetrofitProvider;

  /**
   * ActionApi provider built on the client config; ActionBoxBizServiceFactory is its only reader.
   */
  public Provider<ActionApi> actionBoxApiProvider;

  /**
   * ActionBoxBizService provider that combines stores, counters and the ActionApi provider.
   */
  public Provider<ActionBoxBizService> actionBoxClientProvider;

  /**
   * ActionBoxServiceManager provider. Each of the four presenter factories receives it.
   */
  public Provider<ActionBoxServiceManager> actionBoxPresenterProvider;

  /**
   * ActionBoxController provider, read only through a Lazy in injectActionBoxView.
   */
  public Provider<ActionBoxController> presenterProvider;

  public Provider<SellerActionProbeInteractor> sellerActionProbeInteractorProvider;

  /**
   * SellerNotificationPresenter provider, read only through a Lazy in injectActionBoxView.
   */
  public Provider<SellerNotificationPresenter> sellerPresenterProvider;

  /**
   * ActionPresenter provider, read only through a Lazy in injectActionBoxView.
   */
  public Provider<ActionPresenter> actionBoxHelperProvider;

  /**
   * ActionBoxPresenter provider, read only through a Lazy in injectActionBoxView.
   */
  public Provider<ActionBoxPresenter> actionBoxFragmentProvider;

  /**
   * Unlike Builder.build(), this constructor performs no null checks of its own before storing
   * reactComponentParam and building the providers.
   */
  public HomeComponent(ActivityModule activityModuleParam, ReactComponent reactComponentParam) {
    this.reactComponent = reactComponentParam;

    // Must run in the constructor, because every inject and accessor method dereferences the
    // provider fields that it assigns.
    initComponent(activityModuleParam, reactComponentParam);
  }

  /**
   * Returns a new Builder on each call, so separate builders never share state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignment order is a dependency order. Each factory receives the current value of every
   * provider field passed to it, so a field must be assigned before any line that passes it, or
   * null would be captured. For example, permissionHandlerProvider reads loginStoreProvider and
   * permissionStoreProvider, which are assigned just above it. DoubleCheck wrapping marks values
   * that are created once per component; the unwrapped providers add no caching here.
   */
  public final void initComponent(
      final ActivityModule activityModuleParam, final ReactComponent reactComponentParam) {
    // DoubleCheck.provider memoizes the result. The first get() asks the factory, and every later
    // get() returns that same Navigator.
    this.navigatorProvider =
        DoubleCheck.provider(NavigatorFactory.create(activityModuleParam));
    this.settingsProvider =
        DoubleCheck.provider(UtilFactory.create(activityModuleParam));
    this.shakeHandlerProvider =
        DoubleCheck.provider(ShakeHandlerFactory.create(activityModuleParam));
    // The nested provider classes hold the ReactComponent and call it on every get(). They add no
    // caching of their own.
    this.loginStoreProvider =
        new LoginStoreProvider(reactComponentParam);
    this.permissionStoreProvider =
        new PermissionStoreProvider(reactComponentParam);
    // Depends on the two store providers assigned on the lines just above.
    this.permissionHandlerProvider =
        DoubleCheck.provider(PermissionsFactory.create(activityModuleParam, loginStoreProvider,
        permissionStoreProvider));
    this.actionBarProvider =
        DoubleCheck.provider(ActionBarFactory.create(activityModuleParam));
    this.activityProvider =
        DoubleCheck.provider(ActivityFactory.create(activityModuleParam));
    this.progressProvider =
        DoubleCheck.provider(ViewHelperFactory.create(activityModuleParam));
    this.dataEventBusProvider =
        new DataEventBusProvider(reactComponentParam);
    // Uses dataEventBusProvider, which must already be assigned on the line before.
    this.actionBoxDialogProvider =
        DoubleCheck.provider(DialogsFactory.create(activityModuleParam, dataEventBusProvider));
    this.settingConfigStoreProvider =
        new SettingConfigStoreProvider(reactComponentParam);
    // Uses settingConfigStoreProvider, which is assigned just above.
    this.actionTrackerProvider =
        DoubleCheck.provider(TrackingServiceFactory.create(activityModuleParam,
        settingConfigStoreProvider));
    this.navigator2Provider =
        new NavigatorProvider(reactComponentParam);
    // Not wrapped in DoubleCheck here. It combines the activity-scoped Navigator with
    // reactComponent's navigator.
    this.redirectProvider =
        RedirectFactory.create(navigatorProvider, navigator2Provider);
    this.userInfoProvider =
        new UserInfoProvider(reactComponentParam);
    this.trackerProvider =
        new ActionTrackerProvider(reactComponentParam);
    // All six inputs must already be assigned: user info, both navigators, setting config, action
    // tracker and login store. The result is not memoized here.
    this.redirectHelperProvider =
        DeepLinkHelper.create(userInfoProvider, navigatorProvider, settingConfigStoreProvider,
        navigator2Provider, trackerProvider, loginStoreProvider);
    this.regionStoreProvider =
        new RegionConfigStoreProvider(reactComponentParam);
    // Depends on regionStoreProvider, assigned on the previous statement.
    this.regionConfigProvider =
        DoubleCheck.provider(RegionConfigFactory.create(activityModuleParam, regionStoreProvider));
    this.activityLifecycleProvider =
        DoubleCheck.provider(LifecycleFactory.create(activityModuleParam));
    this.actionIdListStoreProvider =
        new ActionIdListStoreProvider(reactComponentParam);
    // Store factories that have no dependencies are created inline at each use rather than kept in
    // fields.
    this.loginInteractorProvider =
        GetProbeActionInteractorFactory.create(dataEventBusProvider, actionIdListStoreProvider,
        ActionContentStoreFactory.create());
    this.activityCounterProvider =
        new ActivityCounterProvider(reactComponentParam);
    this.activityIdStoreProvider =
        new ActivityIdStoreProvider(reactComponentParam);
    // Combines three store factories with the activity counter and id store providers. Both of
    // those providers are assigned just above.
    this.helperProvider =
        ActivityListHelperFactory.create(ActivityItemStoreFactory.create(), ItemDetailStoreFactory.create(),
        SettingsStoreFactory.create(), activityCounterProvider, activityIdStoreProvider);
    // Requires helperProvider, so it must stay below that assignment.
    this.userInteractorProvider =
        ActivityListInteractorFactory.create(dataEventBusProvider, helperProvider);
    this.actionRequiredCounterProvider =
        new ActionRequiredCounterProvider(reactComponentParam);
    this.ratingShopeeStoreProvider =
        new RatingShopeeStoreProvider(reactComponentParam);
    // Takes the data bus, a content store factory, the action id list store, the action-required
    // counter and the rating store.
    this.interactorProvider =
        ActionBoxCountInteractorFactory.create(dataEventBusProvider, ActionContentStoreFactory.create(),
        actionIdListStoreProvider, actionRequiredCounterProvider, ratingShopeeStoreProvider);
    this.actionListInteractorProvider =
        ActionListInteractorFactory.create(dataEventBusProvider, ActionContentStoreFactory.create(),
        ratingShopeeStoreProvider, ActionGroupStoreFactory.create());
    // Differs from the folder variant on the next statement only by also receiving
    // userInfoProvider.
    this.notiInteractorProvider =
        NotiUserInteractorFactory.create(dataEventBusProvider, actionIdListStoreProvider,
        actionRequiredCounterProvider, activityIdStoreProvider, activityCounterProvider,
        userInfoProvider);
    this.notiFoldersInteractorProvider =
        NotiInteractorFactory.create(dataEventBusProvider, actionIdListStoreProvider,
        actionRequiredCounterProvider, activityIdStoreProvider, activityCounterProvider);
    // Starts a three-step chain: client config, then ActionApi, then ActionBoxBizService. Each
    // step needs the previous field to be assigned.
    this.okRetrofitProvider =
        new OkRetrofitProvider(reactComponentParam);
    this.actionBoxApiProvider =
        ActionApiFactory.create(okRetrofitProvider);
    // Receives seven inputs, ending with actionBoxApiProvider from the statement above.
    this.actionBoxClientProvider =
        ActionBoxBizServiceFactory.create(dataEventBusProvider, actionIdListStoreProvider,
        ActionGroupStoreFactory.create(), ActionContentStoreFactory.create(),
        actionRequiredCounterProvider, activityCounterProvider, actionBoxApiProvider);
    // Wraps the biz service provider with the setting config store. All four presenter factories
    // below read it.
    this.actionBoxPresenterProvider =
        ActionBoxServiceManagerFactory.create(actionBoxClientProvider, settingConfigStoreProvider);
    // The last four assignments are the presenters. Each one needs the interactor and service
    // manager providers above, so these assignments must stay at the end.
    this.presenterProvider =
        ActionBoxControllerFactory.create(loginInteractorProvider, userInteractorProvider,
        actionRequiredCounterProvider, interactorProvider, actionListInteractorProvider,
        notiInteractorProvider, notiFoldersInteractorProvider, actionBoxPresenterProvider);
    this.sellerActionProbeInteractorProvider =
        SellerActionProbeInteractorFactory.create(dataEventBusProvider, actionIdListStoreProvider,
        ActionContentStoreFactory.create());
    // Uses sellerActionProbeInteractorProvider in place of the probe and activity-list interactors
    // that the controller takes.
    this.sellerPresenterProvider =
        SellerActionBoxPresenterFactory.create(sellerActionProbeInteractorProvider,
        actionRequiredCounterProvider, interactorProvider, actionListInteractorProvider,
        notiInteractorProvider, notiFoldersInteractorProvider, actionBoxPresenterProvider);
    // Takes the same inputs as the seller presenter except for the probe interactor.
    this.actionBoxHelperProvider =
        ActionPresenterFactory.create(actionRequiredCounterProvider, interactorProvider,
        actionListInteractorProvider, notiInteractorProvider, notiFoldersInteractorProvider,
        actionBoxPresenterProvider);
    // The smallest presenter set: the probe interactor, both unread-count interactors and the
    // service manager.
    this.actionBoxFragmentProvider =
        ActionBoxPresenterFactory.create(loginInteractorProvider, notiInteractorProvider,
        notiFoldersInteractorProvider, actionBoxPresenterProvider);
  }

  @Override
  public ShakeHandler shakeHandler() {
    // Repeated calls return the same ShakeHandler, because the provider is memoized.
    return shakeHandlerProvider.get();
  }

  @Override
  public PermissionManager permissionProvider() {
    // Returns the same PermissionManager that injectLocationModuleHelper sets on location helpers.
    return permissionHandlerProvider.get();
  }

  @Override
  public Navigator navigator() {
    // Returns this component's single activity-scoped Navigator, not reactComponent.navigator().
    return navigatorProvider.get();
  }

  @Override
  public void inject(ActionSheetHelper actionSheetHelper) {
  }

  @Override
  public void inject(EmailHelper emailHelper) {
    // The typed helper below returns the instance; the result is dropped here.
    injectEmailHelper(emailHelper);
  }

  @Override
  public void inject(NavigateHelper navigateHelper) {
    // Sets three Lazy values instead of objects, so nothing is resolved until the helper first
    // calls get().
    injectNavigateHelper(navigateHelper);
  }

  @Override
  public void inject(DatePickerHelper datePickerHelper) {
  }

  @Override
  public void inject(ProgressHelper progressHelper) {
    // Sets the same LoadingOverlay used by the activities and views of this component.
    injectProgressHelper(progressHelper);
  }

  @Override
  public void inject(TabModuleHelper tabModuleHelper) {
  }

  @Override
  public void inject(BetterBaseActivity betterBaseActivity) {
    // A BetterBaseActivity receives only the base-activity members, not the action-activity
    // members.
    injectBetterBaseActivity(betterBaseActivity);
  }

  @Override
  public void inject(MaterialTabView materialTabView) {
  }

  @Override
  public void inject(AvatarView avatarView) {
    injectAvatarView(avatarView);
  }

  @Override
  public void inject(ErrorActivity errorActivity) {
    // ErrorActivity receives both the base-activity and the action-activity member sets.
    injectErrorActivity(errorActivity);
  }

  @Override
  public void inject(ImageManagerHelper imageManagerHelper) {
    // Each ImageManagerHelper gets a new SaveImageInteractor.
    injectImageManagerHelper(imageManagerHelper);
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
  public void inject(LocationModuleHelper locationModuleHelper) {
    injectLocationModuleHelper(locationModuleHelper);
  }

  @Override
  public void inject(ReactTabView reactTabView) {
    // Injects the React application, React config, LoadingOverlay, login store and bundle-load
    // tracker.
    injectReactTabView(reactTabView);
  }

  @Override
  public void inject(ContactPickerHelper contactPickerHelper) {
  }

  @Override
  public void inject(ContactManagerHelper contactManagerHelper) {
    injectContactManagerHelper(contactManagerHelper);
  }

  @Override
  public void inject(BottomSheetClient bottomSheetClient) {
    // Each BottomSheetClient gets a new BottomSheetHelper, which in turn holds a new sharing
    // interactor.
    injectBottomSheetClient(bottomSheetClient);
  }

  @Override
  public void inject4(RatingShopeePanel ratingShopeePanel) {
    // Each panel gets its own rating interactor, created by createRatingInteractor.
    injectRatingShopeePanel(ratingShopeePanel);
  }

  @Override
  public void injectActivityScreen(ActivityActivity activity) {
    injectActivityActivity(activity);
  }

  @Override
  public void injectActionBoxScreen(ActionBoxActivity activity) {
    // Sets the base, action-activity and ActionBoxActivity-specific members, in that order.
    injectActionBoxActivity(activity);
  }

  @Override
  public void injectSellerHeader(SellerActionBoxHeaderView sellerActionBoxHeaderView) {
    injectSellerActionBoxHeaderView(sellerActionBoxHeaderView);
  }

  @Override
  public void injectBuyerHeader(BuyerActionBoxHeaderView buyerHeader) {
    injectBuyerActionBoxHeaderView(buyerHeader);
  }

  @Override
  public void injectActionRequiredItem(ActionRequiredItemView actionRequiredItem) {
  }

  @Override
  public void injectActivityTab(ActivityTabView activityTabView) {
    // Every ActivityTabView gets a new adapter and a new presenter.
    injectActivityTabView(activityTabView);
  }

  @Override
  public void injectActivityView(ActivityView activityView) {
    injectActivityViewMembers(activityView);
  }

  @Override
  public void injectWalletBar(WalletBarView walletBarView) {
    injectWalletBarView(walletBarView);
  }

  @Override
  public void injectActivityContent(ActivityHeaderView activityContent) {
    // The target is an ActivityHeaderView, handled by injectActivityItem.
    injectActivityItem(activityContent);
  }

  @Override
  public void inject(ActivityItemView activityItemView) {
    injectActivityItemView(activityItemView);
  }

  @Override
  public void inject(ActionBarView actionBarView) {
    injectActionBarView(actionBarView);
  }

  @Override
  public void inject(FilePreviewView filePreviewView) {
    injectFilePreviewView(filePreviewView);
  }

  @Override
  public void inject(FilePreviewActivity filePreviewActivity) {
    injectFilePreviewActivity(filePreviewActivity);
  }

  @Override
  public void injectNotificationTab(NotificationTab notificationTab) {
    injectNotificationTabMembers(notificationTab);
  }

  @Override
  public void injectActionBox(ActionBoxView actionBoxView) {
    // The heaviest injection in this class; see injectActionBoxView.
    injectActionBoxView(actionBoxView);
  }

  @Override
  public void injectBuyerHeaderTracking(ActionBoxTrackerImpl actionBoxTrackerImpl) {
    injectTrackingView(actionBoxTrackerImpl);
  }

  @Override
  public void injectInto(ShopCoverView shopCoverView) {
    injectShopCoverView(shopCoverView);
  }

  /**
   * Sets only the PageTracker. The value is the shared activity-scoped instance.
   */
  @CanIgnoreReturnValue
  public final ActivityView injectActivityViewMembers(ActivityView instance) {
    ActivityViewInjector.injectTracker(instance, actionTrackerProvider.get());
    return instance;
  }

  /**
   * Sets the base-activity members in a fixed order. If a ReactComponent method returns null,
   * checkNotNull throws NullPointerException at that step, and members set by earlier lines stay
   * set on the instance.
   */
  @CanIgnoreReturnValue
  public final BetterBaseActivity injectBetterBaseActivity(BetterBaseActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull(reactComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull(reactComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull(reactComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMProgress(instance, progressProvider.get());
    // Three tracker members come from three different sources: reactComponent.tracker(),
    // reactComponent.actionTracker() and the activity-scoped PageTracker.
    BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(reactComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(reactComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMAlertBar(instance, actionBoxDialogProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull(reactComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull(reactComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMBiTrackerV3(instance, actionTrackerProvider.get());
    BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(reactComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Follows the class hierarchy: the base-activity members first, then the action-activity
   * members, then the three ActionBoxActivity fields. The AlertBar is set twice from the memoized
   * provider, so both fields hold one object.
   */
  @CanIgnoreReturnValue
  public final ActionBoxActivity injectActionBoxActivity(ActionBoxActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull(reactComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull(reactComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull(reactComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMProgress(instance, progressProvider.get());
    BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(reactComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(reactComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMAlertBar(instance, actionBoxDialogProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull(reactComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull(reactComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMBiTrackerV3(instance, actionTrackerProvider.get());
    BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(reactComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
    // Both this line and the ActionBoxActivity injector below take the value from
    // reactComponent.actionRequiredCounter().
    BaseActionActivity_MembersInjector.injectMActionCounter(instance, Preconditions.checkNotNull(reactComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActivityCounter(instance, Preconditions.checkNotNull(reactComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMAlertBar(instance, actionBoxDialogProvider.get());
    // createLoginActionHelper and createTrackLogHelper build new objects, so each activity gets
    // its own pair.
    BaseActionActivity_MembersInjector.injectMInfoView(instance, createLoginActionHelper());
    BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, createTrackLogHelper());
    ActionBoxActivityMembersInjector.injectActionRequiredCounter(instance, Preconditions.checkNotNull(reactComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
    ActionBoxActivityMembersInjector.injectNavigator(instance, navigatorProvider.get());
    ActionBoxActivityMembersInjector.injectTracker(instance, actionTrackerProvider.get());
    return instance;
  }

  /**
   * Sets the same members as injectActionBoxActivity, without the three ActionBoxActivity-specific
   * fields at the end.
   */
  @CanIgnoreReturnValue
  public final ActivityActivity injectActivityActivity(ActivityActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull(reactComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull(reactComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull(reactComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMProgress(instance, progressProvider.get());
    BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(reactComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(reactComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMAlertBar(instance, actionBoxDialogProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull(reactComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull(reactComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMBiTrackerV3(instance, actionTrackerProvider.get());
    BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(reactComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActionCounter(instance, Preconditions.checkNotNull(reactComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActivityCounter(instance, Preconditions.checkNotNull(reactComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMAlertBar(instance, actionBoxDialogProvider.get());
    BaseActionActivity_MembersInjector.injectMInfoView(instance, createLoginActionHelper());
    BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, createTrackLogHelper());
    return instance;
  }

  /**
   * The activity-scoped Navigator serves as the action handler, and the UI event bus is passed as
   * the data helper.
   */
  @CanIgnoreReturnValue
  public final RatingShopeePanel injectRatingShopeePanel(RatingShopeePanel instance) {
    RatingShopeePanelMembersInjector.injectActionHandler(instance, navigatorProvider.get());
    RatingShopeePanelMembersInjector.injectShopStore(instance, Preconditions.checkNotNull(reactComponent.ratingShopeeStore(), "Cannot return null from a non-@Nullable component method"));
    RatingShopeePanelMembersInjector.injectDataHelper(instance, Preconditions.checkNotNull(reactComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    RatingShopeePanelMembersInjector.injectRatingInteractor(instance, createRatingInteractor());
    return instance;
  }

  /**
   * Sets only the shared PageTracker on the tracker implementation.
   */
  @CanIgnoreReturnValue
  public final ActionBoxTrackerImpl injectTrackingView(ActionBoxTrackerImpl instance) {
    ActionBoxTrackerInjector.injectTracker(instance, actionTrackerProvider.get());
    return instance;
  }

  /**
   * Builds the whole chain by hand on every call: a new ActionBoxServiceManager over a new
   * ActionBoxBizService over a new ActionApi. createActivityPresenter calls it, so each
   * ActivityPresenter gets its own chain rather than a value from actionBoxPresenterProvider.
   */
  public final ActionBoxServiceManager createActionBoxPresenter() {
    return new ActionBoxServiceManager(createActionBoxRequest(), Preconditions.checkNotNull(reactComponent.settingConfigStore(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Arguments are positional and must match the ActionBoxBizService constructor. The bus, id list
   * store and counters come from ReactComponent, while the group and content stores are created
   * new on each call.
   */
  public final ActionBoxBizService createActionBoxRequest() {
    return new ActionBoxBizService(Preconditions.checkNotNull(reactComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(reactComponent.provideActionIdListStore(), "Cannot return null from a non-@Nullable component method"), new ActionGroupStore(), new ActionContentStore(), Preconditions.checkNotNull(reactComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"), new ActionContentStore(), Preconditions.checkNotNull(reactComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"), createActionBoxService());
  }

  /**
   * Creates a new ActionApi around the ReactComponent's client config on each call.
   */
  public final ActionApi createActionBoxService() {
    return new ActionApi(Preconditions.checkNotNull(reactComponent.okRetrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each adapter gets its own ActivityItemRecyclerHelper; none is shared between adapters.
   */
  public final ImpressionActivityAdapter createImpressionAdapter() {
    return new ImpressionActivityAdapter(new ActivityItemRecyclerHelper());
  }

  /**
   * Sets the activity-scoped Navigator as the item's router.
   */
  @CanIgnoreReturnValue
  public final ActivityItemView injectActivityItemView(ActivityItemView instance) {
    ActivityItemViewInjector.injectRouter(instance, navigatorProvider.get());
    return instance;
  }

  /**
   * Fills an ActivityHeaderView, as called from injectActivityContent, with the shared Navigator
   * and the UI event bus.
   */
  @CanIgnoreReturnValue
  public final ActivityHeaderView injectActivityItem(ActivityHeaderView instance) {
    ActivityHeaderViewInjector.injectNavigator(instance, navigatorProvider.get());
    ActivityHeaderViewInjector.injectUiEventBus(instance, Preconditions.checkNotNull(reactComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Example: injecting two ActivityTabViews gives two adapters and two ActivityPresenters. Both
   * tabs still share the same LoadingOverlay, Navigator, Activity, ViewLifecycleObserver,
   * PageTracker and LifecycleRegistrar.
   */
  @CanIgnoreReturnValue
  public final ActivityTabView injectActivityTabView(ActivityTabView instance) {
    ActivityTabViewInjector.injectAdapter(instance, createImpressionAdapter());
    ActivityTabViewInjector.injectPresenter(instance, createActivityPresenter());
    ActivityTabViewInjector.injectProgress(instance, progressProvider.get());
    ActivityTabViewInjector.injectNavigator(instance, navigatorProvider.get());
    ActivityTabViewInjector.injectActivity(instance, activityProvider.get());
    ActivityTabViewInjector.injectViewLifecycleObserver(instance, settingsProvider.get());
    ActivityTabViewInjector.injectActivityCounter(instance, Preconditions.checkNotNull(reactComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
    ActivityTabViewInjector.injectPageTracker(instance, actionTrackerProvider.get());
    ActivityTabViewInjector.injectLifecycleRegistrar(instance, activityLifecycleProvider.get());
    return instance;
  }

  /**
   * Constructs a complete set of collaborators for one presenter: an ActivityListInteractor with
   * its own stores, a GetBannerInteractor, two unread-count interactors, a new LoginSession and a new
   * ActionBoxServiceManager. Calling it twice gives two independent presenters.
   */
  public final ActivityPresenter createActivityPresenter() {
    // Arguments are evaluated left to right. A null from any ReactComponent call throws before the
    // presenter is built, and any collaborators created earlier in the list are discarded.
    return new ActivityPresenter(Preconditions.checkNotNull(reactComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(reactComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"), createUserInteractor(), createBannerInteractor(), Preconditions.checkNotNull(reactComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"), new LoginSession(), createNotiCounterInteractor(), createNotiFoldersUnreadCountInteractor(), createActionBoxPresenter());
  }

  /**
   * Builds the banner interactor from the data bus and reactComponent.bannerStore() through the
   * factory's newInstance.
   */
  public final GetBannerInteractor createBannerInteractor() {
    return GetBannerInteractorFactory.newInstance(Preconditions.checkNotNull(reactComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(reactComponent.bannerStore(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each interactor gets a new ActivityListHelper from createHelperStore.
   */
  public final ActivityListInteractor createUserInteractor() {
    return new ActivityListInteractor(Preconditions.checkNotNull(reactComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"), createHelperStore());
  }

  /**
   * The item, detail and settings stores are new for each helper, but the activity counter and id
   * store come from ReactComponent. List data therefore stays per helper, while the counter is
   * whatever ReactComponent returns.
   */
  public final ActivityListHelper createHelperStore() {
    return new ActivityListHelper(new ActivityItemStore(), new ItemDetailStore(), new SettingsStore(), Preconditions.checkNotNull(reactComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(reactComponent.activityIdStoreStore(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Six ReactComponent values, including the logged-in user. Any null aborts with
   * NullPointerException.
   */
  public final GetNotiUnreadCountInteractor createNotiCounterInteractor() {
    return new GetNotiUnreadCountInteractor(Preconditions.checkNotNull(reactComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(reactComponent.provideActionIdListStore(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(reactComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(reactComponent.activityIdStoreStore(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(reactComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(reactComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes the same inputs as createNotiCounterInteractor except the logged-in user.
   */
  public final GetNotiFoldersUnreadCountInteractor createNotiFoldersUnreadCountInteractor() {
    return new GetNotiFoldersUnreadCountInteractor(Preconditions.checkNotNull(reactComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(reactComponent.provideActionIdListStore(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(reactComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(reactComponent.activityIdStoreStore(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(reactComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each ActionBarView gets a new ActionBarPresenter, and the view and its presenter both receive
   * reactComponent.uiEventBus().
   */
  @CanIgnoreReturnValue
  public final ActionBarView injectActionBarView(ActionBarView instance) {
    ActionBarMembersInjector.injectUiEventBusHelper(instance, Preconditions.checkNotNull(reactComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    ActionBarMembersInjector.injectLifecycleObserver(instance, settingsProvider.get());
    ActionBarMembersInjector.injectPresenter(instance, createActionBarPresenter());
    ActionBarMembersInjector.injectNavigator(instance, navigatorProvider.get());
    ActionBarMembersInjector.injectFeatureToggleManager(instance, Preconditions.checkNotNull(reactComponent.featureToggleManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public final ActionBarView.ActionBarPresenter createActionBarPresenter() {
    return new ActionBarView.ActionBarPresenter(Preconditions.checkNotNull(reactComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each presenter gets a new FileDownloadInteractor.
   */
  public final FilePreviewPresenter createFilePreviewHelper() {
    return new FilePreviewPresenter(createFileDownloadInteractor());
  }

  /**
   * Combines the data bus with reactComponent.okHttpClient().
   */
  public final FileDownloadInteractor createFileDownloadInteractor() {
    return new FileDownloadInteractor(Preconditions.checkNotNull(reactComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(reactComponent.okHttpClient(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each FilePreviewView gets a new presenter; the other four members are activity-scoped and
   * shared.
   */
  @CanIgnoreReturnValue
  public final FilePreviewView injectFilePreviewView(FilePreviewView instance) {
    FilePreviewViewInjector.injectUtils(instance, settingsProvider.get());
    FilePreviewViewInjector.injectPresenter(instance, createFilePreviewHelper());
    FilePreviewViewInjector.injectActionBar(instance, actionBarProvider.get());
    FilePreviewViewInjector.injectActivity(instance, activityProvider.get());
    FilePreviewViewInjector.injectUiHelper(instance, progressProvider.get());
    return instance;
  }

  /**
   * Sets the same member sets as injectActivityActivity.
   */
  @CanIgnoreReturnValue
  public final FilePreviewActivity injectFilePreviewActivity(FilePreviewActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull(reactComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull(reactComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull(reactComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMProgress(instance, progressProvider.get());
    BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(reactComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(reactComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMAlertBar(instance, actionBoxDialogProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull(reactComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull(reactComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMBiTrackerV3(instance, actionTrackerProvider.get());
    BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(reactComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActionCounter(instance, Preconditions.checkNotNull(reactComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActivityCounter(instance, Preconditions.checkNotNull(reactComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMAlertBar(instance, actionBoxDialogProvider.get());
    BaseActionActivity_MembersInjector.injectMInfoView(instance, createLoginActionHelper());
    BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, createTrackLogHelper());
    return instance;
  }

  /**
   * Six members: the two counters, the action id list and activity id stores, the logged-in user
   * and the PageTracker.
   */
  @CanIgnoreReturnValue
  public final NotificationTab injectNotificationTabMembers(NotificationTab instance) {
    NotificationTabMembersInjector.injectActivityCounter(instance, Preconditions.checkNotNull(reactComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
    NotificationTabMembersInjector.injectActionRequiredCounter(instance, Preconditions.checkNotNull(reactComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
    NotificationTabMembersInjector.injectActionBoxStore(instance, Preconditions.checkNotNull(reactComponent.provideActionIdListStore(), "Cannot return null from a non-@Nullable component method"));
    NotificationTabMembersInjector.injectActivityStore(instance, Preconditions.checkNotNull(reactComponent.activityIdStoreStore(), "Cannot return null from a non-@Nullable component method"));
    NotificationTabMembersInjector.injectUserInfo(instance, Preconditions.checkNotNull(reactComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    NotificationTabMembersInjector.injectTracker(instance, actionTrackerProvider.get());
    return instance;
  }

  /**
   * Two navigator types are set: setHelperUtil gets the activity-scoped Navigator, while
   * setNavigator gets reactComponent.navigator().
   */
  @CanIgnoreReturnValue
  public final ActionBoxView injectActionBoxView(ActionBoxView instance) {
    ActionBoxViewMembersInjector.setHelperUtil(instance, navigatorProvider.get());
    ActionBoxViewMembersInjector.setNavigator(instance, Preconditions.checkNotNull(reactComponent.navigator(), "Cannot return null from a non-@Nullable component method"));
    ActionBoxViewMembersInjector.setSettingConfigStore(instance, Preconditions.checkNotNull(reactComponent.settingConfigStore(), "Cannot return null from a non-@Nullable component method"));
    ActionBoxViewMembersInjector.setActivity(instance, activityProvider.get());
    ActionBoxViewMembersInjector.setActionBar(instance, actionBarProvider.get());
    ActionBoxViewMembersInjector.setLoadingHelper(instance, progressProvider.get());
    ActionBoxViewMembersInjector.setPresenterAttacher(instance, settingsProvider.get());
    ActionBoxViewMembersInjector.setActivityCounter(instance, Preconditions.checkNotNull(reactComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
    ActionBoxViewMembersInjector.setMeCounter(instance, Preconditions.checkNotNull(reactComponent.meCounter(), "Cannot return null from a non-@Nullable component method"));
    ActionBoxViewMembersInjector.setActionRequiredCounter(instance, Preconditions.checkNotNull(reactComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
    ActionBoxViewMembersInjector.setActionStore(instance, Preconditions.checkNotNull(reactComponent.provideActionIdListStore(), "Cannot return null from a non-@Nullable component method"));
    ActionBoxViewMembersInjector.setLocalStore(instance, Preconditions.checkNotNull(reactComponent.activityIdStoreStore(), "Cannot return null from a non-@Nullable component method"));
    ActionBoxViewMembersInjector.setTrackingManager(instance, Preconditions.checkNotNull(reactComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
    // A new LoginSession is made for each view, separate from the one createActivityPresenter
    // builds.
    ActionBoxViewMembersInjector.setSessionManager(instance, new LoginSession());
    ActionBoxViewMembersInjector.setNotificationStore(instance, Preconditions.checkNotNull(reactComponent.provideActionIdListStore(), "Cannot return null from a non-@Nullable component method"));
    ActionBoxViewMembersInjector.setTrackingV3Tracker(instance, actionTrackerProvider.get());
    ActionBoxViewMembersInjector.setContentStore(instance, Preconditions.checkNotNull(reactComponent.forbiddenZoneStore(), "Cannot return null from a non-@Nullable component method"));
    ActionBoxViewMembersInjector.setLifecycleHelper(instance, activityLifecycleProvider.get());
    // Each DoubleCheck.lazy returns a Lazy that calls its provider on first get() and then keeps
    // the result. A presenter is therefore built only if this view asks for it, and at most once
    // per view. Four new Lazy objects are made per injection.
    ActionBoxViewMembersInjector.setPresenterProvider(instance, DoubleCheck.lazy(presenterProvider));
    ActionBoxViewMembersInjector.setPresenterGroupProvider(instance, DoubleCheck.lazy(sellerPresenterProvider));
    ActionBoxViewMembersInjector.setDefaultPresenterProvider(instance, DoubleCheck.lazy(actionBoxHelperProvider));
    ActionBoxViewMembersInjector.setClientPresenterProvider(instance, DoubleCheck.lazy(actionBoxFragmentProvider));
    ActionBoxViewMembersInjector.setUserInfo(instance, Preconditions.checkNotNull(reactComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The shared Navigator is passed as the video handler.
   */
  @CanIgnoreReturnValue
  public final ShopCoverView injectShopCoverView(ShopCoverView instance) {
    ShopCoverViewMembersInjector.injectSettingStore(instance, Preconditions.checkNotNull(reactComponent.settingConfigStore(), "Cannot return null from a non-@Nullable component method"));
    ShopCoverViewMembersInjector.injectVideoHandler(instance, navigatorProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  public final WalletBarView injectWalletBarView(WalletBarView instance) {
    // Each WalletBarView gets a new presenter.
    WalletBarViewMembersInjector.injectPresenter(instance, createWalletBarPresenter());
    return instance;
  }

  /**
   * Combines the feature toggle manager with a new WalletBarMapping.
   */
  public final WalletBarPresenter createWalletBarPresenter() {
    return new WalletBarPresenter(Preconditions.checkNotNull(reactComponent.featureToggleManager(), "Cannot return null from a non-@Nullable component method"), createWalletInfo());
  }

  /**
   * Builds the mapping from the logged-in user. A null user fails the checkNotNull before
   * construction.
   */
  public final WalletBarMapping createWalletInfo() {
    Object companion = WalletBarMapping.Companion;
    return new WalletBarMapping(Preconditions.checkNotNull(reactComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
  }

  @CanIgnoreReturnValue
  public final EmailHelper injectEmailHelper(EmailHelper instance) {
    // Each EmailHelper gets its own SaveImageInteractor.
    EmailHelper_MembersInjector.injectMSaveImageInteractor(instance, createSaveImageInteractor());
    return instance;
  }

  /**
   * navigatorProvider is already memoized, so its Lazy yields the component's single Navigator.
   * The other two providers are not memoized, so the Lazy is what limits each NavigateHelper to
   * one AppRedirector and one DeepLinkHelper.
   */
  @CanIgnoreReturnValue
  public final NavigateHelper injectNavigateHelper(NavigateHelper instance) {
    NavigateHelper_MembersInjector.injectMAppRedirector(instance, DoubleCheck.lazy(redirectProvider));
    NavigateHelper_MembersInjector.injectMRedirectHelper(instance, DoubleCheck.lazy(redirectHelperProvider));
    NavigateHelper_MembersInjector.injectMNavigator(instance, DoubleCheck.lazy(navigatorProvider));
    return instance;
  }

  /**
   * Builds the interactor through the factory's newInstance with only the data bus.
   */
  public final SaveImageInteractor createSaveImageInteractor() {
    return SaveWebImageToGalleryInteractorFactory.newInstance(Preconditions.checkNotNull(reactComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call makes a new SettingsStore for the interactor.
   */
  public final ProcessSharingImageInteractor createProcessSharingImageInteractor() {
    return ProcessSharingImageInteractorFactory.newInstance(Preconditions.checkNotNull(reactComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"), new SettingsStore());
  }

  /**
   * Pairs the data bus with reactComponent.ratingShopeeStore().
   */
  public final UpdateRatingStatusInteractor createRatingInteractor() {
    return UpdateRatingStatusInteractorFactory.newInstance(Preconditions.checkNotNull(reactComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(reactComponent.ratingShopeeStore(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call creates a new ProcessSharingImageInteractor and hands it to the helper along with
   * the UI event bus.
   */
  public final BottomSheetHelper createBottomSheetHelper() {
    return new BottomSheetHelper(Preconditions.checkNotNull(reactComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"), createProcessSharingImageInteractor());
  }

  @CanIgnoreReturnValue
  public final ProgressHelper injectProgressHelper(ProgressHelper instance) {
    // Sets the shared activity-scoped LoadingOverlay.
    ProgressHelper_MembersInjector.injectMProgress(instance, progressProvider.get());
    return instance;
  }

  /**
   * Sets the same member sets as injectActivityActivity.
   */
  @CanIgnoreReturnValue
  public final ErrorActivity injectErrorActivity(ErrorActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull(reactComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull(reactComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull(reactComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMProgress(instance, progressProvider.get());
    BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(reactComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(reactComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMAlertBar(instance, actionBoxDialogProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull(reactComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull(reactComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMBiTrackerV3(instance, actionTrackerProvider.get());
    BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(reactComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActionCounter(instance, Preconditions.checkNotNull(reactComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActivityCounter(instance, Preconditions.checkNotNull(reactComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMAlertBar(instance, actionBoxDialogProvider.get());
    BaseActionActivity_MembersInjector.injectMInfoView(instance, createLoginActionHelper());
    BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, createTrackLogHelper());
    return instance;
  }

  /**
   * Creates a new overlay helper over the login store on each call.
   */
  public final TrackLogLayoutHelper createTrackLogHelper() {
    return new TrackLogLayoutHelper(Preconditions.checkNotNull(reactComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Creates a new PageContainerHelper over the login store on each call. It is injected as the
   * info view.
   */
  public final PageContainerHelper createLoginActionHelper() {
    return new PageContainerHelper(Preconditions.checkNotNull(reactComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Sets four members: the shared Navigator, the action-required counter, the action id list store
   * and the UI event bus.
   */
  @CanIgnoreReturnValue
  public final SellerActionBoxHeaderView injectSellerActionBoxHeaderView(SellerActionBoxHeaderView instance) {
    SellerActionBoxHeaderViewInjector.injectNavigator(instance, navigatorProvider.get());
    SellerActionBoxHeaderViewInjector.injectActionRequiredCounter(instance, Preconditions.checkNotNull(reactComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
    SellerActionBoxHeaderViewInjector.injectActionIdListStore(instance, Preconditions.checkNotNull(reactComponent.provideActionIdListStore(), "Cannot return null from a non-@Nullable component method"));
    SellerActionBoxHeaderViewInjector.injectUiEventBus(instance, Preconditions.checkNotNull(reactComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Compared with the seller header, adds the activity counter, the activity id store and the
   * shared Activity.
   */
  @CanIgnoreReturnValue
  public final BuyerActionBoxHeaderView injectBuyerActionBoxHeaderView(BuyerActionBoxHeaderView instance) {
    BuyerActionBoxHeaderViewInjector.injectNavigator(instance, navigatorProvider.get());
    BuyerActionBoxHeaderViewInjector.injectActionRequiredCounter(instance, Preconditions.checkNotNull(reactComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
    BuyerActionBoxHeaderViewInjector.injectActivityCounter(instance, Preconditions.checkNotNull(reactComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
    BuyerActionBoxHeaderViewInjector.injectActionIdListStore(instance, Preconditions.checkNotNull(reactComponent.provideActionIdListStore(), "Cannot return null from a non-@Nullable component method"));
    BuyerActionBoxHeaderViewInjector.injectActivityIdStore(instance, Preconditions.checkNotNull(reactComponent.activityIdStoreStore(), "Cannot return null from a non-@Nullable component method"));
    BuyerActionBoxHeaderViewInjector.injectUiEventBus(instance, Preconditions.checkNotNull(reactComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    BuyerActionBoxHeaderViewInjector.injectActivity(instance, activityProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  public final AvatarView injectAvatarView(AvatarView instance) {
    // Sets the shared Navigator as the profile router.
    AvatarInjector.injectProfileRouter(instance, navigatorProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  public final ContactManagerHelper injectContactManagerHelper(ContactManagerHelper instance) {
    // Sets reactComponent.contactFriendManager(), failing with NullPointerException if it returns
    // null.
    ContactManagerHelper_MembersInjector.injectManager(instance, Preconditions.checkNotNull(reactComponent.contactFriendManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  public final ImageManagerHelper injectImageManagerHelper(ImageManagerHelper instance) {
    ImageManagerHelper_MembersInjector.injectMSaveImageInteractor(instance, createSaveImageInteractor());
    return instance;
  }

  /**
   * The PermissionManager here is the same memoized instance returned by permissionProvider().
   */
  @CanIgnoreReturnValue
  public final LocationModuleHelper injectLocationModuleHelper(LocationModuleHelper instance) {
    LocationModuleHelper_MembersInjector.injectPermissionHandler(instance, permissionHandlerProvider.get());
    LocationModuleHelper_MembersInjector.injectSettingConfigStore(instance, Preconditions.checkNotNull(reactComponent.settingConfigStore(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the UI helper comes from this component's scope; the other four values are taken from
   * ReactComponent.
   */
  @CanIgnoreReturnValue
  public final ReactTabView injectReactTabView(ReactTabView instance) {
    ReactTabViewMembersInjector.injectReactApplication(instance, Preconditions.checkNotNull(reactComponent.reactApplication(), "Cannot return null from a non-@Nullable component method"));
    ReactTabViewMembersInjector.injectReactService(instance, Preconditions.checkNotNull(reactComponent.reactConfig(), "Cannot return null from a non-@Nullable component method"));
    ReactTabViewMembersInjector.injectUiHelper(instance, progressProvider.get());
    ReactTabViewMembersInjector.injectStore(instance, Preconditions.checkNotNull(reactComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
    ReactTabViewMembersInjector.injectFirebaseTracker(instance, Preconditions.checkNotNull(reactComponent.bundleLoadTracker(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  public final ShareModuleHelper injectShareModuleHelper(ShareModuleHelper instance) {
    // Sets the share config store and the logged-in user, both taken from ReactComponent.
    ShareModuleHelper_MembersInjector.injectMShareConfig(instance, Preconditions.checkNotNull(reactComponent.shareConfigStore(), "Cannot return null from a non-@Nullable component method"));
    ShareModuleHelper_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(reactComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  public final VideoPlayerModuleHelper injectVideoPlayerModuleHelper(
      VideoPlayerModuleHelper instance) {
    // Sets the shared Navigator and the setting config store.
    VideoPlayerModuleHelper_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
    VideoPlayerModuleHelper_MembersInjector.injectMConfig(instance, Preconditions.checkNotNull(reactComponent.settingConfigStore(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  public final BottomSheetClient injectBottomSheetClient(BottomSheetClient instance) {
    // The BottomSheetHelper is new for each client, while the settings helper is the shared
    // ViewLifecycleObserver.
    BottomSheetClientInjector.injectBottomSheetHelper(instance, createBottomSheetHelper());
    BottomSheetClientInjector.injectSettingsHelper(instance, settingsProvider.get());
    BottomSheetClientInjector.injectSettingConfigStore(instance, Preconditions.checkNotNull(reactComponent.settingConfigStore(), "Cannot return null from a non-@Nullable component method"));
    BottomSheetClientInjector.injectTracker(instance, Preconditions.checkNotNull(reactComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
    BottomSheetClientInjector.injectUserInfo(instance, Preconditions.checkNotNull(reactComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the two required inputs. The setters may be called in any order or more than once,
   * and the last value wins.
   */
  public static final class Builder {
    public ActivityModule activityModule;

    public ReactComponent reactComponent;

    public Builder() {
    }

    public Builder activityModule(ActivityModule activityModuleParam) {
      // Rejects null immediately with NullPointerException, so a missing value surfaces at the
      // call site rather than in build().
      this.activityModule = Preconditions.checkNotNull(activityModuleParam);
      return this;
    }

    public Builder reactComponent(ReactComponent reactComponentParam) {
      this.reactComponent = Preconditions.checkNotNull(reactComponentParam);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing class if either setter was never called.
     * Otherwise it returns a new HomeComponent on each call, so two build() calls give two
     * independent graphs with separate memoized objects.
     */
    public HomeViewComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(reactComponent, ReactComponent.class);
      return new HomeComponent(activityModule, reactComponent);
    }
  }

  /**
   * Adapts reactComponent.loginStore() to Provider. Every get() calls through and nothing is
   * cached.
   */
  public static class LoginStoreProvider implements Provider<LoginStore> {
    public final ReactComponent reactComponent;

    public LoginStoreProvider(ReactComponent reactComponent) {
      this.reactComponent = reactComponent;
    }

    @Override
    public LoginStore get() {
      // Throws NullPointerException with the fixed message if ReactComponent returns null. Every
      // nested provider below behaves the same way.
      return Preconditions.checkNotNull(reactComponent.loginStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts reactComponent.permissionStore(); PermissionsFactory is its only consumer.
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
   * Adapts reactComponent.dataEventBus(). It is the most widely passed provider in initComponent.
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
   * Adapts reactComponent.settingConfigStore() and calls through on every get().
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
   * Supplies com.dalveren.navigator.Navigator from navigator(). This is separate from the
   * activity-scoped Navigator held in navigatorProvider.
   */
  public static class NavigatorProvider implements Provider<com.dalveren.navigator.Navigator> {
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
   * Adapts reactComponent.actionTracker(), which is a different object source from the
   * activity-scoped PageTracker.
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
   * Adapts reactComponent.loggedInUser() for DeepLinkHelper and the unread-count interactor
   * factory.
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
   * Adapts reactComponent.regionConfigStore(); RegionConfigFactory memoizes the result built from
   * it.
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
   * Adapts reactComponent.provideActionIdListStore() and calls through on every get().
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
   * Adapts reactComponent.activityCounter() and calls through on every get().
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
   * Adapts reactComponent.activityIdStoreStore() and calls through on every get().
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
   * Adapts reactComponent.actionRequiredCounter() and calls through on every get().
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
   * Adapts reactComponent.ratingShopeeStore() and calls through on every get().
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
   * Adapts reactComponent.okRetrofit(), which returns the ApiClientConfig that ActionApiFactory
   * builds on.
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
}
