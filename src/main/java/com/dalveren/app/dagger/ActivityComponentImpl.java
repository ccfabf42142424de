/*
 * Wires the objects an activity-level screen needs: an ActivityModule supplies activity-bound
 * objects and a UserComponent supplies user-wide ones. The constructor keeps the user component
 * and calls initialize, which builds one Provider per activity-bound object. Providers wrapped in
 * DoubleCheck create their value on the first get and return that same instance for the life of
 * this component, so every screen injected here shares it. The inject methods take an
 * already-built activity or view and set its members through static injector helpers, drawing on
 * those providers, on the user component, and on the create methods, which build a new presenter
 * or interactor on every call. Instances are obtained through Builder, which insists on both
 * inputs.
 */
package com.dalveren.app.dagger;

import android.app.Activity;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.activity.ActionBarFactory;
import com.dalveren.app.activity.ActivityFactory;
import com.dalveren.app.activity.DialogsFactory;
import com.dalveren.app.activity.NavigatorFactory;
import com.dalveren.app.activity.PermissionsFactory;
import com.dalveren.app.activity.RegionConfigFactory;
import com.dalveren.app.activity.ShakeHandlerFactory;
import com.dalveren.app.activity.TrackingServiceFactory;
import com.dalveren.app.activity.UtilFactory;
import com.dalveren.app.activity.ViewHelperFactory;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.store.PermissionRequestStore;
import com.dalveren.app.data.store.RegionConfig;
import com.dalveren.app.data.store.RegionConfigStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.domain.interactor.FileDownloadInteractor;
import com.dalveren.app.domain.interactor.setting.NotificationSettingInteractor;
import com.dalveren.app.domain.interactor.setting.NotificationSettingInteractorFactory;
import com.dalveren.app.domain.interactor.setting.RingtoneSettingInteractor;
import com.dalveren.app.domain.interactor.setting.ShopeeFoodCancelledOrderSoundInteractor;
import com.dalveren.app.domain.interactor.setting.ShopeeFoodCancelledOrderSoundInteractorFactory;
import com.dalveren.app.domain.interactor.setting.ShopeeFoodIncomingOrderSoundInteractor;
import com.dalveren.app.domain.interactor.setting.ShopeeFoodIncomingOrderSoundInteractorFactory;
import com.dalveren.app.domain.interactor.setting.ShopeeFoodSoundSettingInteractorFactory;
import com.dalveren.app.service.NotificationSettingUpdater;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.base.BaseActionActivity_MembersInjector;
import com.dalveren.app.ui.base.BetterBaseActivity;
import com.dalveren.app.ui.base.BaseActivity_MembersInjector;
import com.dalveren.app.ui.common.AlertBar;
import com.dalveren.app.ui.common.AvatarView;
import com.dalveren.app.ui.common.MaterialTabView;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.ui.common.PageContainerHelper;
import com.dalveren.app.ui.filepreview.FilePreviewActivity;
import com.dalveren.app.ui.setting.notification2.NotificationActivity2;
import com.dalveren.app.ui.setting.notification2.NotificationPresenter;
import com.dalveren.app.ui.setting.notification2.NotificationSettingBaseView;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.ViewLifecycleObserver;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.shake.ShakeHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityComponentImpl implements ActivityNotificationComponent {
  /**
   * Each Provider field is assigned once, in initialize; those wrapped in DoubleCheck are scoped
   * to this component instance, so two get calls on one of them return the same object.
   */
  public Provider<ActionBar> actionBarHelperProvider;

  public Provider<Activity> activityProvider;

  public Provider<LoadingOverlay> activityHelperProvider;

  public Provider<PageTracker> actionTrackerProvider;

  public Provider<AlertBar> dialogHelperProvider;

  public Provider<Navigator> navigatorProvider;

  public Provider<EventBusWrapper> dataEventBusProvider;

  public Provider<LoginStore> loginStoreProvider;

  public Provider<RegionConfigStore> regionConfigStoreProvider;

  public Provider<RegionConfig> regionConfigProvider;

  public Provider<com.dalveren.addon.permissions.PermissionManager> permissionManagerProvider;

  public Provider<ShakeHandler> shakeHandlerProvider;

  /**
   * Read directly by the inject and create methods, which call its accessors afresh each time
   * instead of going through a Provider field.
   */
  public final UserComponent userComponent;

  public Provider<ViewLifecycleObserver> routerProvider;

  public Provider<PermissionRequestStore> permissionStoreProvider;

  public Provider<SettingConfigStore> settingConfigStoreProvider;

  /**
   * The same user component is both stored and handed to initialize, which wraps it in the small
   * Provider classes at the end of the class.
   */
  public ActivityComponentImpl(ActivityModule activityModuleParam, UserComponent userComponentParam) {
    userComponent = userComponentParam;
    initialize(activityModuleParam, userComponentParam);
  }

  /**
   * Start here; Builder.build checks that both inputs were supplied before this class is
   * constructed.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters wherever a factory receives another Provider field: that
   * field is read at the call, so it must already be assigned or the factory is handed null.
   */
  public final void initialize(final ActivityModule activityModuleParam,
      final UserComponent userComponentParam) {
    // These three depend only on the module and are scoped, so for example every screen injected
    // by this component receives one shared Navigator.
    this.navigatorProvider = DoubleCheck.provider(NavigatorFactory.create(activityModuleParam));
    this.routerProvider = DoubleCheck.provider(UtilFactory.create(activityModuleParam));
    this.shakeHandlerProvider = DoubleCheck.provider(ShakeHandlerFactory.create(activityModuleParam));
    // Both plain providers must be set before the next line captures them; moved below it,
    // PermissionsFactory.create would receive two null fields.
    this.loginStoreProvider = new LoginStoreProvider(userComponentParam);
    this.permissionStoreProvider = new PermissionStoreProvider(userComponentParam);
    // Built on the first get, which reads the login and permission stores at that moment; later
    // gets, including permissionProvider, return the same manager.
    this.permissionManagerProvider = DoubleCheck.provider(PermissionsFactory.create(activityModuleParam, loginStoreProvider, permissionStoreProvider));
    this.actionBarHelperProvider = DoubleCheck.provider(ActionBarFactory.create(activityModuleParam));
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(activityModuleParam));
    this.activityHelperProvider = DoubleCheck.provider(ViewHelperFactory.create(activityModuleParam));
    // Must precede the dialogs factory on the next line, which takes this provider as its
    // event-bus source.
    this.dataEventBusProvider = new DataEventBusProvider(userComponentParam);
    this.dialogHelperProvider = DoubleCheck.provider(DialogsFactory.create(activityModuleParam, dataEventBusProvider));
    // Must precede the tracking factory, which takes it as an argument; the PageTracker it yields
    // is scoped like the others.
    this.settingConfigStoreProvider = new SettingConfigStoreProvider(userComponentParam);
    this.actionTrackerProvider = DoubleCheck.provider(TrackingServiceFactory.create(activityModuleParam, settingConfigStoreProvider));
    // Must precede regionConfigProvider, whose factory reads the region config store through it
    // when first asked for a RegionConfig.
    this.regionConfigStoreProvider = new RegionConfigStoreProvider(userComponentParam);
    this.regionConfigProvider = DoubleCheck.provider(RegionConfigFactory.create(activityModuleParam, regionConfigStoreProvider));
  }

  /**
   * Sets the twelve base-activity members first and then the five action-activity members,
   * returning the same instance so the result can be used or ignored.
   */
  @CanIgnoreReturnValue
  public final FilePreviewActivity injectFilePreviewActivity(FilePreviewActivity instance) {
    // Each user-component value goes through checkNotNull, which throws NullPointerException with
    // this message instead of letting a null member reach the activity.
    BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull(userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull(userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
    // Scoped, so this LoadingOverlay is the same object given as the ui helper or loading overlay
    // to any view injected by this component.
    BaseActivity_MembersInjector.injectMProgress(instance, activityHelperProvider.get());
    BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    // Scoped: this get and the one passed to the action-activity injector below return one
    // AlertBar, so both member slots hold the same object.
    BaseActivity_MembersInjector.injectMAlertBar(instance, dialogHelperProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull(userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull(userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
    // This PageTracker comes from the activity-scoped provider built with the setting config
    // store, separate from the user component's action tracker set just above.
    BaseActivity_MembersInjector.injectMBiTrackerV3(instance, actionTrackerProvider.get());
    BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActionCounter(instance, Preconditions.checkNotNull(userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActivityCounter(instance, Preconditions.checkNotNull(userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMAlertBar(instance, dialogHelperProvider.get());
    // createLoginHelper and createTrackLogPresenter build new objects on every call, so each
    // activity gets its own pair, unlike the scoped values above.
    BaseActionActivity_MembersInjector.injectMInfoView(instance, createLoginHelper());
    BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, createTrackLogPresenter());
    return instance;
  }

  /**
   * Sets only the twelve base-activity members, in the same order as the first part of
   * injectFilePreviewActivity; none of the action-activity members are touched.
   */
  @CanIgnoreReturnValue
  public final BetterBaseActivity injectBetterBaseActivity(BetterBaseActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull(userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull(userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMProgress(instance, activityHelperProvider.get());
    BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMAlertBar(instance, dialogHelperProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull(userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull(userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMBiTrackerV3(instance, actionTrackerProvider.get());
    BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets a single member on the item view: the component's shared Navigator.
   */
  @CanIgnoreReturnValue
  public final com.dalveren.app.ui.home.activity.ActivityItemView injectHomeActivity(
      com.dalveren.app.ui.home.activity.ActivityItemView instance) {
    com.dalveren.app.ui.home.activity.ActivityItemViewInjector.injectRouter(instance, navigatorProvider.get());
    return instance;
  }

  /**
   * Like injectHomeActivity, sets only the shared Navigator, here as the avatar view's profile
   * router.
   */
  @CanIgnoreReturnValue
  public final AvatarView injectAvatarView(AvatarView instance) {
    com.dalveren.app.ui.common.AvatarInjector.injectProfileRouter(instance, navigatorProvider.get());
    return instance;
  }

  /**
   * Mixes user-wide objects (UI event bus, feature toggle manager), activity-scoped ones
   * (lifecycle observer, navigator) and a new presenter per view.
   */
  @CanIgnoreReturnValue
  public final com.dalveren.app.ui.actionbar.ActionBarView injectActionBar(
      com.dalveren.app.ui.actionbar.ActionBarView instance) {
    com.dalveren.app.ui.actionbar.ActionBarMembersInjector.injectUiEventBusHelper(instance, Preconditions.checkNotNull(userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    com.dalveren.app.ui.actionbar.ActionBarMembersInjector.injectLifecycleObserver(instance, routerProvider.get());
    // createActionBarEventListener builds a fresh presenter each time, so two action bars injected
    // by one component do not share one.
    com.dalveren.app.ui.actionbar.ActionBarMembersInjector.injectPresenter(instance, createActionBarEventListener());
    com.dalveren.app.ui.actionbar.ActionBarMembersInjector.injectNavigator(instance, navigatorProvider.get());
    com.dalveren.app.ui.actionbar.ActionBarMembersInjector.injectFeatureToggleManager(instance, Preconditions.checkNotNull(userComponent.featureToggleManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  public final com.dalveren.app.ui.filepreview.FilePreviewView injectFilePreviewFragment(
      com.dalveren.app.ui.filepreview.FilePreviewView instance) {
    com.dalveren.app.ui.filepreview.FilePreviewViewInjector.injectUtils(instance, routerProvider.get());
    // createFilePreviewPresenter also builds a new FileDownloadInteractor, so each view gets its
    // own presenter and downloader, while the other four values are scoped instances shared with
    // the hosting activity.
    com.dalveren.app.ui.filepreview.FilePreviewViewInjector.injectPresenter(instance, createFilePreviewPresenter());
    com.dalveren.app.ui.filepreview.FilePreviewViewInjector.injectActionBar(instance, actionBarHelperProvider.get());
    com.dalveren.app.ui.filepreview.FilePreviewViewInjector.injectActivity(instance, activityProvider.get());
    com.dalveren.app.ui.filepreview.FilePreviewViewInjector.injectUiHelper(instance, activityHelperProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  public final NotificationSettingBaseView injectNotificationSettingFragment(
      NotificationSettingBaseView instance) {
    // createNotificationPresenter builds a whole new graph per call: four setting interactors, a
    // NotificationSettingUpdater and the presenter itself.
    com.dalveren.app.ui.setting.notification2.NotificationSettingMembersInjector.injectPresenter(instance, createNotificationPresenter());
    com.dalveren.app.ui.setting.notification2.NotificationSettingMembersInjector.injectViewLifecycleObserver(instance, routerProvider.get());
    com.dalveren.app.ui.setting.notification2.NotificationSettingMembersInjector.injectUserInfo(instance, Preconditions.checkNotNull(userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    com.dalveren.app.ui.setting.notification2.NotificationSettingMembersInjector.injectLoadingOverlay(instance, activityHelperProvider.get());
    com.dalveren.app.ui.setting.notification2.NotificationSettingMembersInjector.injectActivity(instance, activityProvider.get());
    // Scoped: the first get reads the store through RegionConfigStoreProvider and builds the
    // RegionConfig; later settings views reuse that object.
    com.dalveren.app.ui.setting.notification2.NotificationSettingMembersInjector.injectRegionConfig(instance, regionConfigProvider.get());
    com.dalveren.app.ui.setting.notification2.NotificationSettingMembersInjector.injectSettingConfigStore(instance, Preconditions.checkNotNull(userComponent.settingConfigStore(), "Cannot return null from a non-@Nullable component method"));
    com.dalveren.app.ui.setting.notification2.NotificationSettingMembersInjector.injectFeatureToggleManager(instance, Preconditions.checkNotNull(userComponent.featureToggleManager(), "Cannot return null from a non-@Nullable component method"));
    com.dalveren.app.ui.setting.notification2.NotificationSettingMembersInjector.injectSoundPrefStore(instance, Preconditions.checkNotNull(userComponent.notificationSoundUserStore(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the same seventeen members, in the same order, as injectFilePreviewActivity, with fresh
   * login helper and track-log helper instances.
   */
  @CanIgnoreReturnValue
  public final NotificationActivity2 injectNotificationActivity(NotificationActivity2 instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUIEventBus(instance, Preconditions.checkNotNull(userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMLifeCycleManager(instance, Preconditions.checkNotNull(userComponent.appLifeCycleManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMProgress(instance, activityHelperProvider.get());
    BaseActivity_MembersInjector.injectMTracker(instance, Preconditions.checkNotNull(userComponent.tracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMUser(instance, Preconditions.checkNotNull(userComponent.loggedInUser(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMAlertBar(instance, dialogHelperProvider.get());
    BaseActivity_MembersInjector.injectMNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, Preconditions.checkNotNull(userComponent.clearNotificationInteractor(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMActionTracker(instance, Preconditions.checkNotNull(userComponent.actionTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMBiTrackerV3(instance, actionTrackerProvider.get());
    BaseActivity_MembersInjector.injectMLoginStore(instance, Preconditions.checkNotNull(userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActionCounter(instance, Preconditions.checkNotNull(userComponent.actionRequiredCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMActivityCounter(instance, Preconditions.checkNotNull(userComponent.activityCounter(), "Cannot return null from a non-@Nullable component method"));
    BaseActionActivity_MembersInjector.injectMAlertBar(instance, dialogHelperProvider.get());
    BaseActionActivity_MembersInjector.injectMInfoView(instance, createLoginHelper());
    BaseActionActivity_MembersInjector.injectMTrackLogInfoOverlay(instance, createTrackLogPresenter());
    return instance;
  }

  /**
   * Unscoped: a new TrackLogLayoutHelper per call, built on the user component's login store.
   */
  public final com.dalveren.app.ui.tracklog.TrackLogLayoutHelper createTrackLogPresenter() {
    return new com.dalveren.app.ui.tracklog.TrackLogLayoutHelper(Preconditions.checkNotNull(userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each void inject override delegates to its matching inject method and drops the returned
   * instance, which the caller already holds.
   */
  @Override
  public void inject(AvatarView avatarView) {
    injectAvatarView(avatarView);
  }

  @Override
  public void inject(com.dalveren.app.ui.home.activity.ActivityItemView activityItemView) {
    injectHomeActivity(activityItemView);
  }

  @Override
  public void inject(BetterBaseActivity betterBaseActivity) {
    injectBetterBaseActivity(betterBaseActivity);
  }

  /**
   * Fills both the base-activity and action-activity members of the NotificationActivity2 via
   * injectNotificationActivity.
   */
  @Override
  public void injectNotifications(NotificationActivity2 fragment) {
    injectNotificationActivity(fragment);
  }

  @Override
  public void injectNotificationSettings(NotificationSettingBaseView fragment) {
    injectNotificationSettingFragment(fragment);
  }

  /**
   * Returns the scoped manager; whichever caller asks first triggers its creation, and every later
   * caller shares that instance.
   */
  @Override
  public com.dalveren.addon.permissions.PermissionManager permissionProvider() {
    return permissionManagerProvider.get();
  }

  /**
   * Scoped like the permission manager: repeated calls return one ShakeHandler per component.
   */
  @Override
  public ShakeHandler shakeHandler() {
    return shakeHandlerProvider.get();
  }

  /**
   * New interactor per call, combining the user component's data event bus and HTTP client; a null
   * from either throws before construction.
   */
  public final FileDownloadInteractor createFileDownloadInteractor() {
    return new FileDownloadInteractor(Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.okHttpClient(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call builds both a new presenter and a new download interactor beneath it.
   */
  public final com.dalveren.app.ui.filepreview.FilePreviewPresenter createFilePreviewPresenter() {
    return new com.dalveren.app.ui.filepreview.FilePreviewPresenter(createFileDownloadInteractor());
  }

  @Override
  public void inject(FilePreviewActivity filePreviewActivity) {
    injectFilePreviewActivity(filePreviewActivity);
  }

  @Override
  public void inject(com.dalveren.app.ui.filepreview.FilePreviewView filePreviewView) {
    injectFilePreviewFragment(filePreviewView);
  }

  /**
   * Returns the same Navigator that the inject methods place into activities and views.
   */
  @Override
  public Navigator navigator() {
    return navigatorProvider.get();
  }

  @Override
  public void inject(com.dalveren.app.ui.actionbar.ActionBarView actionBarView) {
    injectActionBar(actionBarView);
  }

  @Override
  public void inject(MaterialTabView materialTabView) {
  }

  /**
   * New presenter per call, built on the user component's UI event bus.
   */
  public final com.dalveren.app.ui.actionbar.ActionBarView.ActionBarPresenter createActionBarEventListener() {
    return new com.dalveren.app.ui.actionbar.ActionBarView.ActionBarPresenter(Preconditions.checkNotNull(userComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * New PageContainerHelper per call, built on the login store; used as the action activity's info
   * view.
   */
  public final PageContainerHelper createLoginHelper() {
    return new PageContainerHelper(Preconditions.checkNotNull(userComponent.loginStore(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * New updater per call from the data event bus and the notification setting user store; passed
   * as the last argument of the notification presenter.
   */
  public final NotificationSettingUpdater createNotificationSettingTracker() {
    return new NotificationSettingUpdater(Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.notificationSettingUserStore(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built through its factory from the same two inputs as the updater, again a new instance each
   * call.
   */
  public final NotificationSettingInteractor createNotificationSettingInteractor() {
    return NotificationSettingInteractorFactory.create(Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.notificationSettingUserStore(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the cancelled-order sound interactor from the data event bus and the notification sound
   * user store.
   */
  public final ShopeeFoodCancelledOrderSoundInteractor createSoundSettingInteractor() {
    return ShopeeFoodCancelledOrderSoundInteractorFactory.create(Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.notificationSoundUserStore(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the incoming-order sound interactor from the same event bus and sound store as the
   * method above.
   */
  public final ShopeeFoodIncomingOrderSoundInteractor createVibrationSettingInteractor() {
    return ShopeeFoodIncomingOrderSoundInteractorFactory.create(Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.notificationSoundUserStore(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the ringtone interactor through the sound setting factory, with the same event bus and
   * sound store.
   */
  public final RingtoneSettingInteractor createRingtoneSettingInteractor() {
    return ShopeeFoodSoundSettingInteractorFactory.create(Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.notificationSoundUserStore(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Java evaluates the arguments left to right, so the first null from the user component,
   * including inside the create calls, throws before any later argument is built; every call
   * yields new interactors, updater and presenter.
   */
  public final NotificationPresenter createNotificationPresenter() {
    return new NotificationPresenter(Preconditions.checkNotNull(userComponent.dataEventBus(), "Cannot return null from a non-@Nullable component method"), createRingtoneSettingInteractor(), createVibrationSettingInteractor(), createSoundSettingInteractor(), createNotificationSettingInteractor(), Preconditions.checkNotNull(userComponent.notiSoundConfigStore(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.notificationSoundUserStore(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.notificationSettingUserStore(), "Cannot return null from a non-@Nullable component method"), createNotificationSettingTracker());
  }

  /**
   * Collects the two required inputs; each pair of set-prefixed and short-named methods does the
   * same thing and returns this for chaining.
   */
  public static final class Builder {
    public UserComponent userComponent;

    public ActivityModule activityModule;

    public Builder() {
    }

    /**
     * checkBuilderRequirement throws IllegalStateException for an input never set; for example
     * builder().userComponent(u).build() fails on ActivityModule, which is checked first.
     */
    public ActivityNotificationComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(userComponent, UserComponent.class);
      return new ActivityComponentImpl(activityModule, userComponent);
    }

    public Builder setActivityModule(ActivityModule activityModule) {
      // Rejects null at set time with NullPointerException, so build only ever sees a missing
      // value, never an explicit null.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder setUserComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }

    /**
     * Alias for setActivityModule, with the same null check.
     */
    public Builder activityModule(ActivityModule activityModule) {
      return setActivityModule(activityModule);
    }

    /**
     * Alias for setUserComponent, with the same null check.
     */
    public Builder userComponent(UserComponent userComponent) {
      return setUserComponent(userComponent);
    }
  }

  /**
   * Adapts a UserComponent accessor to the Provider type the factories take; each get calls the
   * accessor again, with no caching of its own.
   */
  public static class RegionConfigStoreProvider implements Provider<RegionConfigStore> {
    public final UserComponent userComponent;

    public RegionConfigStoreProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public RegionConfigStore get() {
      // A null from the user component throws here, at the moment the consuming factory first asks
      // for the store.
      return Preconditions.checkNotNull(userComponent.regionConfigStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for the setting config store; read when the tracking provider first builds its
   * PageTracker.
   */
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

  /**
   * Same pattern for the data event bus, which the dialogs factory reads through it.
   */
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

  /**
   * Same pattern for the permission request store consumed by the permission manager factory.
   */
  public static class PermissionStoreProvider implements Provider<PermissionRequestStore> {
    public final UserComponent userComponent;

    public PermissionStoreProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PermissionRequestStore get() {
      return Preconditions.checkNotNull(userComponent.permissionStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for the login store; also consumed by the permission manager factory.
   */
  public static class LoginStoreProvider implements Provider<LoginStore> {
    public final UserComponent userComponent;

    public LoginStoreProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public LoginStore get() {
      return Preconditions.checkNotNull(userComponent.loginStore(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
